/*
 * Builds a banner from the instrument's first integration tag with link type 11, and hides itself
 * when there is none. A shown banner takes its title from the tag's title, or else from the first
 * titles entry. A click records the tag's openx tag and asks the hosting main activity to open a
 * web view for the tag's url with instrument details added.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BannerTag
import app.flow.BaseMainActivity
import app.actions.ClickTracker
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class HsbcBannerView(context: Context, instrument: Instrument) : LinearLayout(context), KoinComponent {

    /**
     * The tracker is created on the first click, since only openHsbcWebView uses it.
     */
    private val clickmeterUtilLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClickTracker() }
    private val clickmeterUtil by clickmeterUtilLazy

    init {
        // fetch correct banner tag
        val bannerTag =
            instrument.integrationTags.firstOrNull { it.dealerLinkType == 11 }


        if (bannerTag == null) {
            visibility = View.GONE
        } else {
            // inflate layout, set text and clickListener
            inflate(context, R.layout.view_hsbc_banner, this)
            if (bannerTag.title.isNotEmpty()) {
                findViewById<TextView>((R.id.adBannerTitle)).text = bannerTag.title
            } else if (bannerTag.titles.isNotEmpty() && bannerTag.titles[0].isNotEmpty()) {
                findViewById<TextView>((R.id.adBannerTitle)).text = bannerTag.titles[0]
            }

            setOnClickListener {
                openHsbcWebView(
                    this,
                    instrument,
                    bannerTag
                )
            }
        }
    }


    /**
     * Koin lookups from this view go to the global Koin instance.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        fun openHsbcWebView(
            view: HsbcBannerView,
            instrument: Instrument,
            bannerTag: BannerTag
        ) {
            view.clickmeterUtil.track(bannerTag.openxTag)

            try {
                val activity: Activity = view.context as Activity
                if (activity is BaseMainActivity) {
                    // Parameters are added to the target url with & as it stands. Only the name
                    // goes through Uri.encode, so a name such as A&B becomes A%26B, while the ISIN
                    // is added unencoded.
                    val url =
                        bannerTag.targetUrl + "&id=" + instrument.baseData.isin + "&instrumentName=" + Uri.encode(instrument.baseData.name)
                    activity.showHsbcWebView(url)
                }

            } catch (e: Exception) {
                Log.e("ERROR", "Can not start hsbc webview activity", e)
            }
        }
    }
}
