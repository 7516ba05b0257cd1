package graphics

/** androidx.core's SVG path-data parser under the name the motion-easing helper uses. */
typealias PathParser = androidx.core.graphics.PathParser
