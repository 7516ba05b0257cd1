package com.google.android.gms.ads.nonagon.signalgeneration

/** A merged helper (R8 name a_2); [n] checks that a required value was given. */
object a_2 {
    /** Throws NullPointerException naming [name] when [value] is null. */
    @JvmStatic
    fun n(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("$name must not be null")
        }
    }

    /** WorkManager's WorkInfo.State.isFinished: succeeded, failed or cancelled. */
    @JvmStatic
    fun a(state: androidx.work.WorkInfo.State): Boolean = state.isFinished

    /** Resources.getStringArray, checked for null under [name] as the platform call may return it. */
    @JvmStatic
    fun u(resources: android.content.res.Resources, id: Int, name: String): Array<String> {
        val array: Array<String>? = resources.getStringArray(id)
        n(array, name)
        return array!!
    }
    /** (a - b) * c + d: the value a fraction c along the span from b to a, offset by d (the fade's alpha). */
    @JvmStatic
    fun c(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d
}
