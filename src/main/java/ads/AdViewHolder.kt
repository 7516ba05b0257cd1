/*
 * A base RecyclerView holder that hosts one ad. bindAd clears the container's earlier children,
 * then adds a new PrebidFinnetAdView built for the fragment's lifecycle and the given parameters.
 */
package ads

import app.ui.binding.ContainerBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

abstract class AdViewHolder(val fragmentLifecycle: Lifecycle, val binding: ContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var adView: PrebidFinnetAdView

    fun bindAd(adParams: AdViewParams) {
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }
        adView = PrebidFinnetAdView(binding.root.context, fragmentLifecycle, adParams)
        binding.container.addView(adView)
    }
}
