package app.arbitrage.index

/**
 * The page loader an index instrument list calls back to for its next page: whatever implements
 * AdConfig's page callback (onDateSelected with a page index and no date).
 */
typealias IndexListFragment = ads.AdConfig
