package app.instruments.ui

import app.base.TrackedSecureFragment
import app.paging.AdConfig
import app.tracking.TrackingParams
import app.ui.binding.ListBinding2

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import app.ads.list.TouchScrollViewHolder

/**
 * The tracking parameters are fixed, so every instance reports with the suffix "NewsSlider".
 */
class NewsSliderViewHolder(
    fragment: TrackedSecureFragment,
    val activity: FragmentActivity,
    val pagingListener: AdConfig,
    val binding: ListBinding2,
) : TouchScrollViewHolder(
    config = fragment,
    tracker = TrackingParams(
        mapOf("suffix" to "NewsSlider")
    ), view = binding.root
) {
    /** Snaps the slider to whole items; one per holder, so rebinding attaches it again harmlessly. */
    val snapHelper: SnapHelper = PagerSnapHelper()
}
