package imagerequest

import android.view.View

/** Coil's ViewTarget: the view an image goes into. */
class ViewTarget(@JvmField val view: View)
