package P9

/** Kotlin's Intrinsics.checkNotNullParameter under R8's short name: a non-null parameter that arrives null throws. */
object E_2 {
    @JvmStatic
    fun d(value: Any?, name: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
