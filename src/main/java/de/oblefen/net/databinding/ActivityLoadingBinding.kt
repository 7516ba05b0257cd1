/*
 * Binds the two splash layouts: the full one, with its group, hero images for phone and tablet and
 * its fading and transition images, and the light one, which exposes only its root.
 */
package de.oblefen.net.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import de.oblefen.net.R

/** View binding of activity_loading (the splash). */
class ActivityLoadingBinding private constructor(@JvmField val root: ConstraintLayout) {
    /**
     * Each view is looked up once, when the binding is built; an id missing from the layout fails
     * here, not at first use.
     */
    @JvmField val group: Group = root.findViewById(R.id.group)
    @JvmField val ivCustomHeroImagePhone: ImageView = root.findViewById(R.id.iv_custom_hero_image_phone)
    @JvmField val ivCustomHeroImageTablet: ImageView = root.findViewById(R.id.iv_custom_hero_image_tablet)
    @JvmField val ivHeroImageTablet2: ImageView = root.findViewById(R.id.iv_hero_image_tablet2)
    @JvmField val ivHeroImageTablet3: ImageView = root.findViewById(R.id.iv_hero_image_tablet3)
    @JvmField val transitionImageView: ImageView = root.findViewById(R.id.transition_image_view)
    @JvmField val slowFadeImageView: ImageView = root.findViewById(R.id.slow_fade_image_view)
    @JvmField val fastFadeImageView: ImageView = root.findViewById(R.id.fast_fade_image_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityLoadingBinding(inflater.inflate(R.layout.activity_loading, null, false) as ConstraintLayout)
    }
}

/** View binding of activity_fast_start (the light splash). */
class ActivityFastStartBinding private constructor(@JvmField val root: View) {
    /**
     * Keeps the root as a plain View, since no child views are read from it.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityFastStartBinding(inflater.inflate(R.layout.activity_fast_start, null, false))
    }
}
