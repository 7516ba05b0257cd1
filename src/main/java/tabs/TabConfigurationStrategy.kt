package tabs

/** Material's TabLayoutMediator.TabConfigurationStrategy. */
typealias TabConfigurationStrategy = com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
