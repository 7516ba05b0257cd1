package setup

/** Provides the configuration of a component. */
fun interface ConfigProvider {
    fun get(): Any
}
