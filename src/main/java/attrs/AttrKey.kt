package attrs

import typing.TypeDescriptor

/** ktor's AttributeKey with the type it stands for. */
class AttrKey(@JvmField val name: String, @JvmField val type: TypeDescriptor) {
    override fun toString(): String = "AttributeKey: $name"
}
