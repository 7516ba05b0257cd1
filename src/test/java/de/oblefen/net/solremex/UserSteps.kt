package de.oblefen.net.solremex

import android.graphics.Rect
import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.actions.StringCipher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import account.deletion.BiometricDialog
import de.oblefen.net.R
import de.oblefen.net.loading.AppStart
import de.oblefen.net.ui.activity.MainActivity
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** What a user does on the screen in the tests: read, find, tap, log in, switch tabs. */
object UserSteps {
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown })

    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun find(v: View, text: String): View? =
        if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    fun tap(root: View, text: String, millis: Long = 2000) {
        generateSequence(find(root, text) ?: error("no '$text' in ${texts(root)}")) { it.parent as? View }
            .first { it.isClickable }.performClick()
        AppStart.idle(millis)
    }

    /** A finger's tap on the middle of [v]: a down and an up through its window, taken by the view under it. */
    /** A finger's tap at the middle of [v], sent through [window] (its own, unless a window over it takes the touch). */
    fun touch(v: View, window: View = v.rootView) {
        val r = Rect().also { check(v.getGlobalVisibleRect(it)) { "$v is off screen" } }
        val (o, t) = listOf(v.rootView, window).map { w -> IntArray(2).also(w::getLocationOnScreen) }
        val at = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(at, at, action, r.exactCenterX() + o[0] - t[0], r.exactCenterY() + o[1] - t[1], 0).also { window.dispatchTouchEvent(it); it.recycle() }
    }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified T : Fragment> shown(main: MainActivity): T =
        all(main.supportFragmentManager).filterIsInstance<T>().lastOrNull() ?: error("no ${T::class.simpleName} in ${all(main.supportFragmentManager)}")

    fun bottomTab(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        AppStart.idle(2000)
    }

}
