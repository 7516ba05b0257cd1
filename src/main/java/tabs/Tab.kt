package tabs

/** Material's TabLayout.Tab. */
typealias Tab = com.google.android.material.tabs.TabLayout.Tab
