package app.naming

import app.layout.ElementDescriptor
import app.layout.GroupBase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** Helpers that build the map of the names JSON keys are decoded from (kotlinx-serialization's JsonNamesMap). */
@OptIn(ExperimentalSerializationApi::class)
object HeaderIndexer {

    /** The naming strategy that applies to the element names of [descriptor] (structures only), or null. */
    @JvmStatic
    fun validate(descriptor: ElementDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind is GroupBase) json.configuration.namingStrategy else null

    /** Puts [name] for element [index]; a name already given to another element is an error. */
    @JvmStatic
    fun putName(map: MutableMap<String, Int>, descriptor: ElementDescriptor, name: String, index: Int) {
        val entity = if (descriptor.kind == app.descriptor.DescriptorKind.ENUM) "enum value" else "property"
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity " +
                    "${descriptor.getElementName(map.getValue(name))} in ${descriptor.name}"
            )
        }
        map[name] = index
    }
}
