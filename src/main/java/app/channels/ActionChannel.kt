package app.channels

import kotlinx.coroutines.channels.Channel

/** The channel a tab row reports its clicked tab index on (TabsContainer.tabsClickedActionChannel). */
typealias ActionChannel = Channel<Int>
