package q4

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Short names of material's TabLayout.Tab (a = setText, c = position), its listener and TabLayoutMediator's strategy. */
typealias f_2 = TabLayout.Tab

fun f_2.a(text: CharSequence?): f_2 = setText(text)

val f_2.c: Int get() = position

interface c_2 : TabLayout.OnTabSelectedListener

interface i_2 : TabLayoutMediator.TabConfigurationStrategy {
    fun e(tab: f_2, i: Int)

    override fun onConfigureTab(tab: f_2, position: Int) = e(tab, position)
}
