package Fd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

/** The descriptor of kotlinx.serialization's JsonArraySerializer under the short name the code uses. */
public final class h_2 {
  public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();

  private h_2() {}
}
