package binding

import android.view.View

/** A view binding (androidx ViewBinding): its root view. */
interface RootBinding {
    fun getRoot(): View
}
