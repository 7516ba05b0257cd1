package app.toast

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * The context a toast's view gets on API 25 (ContextPatchedToast): its window manager drops the
 * toast window when the window token has already expired (BadTokenException) instead of crashing.
 * [kind] is R8's merge index.
 */
class ContextInputPort(base: Context, @JvmField val kind: Int) : ContextWrapper(base) {
    override fun getApplicationContext(): Context = SafeWindowContext(baseContext.applicationContext)

    private class SafeWindowContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            return if (name == Context.WINDOW_SERVICE && service is WindowManager) SafeWindowManager(service) else service
        }
    }

    private class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                Log.w("ContextInputPort", "toast window dropped", e)
            }
        }
    }
}
