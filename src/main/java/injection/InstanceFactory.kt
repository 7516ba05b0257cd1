package injection

/** Dagger's InstanceFactory: a provider of one given instance. */
class InstanceFactory(@JvmField val instance: Any?) : InstanceSource {
    override fun get(): Any? = instance
}
