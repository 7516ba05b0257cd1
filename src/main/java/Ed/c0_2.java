package Ed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** kotlinx.serialization's enum serializer factory under the short name the code uses. */
public final class c0_2 {
  private c0_2() {}

  public static <T extends Enum<T>> KSerializer<T> f(String serialName, T[] values) {
    return EnumsKt.createSimpleEnumSerializer(serialName, values);
  }
}
