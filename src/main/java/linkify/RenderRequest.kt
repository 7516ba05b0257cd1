package linkify

import admodel.ValueHolder

/** A text rendering: the holder of the target view and the options. */
class RenderRequest(@JvmField val holder: ValueHolder, @JvmField val options: LinkOptions)
