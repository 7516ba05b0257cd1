package scope.parameters

import kotlin.reflect.KClass

class ParameterList {

    var index: Int = 0; val values: MutableList<Any?> = ArrayList()

    fun findFirstMatching(clazz: KClass<*>): Any? {

        if (values.isEmpty()) return null

        // if it's the current item use this one and advance
        val currentItem = values[index].takeIf { clazz.isInstance(it) }
        // The index advances only when the current item matches and is not the last one, so it
        // stops on the last item.
        if (currentItem != null && index < values.lastIndex) index++

        // if it's not the current item so we find the first
        return currentItem ?: values.firstOrNull { clazz.isInstance(it) }
    }

    override fun equals(other: Any?) = this === other || other is ParameterList && values == other.values

    override fun hashCode() = values.hashCode() * 31

    override fun toString() = "DefinitionParameters${values.toList()}"
}
