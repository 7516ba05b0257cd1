package app.layout

/**
 * kotlinx-serialization's ClassSerialDescriptorBuilder: collects the elements (unique names, their
 * descriptors, annotations and optionality) and the annotations of a descriptor being built.
 */
class DescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()

    internal val elementNames = ArrayList<String>()
    internal val elementDescriptors = ArrayList<ElementDescriptor>()
    internal val elementAnnotations = ArrayList<List<Annotation>>()
    internal val elementOptionality = ArrayList<Boolean>()
    private val uniqueNames = HashSet<String>()

    fun element(
        elementName: String,
        descriptor: ElementDescriptor,
        annotations: List<Annotation> = emptyList(),
        isOptional: Boolean = false,
    ) {
        require(uniqueNames.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames += elementName
        elementDescriptors += descriptor
        elementAnnotations += annotations
        elementOptionality += isOptional
    }
}
