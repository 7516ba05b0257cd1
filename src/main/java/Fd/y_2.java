package Fd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

/** The descriptor of kotlinx.serialization's JsonNullSerializer under the short name the code uses. */
public final class y_2 {
  public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();

  private y_2() {}
}
