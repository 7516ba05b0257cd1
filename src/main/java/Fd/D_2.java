package Fd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

/** The descriptor of kotlinx.serialization's JsonObjectSerializer under the short name the code uses. */
public final class D_2 {
  public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

  private D_2() {}
}
