/*
 * Keeps a descriptor's elements as parallel arrays taken from the builder at construction, so
 * element i's name, descriptor, annotations and optional flag all sit at index i. Lookups by index
 * read those arrays directly, lookup by name goes through a name-to-index map, and equality looks
 * only at the serial name, the type parameters and the element names.
 */
package app.descriptor

import app.common.KindBase
import app.layout.DescriptorBuilder
import app.layout.ElementDescriptor

/** kotlinx-serialization's SerialDescriptorImpl: a descriptor with the elements its builder collected. */
class BuiltDescriptor(
    private val serialName: String,
    private val kind: KindBase,
    private val typeParameters: List<ElementDescriptor>,
    builder: DescriptorBuilder,
) : ElementDescriptor {
    private val annotations: List<Annotation> = builder.annotations
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<ElementDescriptor> = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * If two elements share a name, associate keeps the last pair, so indexOf returns the later
     * index.
     */
    private val indices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }

    override fun getKind(): KindBase = kind

    override fun getName(): String = serialName

    override fun getAnnotations(): List<Any?> = annotations

    /**
     * A name that is not an element gives -3 instead of throwing.
     */
    override fun indexOf(name: String): Int = indices[name] ?: -3

    override fun getCount(): Int = elementNames.size

    /**
     * An index outside 0 until getCount() throws from the array access, here and in the three
     * getters below.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Any?> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): ElementDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    /**
     * Element descriptors, kind and annotations are not compared, so two descriptors whose names,
     * type parameters and element names match are equal even if their element types differ.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is BuiltDescriptor && serialName == other.serialName &&
            typeParameters == other.typeParameters && elementNames.contentEquals(other.elementNames)

    /**
     * Uses only fields that equals also compares, so equal descriptors hash alike; element names
     * are left out of the hash.
     */
    override fun hashCode(): Int = 31 * serialName.hashCode() + typeParameters.hashCode()

    /**
     * For example, serial name "Point" with elements x and y whose descriptors are named "int"
     * prints Point(x: int, y: int).
     */
    override fun toString(): String =
        elementNames.indices.joinToString(", ", "$serialName(", ")") {
            elementNames[it] + ": " + elementDescriptors[it].name
        }
}
