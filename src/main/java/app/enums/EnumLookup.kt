package app.enums

import app.layout.ElementDescriptor

/**
 * The serializer of an enum (kotlinx-serialization's EnumSerializer): values are its entries and
 * descriptor the one it was given, if any (else one is built from the values).
 */
class EnumLookup(@JvmField val values: Array<out Enum<*>>, @JvmField val descriptor: ElementDescriptor? = null)
