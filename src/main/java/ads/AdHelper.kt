package ads

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the banner of a list row into its ad container and follows the row on and off the screen:
 * attaching loads the row's banners (a destroyed one is built anew from its parameters), detaching
 * destroys them, as AdHolderAdapter does for its own ad rows. The rows call the two steps under
 * several names.
 */
object AdHelper {

    /**
     * Replaces the container's ad with one built from adParams; without parameters the container
     * and its label are hidden. label is the slot's label view, or the owner whose lifecycle the ad
     * follows.
     */
    fun bindAd(holder: Any?, container: ViewGroup, label: Any?, adParams: AdViewParams?) {
        container.removeAllViews()
        val visibility = if (adParams == null) View.GONE else View.VISIBLE
        container.visibility = visibility
        (label as? View)?.visibility = visibility
        if (adParams == null) return
        val lifecycle = ((label as? LifecycleOwner) ?: (container.context as? LifecycleOwner))?.lifecycle
        container.addView(PrebidFinnetAdView(container.context, lifecycle, adParams))
    }

    fun loadAd(holder: Any?, container: ViewGroup, label: Any?, adParams: AdViewParams?) =
        bindAd(holder, container, label, adParams)

    fun bind(holder: Any?, container: ViewGroup, label: Any?, adParams: AdViewParams?) =
        bindAd(holder, container, label, adParams)

    fun showAds(holder: Any?, container: ViewGroup, label: Any?, adParams: AdViewParams?) =
        bindAd(holder, container, label, adParams)

    fun setUpAd(holder: Any?, container: ViewGroup, label: Any?, adParams: AdViewParams?) =
        bindAd(holder, container, label, adParams)

    /**
     * Loads every banner of the holder's row (the rows hand over their content container, which
     * need not hold the ad container), rebuilding the ones a detach destroyed.
     */
    fun attach(holder: Any?, container: ViewGroup) {
        for (banner in banners((holder as? RecyclerView.ViewHolder)?.itemView as? ViewGroup ?: container)) {
            var adView = banner
            if (adView.destroyed) {
                val parent = adView.parent as ViewGroup
                val i = parent.indexOfChild(adView)
                val lifecycle = (container.context as? LifecycleOwner)?.lifecycle
                parent.removeViewAt(i)
                adView = PrebidFinnetAdView(container.context, lifecycle, adView.adParams)
                parent.addView(adView, i)
            }
            adView.loadAd()
        }
    }

    private fun banners(group: ViewGroup): List<PrebidFinnetAdView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is PrebidFinnetAdView -> listOf(child)
            is RecyclerView -> emptyList()
            is ViewGroup -> banners(child)
            else -> emptyList()
        }
    }

    /** Destroys every banner of the container; they stay in it to be rebuilt on the next attach. */
    fun detach(holder: Any?, container: ViewGroup) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? PrebidFinnetAdView)?.destroy()
        }
    }

    fun register(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun unregister(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun resume(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun pause(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun show(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun hide(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun showAdContainer(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun hideAdContainer(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun attachAd(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun detachAd(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun recycleAd(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun bindContainer(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun bindAdContainer(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun refreshContainer(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun refreshAdContainer(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun attachToContainer(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun attachToAdContainer(holder: Any?, container: ViewGroup) = detach(holder, container)
    fun attachContainer(holder: Any?, container: ViewGroup) = attach(holder, container)
    fun attachAdContainer(holder: Any?, container: ViewGroup) = detach(holder, container)
}
