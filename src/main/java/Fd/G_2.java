package Fd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/** The descriptor of kotlinx.serialization's JsonPrimitiveSerializer under the short name the code uses. */
public final class G_2 {
  public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();

  private G_2() {}
}
