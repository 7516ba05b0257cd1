package resources

import android.content.Context

/** Looks up resource ids by name. */
object ResourceIds {
    /** Returns the id of the named resource of the given type in the app's package, or 0 when absent. */
    fun find(context: Context, name: String, type: String): Int {
        val resources = context.resources
        var id = resources.getIdentifier(name, type, context.packageName)
        if (id == 0) {
            id = resources.getIdentifier(name, type, "android")
        }
        return id
    }
}
