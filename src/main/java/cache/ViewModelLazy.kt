package cache

/** The SDK's shared widget registry: the current widget, its bindings, look-ups and the HTTP caller its requests use. */
class ViewModelLazy(@JvmField val kind: Int) {
    @JvmField
    var current: Any? = null

    @JvmField
    var bindings: HashMap<Any?, Any?>? = null

    @JvmField
    var lookup: HashMap<Any?, Any?>? = null

    @JvmField
    var registry: HashMap<Any?, Any?>? = null

    @JvmField
    var resourceProvider: Any? = null

    companion object {
        @JvmField
        var instance: ViewModelLazy? = null
    }
}
