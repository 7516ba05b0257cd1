/*
 * Gives the kotlinx-serialization descriptor of one JSON element kind, chosen by a fixed id. As a
 * zero-argument function, it can serve as the source of a lazily resolved descriptor.
 */
package jsondescriptors

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptors of the JSON element kinds, picked by [id] (18 primitive, 19 null, 20 literal, 21 object, 22 array). */
class JsonDescriptorProvider(private val id: Int) : () -> SerialDescriptor {
    /**
     * Any id outside 18 to 21 falls to the array descriptor, so both 22 and 0 give JsonArray's.
     */
    override fun invoke(): SerialDescriptor = when (id) {
        18 -> JsonPrimitive.serializer().descriptor
        19 -> JsonNull.serializer().descriptor
        // Each call builds a new string-kind primitive descriptor under the literal's serial name.
        20 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        21 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
