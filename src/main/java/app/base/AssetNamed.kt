package app.base

/**
 * A holder screen with its own child back stack: back pops its children and never the holder
 * itself (FragmentStackManager).
 */
interface AssetNamed
