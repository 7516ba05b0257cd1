/*
 * Tracks the ad and panel view holders that are attached to the window, so their ads can be
 * started together and torn down when a holder leaves the screen. Attaching adds a holder to its
 * list, and once startAds has set ready it also loads or notifies that holder at once. startAds
 * works through every holder already listed and then sets ready, so later attachments start on
 * their own. Detaching removes the holder from its list, and for an ad holder it also destroys the
 * ad view and empties the container, so loadAd builds a new view on the next attach.
 */
package app.ads.list

import ads.AdContainerListener
import ads.AdViewHolder
import ads.PrebidFinnetAdView
import androidx.recyclerview.widget.RecyclerView

abstract class AdHolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays false until startAds runs, and nothing here sets it back to false.
     */
    var ready: Boolean = false
    val adHolders = ArrayList<AdViewHolder>()
    val panelHolders = ArrayList<AdContainerListener>()

    fun startAds() {
        adHolders.forEach { holder ->
            loadAd(holder)
        }
        panelHolders.forEach { holder ->
            holder.onAttached()
        }
        ready = true
    }

    /** Loads the holder's ad; a destroyed ad view is replaced by a fresh one before loading. */
    private fun loadAd(holder: AdViewHolder) {
        if (holder.adView.destroyed) {
            holder.adView = PrebidFinnetAdView(
                holder.binding.root.context,
                holder.fragmentLifecycle,
                holder.adView.adParams
            )
            holder.binding.container.addView(holder.adView)
        }
        holder.adView.loadAd()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder that matches both types is handled only as an AdViewHolder, because the first
        // matching branch wins.
        when (holder) {
            is AdViewHolder -> {
                adHolders.add(holder)
                if (ready) {
                    loadAd(holder)
                }
            }
            is AdContainerListener -> {
                panelHolders.add(holder)
                if (ready) {
                    holder.onAttached()
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is AdViewHolder -> {
                adHolders.remove(holder)
                holder.adView.destroy()
                // The container is emptied because the destroyed view is later replaced, not
                // reused.
                holder.binding.container.removeAllViews()
            }

            is AdContainerListener -> {
                holder.onDetached()
                panelHolders.remove(holder)
            }
        }
    }
}
