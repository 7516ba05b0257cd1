package app.callback

import com.google.android.material.tabs.TabInternals
import com.google.android.material.tabs.TabLayout

/* The package-private TabLayout members the callbacks' inlined Tab.setIcon calls, by their names. */

internal val TabLayout.mode: Int get() = TabInternals.mode(this)

internal fun TabLayout.updateTabViews(requestLayout: Boolean) = TabInternals.updateTabViews(this, requestLayout)

internal fun TabLayout.TabView.update() = TabInternals.update(this)
