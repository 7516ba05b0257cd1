package app.actions

import android.content.Context
import android.content.res.Resources

/** Reads the app's resources for services that hold no view. */
open class ResourceReader(val context: Context) {
    val resources: Resources get() = context.resources
    fun loadString(id: Int): String = context.getString(id)
    fun getString(id: Int): String = context.getString(id)
}

typealias ResourceProvider = ResourceReader
