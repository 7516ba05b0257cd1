/*
 * Adds banner ad entries to the list managed by the inherited adapter base. Each add method turns
 * AdViewParams into an ad model and wraps it in a top, mrec or footer entry, whose view type comes
 * from the subclass.
 */
package app.instruments.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewParams
import app.startup.ServiceProvider
import util.ListBuilder
import de.oblefen.net.data.model.CommonViewType

abstract class BaseAdViewHolder(
    activity: FragmentActivity,
    protected val fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView) : AdRecyclerAdapterBase(activity, recyclerView) {
    private val adBannerLayout: Any? by lazy(ServiceProvider(this, 28))

    /**
     * Subclasses supply these view type ids, so each screen can bind its own layouts for the same
     * three ad slots.
     */
    abstract fun getTopViewType(): Int
    abstract fun getMrecViewType(): Int
    abstract fun getFooterViewType(): Int

    fun addBannerAdTop(adViewParams: AdViewParams) {
        addViewType(CommonViewType.BannerAdTop(getTopViewType(), ListBuilder.toAdModel(adViewParams)))
    }

    fun addBannerAdMrec(adViewParams: AdViewParams) {
        addViewType(CommonViewType.BannerAdMrec(getMrecViewType(), ListBuilder.toAdModel(adViewParams)))
    }

    fun addBannerAdFooter(adViewParams: AdViewParams) {
        addViewType(CommonViewType.BannerAdFooter(getFooterViewType(), ListBuilder.toAdModel(adViewParams)))
    }
}
