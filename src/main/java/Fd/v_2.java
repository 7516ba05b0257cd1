package Fd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;

/** The descriptor of kotlinx.serialization's JsonLiteral serializer (internal there; element 2 of JsonElement's) under the short name the code uses. */
public final class v_2 {
  public static final SerialDescriptor b = JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);

  private v_2() {}
}
