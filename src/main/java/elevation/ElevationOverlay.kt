package elevation

/** A drawable's elevation overlay: whether the theme turns it on. */
class ElevationOverlay(@JvmField val enabled: Boolean)
