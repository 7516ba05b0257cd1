package effects

/**
 * Shimmer's settings (facebook shimmer's Shimmer, whose fields the served library keeps
 * package-private) as the merged ValueHolder builds them, with Shimmer's defaults: the four
 * gradient [colors] and their [positions], direction 0 (left to right), a white highlight over a
 * 30% white base, linear shape, tilt 20, an endless restarting 1000 ms animation.
 */
class ShadowStyle {
    @JvmField val positions = FloatArray(4)
    @JvmField val colors = IntArray(4)
    @JvmField var direction = 0
    @JvmField var highlightColor = -1
    @JvmField var baseColor = 0x4cffffff
    @JvmField var shape = 0
    @JvmField var fixedWidth = 0
    @JvmField var fixedHeight = 0
    @JvmField var widthRatio = 1f
    @JvmField var heightRatio = 1f
    @JvmField var intensity = 0f
    @JvmField var dropoff = 0.5f
    @JvmField var tilt = 20f
    @JvmField var clipToChildren = true
    @JvmField var autoStart = true
    @JvmField var repeatCount = -1
    @JvmField var repeatMode = 1
    @JvmField var animationDuration = 1000L
    @JvmField var repeatDelay = 0L
}
