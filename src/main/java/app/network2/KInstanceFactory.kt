/*
 * Holds a static factory reference that builds a fresh KInstance on every call.
 */
package app.network2

object KInstanceFactory {

    @JvmStatic
    val instance: () -> KInstance = ::KInstance
}
