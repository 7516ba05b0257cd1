package app.instruments.ui

import app.base.TrackedSecureFragment
import app.paging.AdConfig
import app.tracking.TrackingParams
import app.ui.binding.ListBinding2

import androidx.fragment.app.FragmentActivity

import app.ads.list.TouchScrollViewHolder

/**
 * The tracking parameters are fixed, so every instance reports with the suffix "NewsSlider".
 */
class NewsSliderViewHolder(
    fragment: TrackedSecureFragment,
    private val activity: FragmentActivity,
    private val pagingListener: AdConfig,
    private val binding: ListBinding2,
) : TouchScrollViewHolder(
    fragment = fragment,
    trackingParams = TrackingParams(
        mapOf("suffix" to "NewsSlider")
    ), view = binding.root
)
