package home

import androidx.fragment.app.FragmentActivity
import app.ads.list.TouchScrollViewHolder
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.ui.binding.NestedListBinding
import app.base.TrackedSecureFragment
import tracking.TrackingParams

/**
 * Tracking uses the suffix SpecialSlider; binding.root is passed as the holder's view.
 */
class SpecialSliderViewHolder(
    fragment: TrackedSecureFragment,
    val activity: FragmentActivity,
    val binding: NestedListBinding
) : TouchScrollViewHolder(
    fragment, TrackingParams(listOf("suffix" to "SpecialSlider")), binding.root) {
    /** Snaps the specials to whole cards; one per holder, so rebinding attaches it again harmlessly. */
    val snapHelper: SnapHelper = PagerSnapHelper()
}
