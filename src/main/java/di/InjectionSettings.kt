package di

/**
 * Whether screens skip their member injection (FragmentInjector.inject) in onCreate; false by
 * default, so every screen asks for it.
 */
object InjectionSettings {
    @JvmStatic
    var skipInjection: Boolean = false
}
