package scope.aggregate

/** The member scope of one class; its name is the class name. */
abstract class ClassMemberScope(@JvmField val name: String) : LoadDetailsCoroutine()
