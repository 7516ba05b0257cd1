package release

/** Told when an object is released. */
interface ObjectReleaser {
    fun onObjectReleased(obj: Any?)
}
