/*
 * Records an enum's entry names and optional flags in two lists that addElement keeps in step, so
 * index i of each describes the same entry. Every lookup reads those lists; each element reports
 * this descriptor as its own and has no annotations.
 */
package app.enums

import app.common.KindBase
import app.descriptor.DescriptorKind
import app.layout.ElementDescriptor

/**
 * The descriptor of an enum (kotlinx-serialization's EnumDescriptor): its entries are added in order
 * with addElement, each with its optional flag.
 */
class EnumMapBuilder(private val serialName: String, elementsCount: Int) : ElementDescriptor {
    /**
     * elementsCount only sizes the lists up front; getCount counts the entries actually added.
     */
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getKind(): KindBase = DescriptorKind.ENUM

    override fun getName(): String = serialName

    /**
     * A linear search that returns the first match; an unknown name gives -3.
     */
    override fun indexOf(name: String): Int = names.indexOf(name).let { if (it < 0) -3 else it }

    override fun getCount(): Int = names.size

    override fun getElementName(index: Int): String = names[index]

    override fun getElementAnnotations(index: Int): List<Any?> = emptyList()

    override fun getElementDescriptor(index: Int): ElementDescriptor = this

    override fun isElementOptional(index: Int): Boolean = optional[index]

    /**
     * For example, name "Color" with entries RED and GREEN gives Color(RED, GREEN).
     */
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
