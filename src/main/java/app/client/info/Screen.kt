/*
 * Value type for screen resolution, density, size and diagonal in inches.
 */
package app.client.info

data class Screen(
    val resolution: String,
    val dpi: Int,
    val size: Int,
    val screenInches: Double
)
