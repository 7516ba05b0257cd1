/*
 * Shows a partner card for an instrument inside a given container. show loads the definitions once
 * on an IO coroutine, picks the first banner tag of the "SearchOverviewHsbc" section and binds it
 * on the main thread, and later shows reuse the stored tag. bind inflates the card once and fills
 * its subtitle, two buttons and HTML disclaimer from the tag's titles and remote config. It also
 * stores the instrument's name, identifier and type, which openWebview turns into the partner URL
 * together with the number it is given. clear removes the views, hides the footer and drops the
 * binding and tag, so the next show fetches the definitions again.
 */
package banner

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import collectors.SourceCollector
import app.ui.binding.AbstractCardBinding
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.util.UrlBuilder
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.ui.activity.MainActivity
import org.koin.core.context.GlobalContext
import app.core2.TypedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import links.LinkConfig
import links.LinkPipeline
import links.LinkStep
import logging.AppLog
import org.koin.core.component.KoinComponent
import app.actions.RemoteConfigSetup
import app.ui.ViewSource

internal class PartnerBannerPresenter(context: Context, private val urlBuilder: UrlBuilder, private val remoteSetup: RemoteConfigSetup) : ArbitrageDrawerController,
    KoinComponent {
    /**
     * Inflated card; null until the first bind and again after clear, so the next bind inflates
     * and adds a fresh card.
     */
    private var binding: AbstractCardBinding? = null
    /**
     * Looked up in the container's parent during bind and kept so that clear can hide it again.
     */
    var footerView: TextView? = null
    /**
     * Tag from the last bind; while set, show binds it directly without fetching definitions.
     */
    private var bannerTag: BannerTag? = null
    private val getDefinitionsUseCase = GetDefinitionsUseCase()

    // Defaults used when no instrument is given
    private var instrumentName = "DAX 40"
    /**
     * openWebview passes this to the URL builder as it is; bind stores the ISIN here only for type
     * 1 and the instrument id for every other type.
     */
    private var isin = "DE0008469008"
    private var instrumentType = "1"

    override fun show(view: ViewGroup, instrument: Instrument?) {
        if (bannerTag == null) {
            // A new scope is made for each call; if the fetch fails, or no tag has the section,
            // nothing is bound and the container stays empty.
            CoroutineScope(Dispatchers.IO).launch {
                val definitions = getDefinitionsUseCase.getDefinitions(false)
                if (definitions is Result.Success) {
                    // Views may only be changed on the main thread, so the work switches back from
                    // IO before binding.
                    launch(context = Dispatchers.Main) {
                        // The success data is cast to JsonDefinition. The first tag whose section
                        // matches is used, and only its first banner tag is bound.
                        val bannerTags = (definitions.data as JsonDefinition).tags.find { tag ->
                            tag.section == "SearchOverviewHsbc"
                        }?.bannerTags
                        bannerTags?.firstOrNull()?.let {
                            bind(
                                view = view,
                                bannerTag = it,
                                instrument = instrument
                            )
                        }
                    }
                }
            }

        } else {
            // This reuses the tag from an earlier bind. clear resets the tag, so this path runs
            // only between a bind and the next clear.
            bind(view = view, bannerTag = bannerTag!!, instrument = instrument)
        }
    }

    /**
     * Storing the tag comes first, and the card is inflated only when absent. The instrument
     * fields are set here, before any button can build a URL from them.
     */
    private fun bind(view: ViewGroup, bannerTag: BannerTag, instrument: Instrument?) {
        this.bannerTag = bannerTag
        if (binding == null) {
            // Inflated without a parent and then added explicitly, so the container holds one card
            // until clear removes it.
            binding = DataBindingUtil.inflate<AbstractCardBinding>(
                LayoutInflater.from(view.context), R.layout.layout_hsbc_search_integration, null, false
            )
            view.addView(binding!!.root)
        }
        val remoteConfig = remoteSetup.remoteConfig
        binding?.let { bindingNotNull ->

            if (instrument == null) {
                isin = "DE0008469008"
                instrumentName = "DAX 40"
                instrumentType = "1"
            } else {
                isin = instrument.baseData.isin
                instrumentName = instrument.baseData.name
                instrumentType = instrument.baseData.instrumentType.toString()
                // Non-stock instruments are identified by their id instead of the ISIN
                if (instrument.baseData.instrumentType != 1) {
                    // For example, an instrument with type 3 and id 42 stores "42" here instead of
                    // its ISIN, with instrumentType "3".
                    isin = instrument.baseData.id.toString()
                }
            }

            // Titles are read by position: 0 is the subtitle template, and 1 and 2 are the button
            // labels. Fewer than three titles throws IndexOutOfBoundsException. For example,
            // "Trade #InstrumentName#" with no instrument becomes "Trade DAX 40".
            val subTitle =
                bannerTag.titles[0].replace(oldValue = "#InstrumentName#", newValue = instrumentName)
            bindingNotNull.subtitleView?.text = subTitle

            bindingNotNull.primaryButton.apply {
                text = bannerTag.titles[1]
                // Each listener gets this presenter and a number: 0 for the primary button and 1
                // for the secondary one.
                setOnClickListener(PartnerButtonListener(this@PartnerBannerPresenter, 0))
            }
            bindingNotNull.secondaryButton.apply {
                text = bannerTag.titles[2]
                setOnClickListener(PartnerButtonListener(this@PartnerBannerPresenter, 1))

            }
            // The disclaimer is HTML from remote config; legacy mode turns its markup, including
            // anchors, into spans.
            val specialRule = Html.fromHtml(
                remoteConfig.getString("hsbc_search_integration_disclaimer"),
                Html.FROM_HTML_MODE_LEGACY
            )

            bindingNotNull.titleView.apply {
                text = specialRule
                // LinkMovementMethod makes the link spans in this text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()

                // Sets up link handling on the disclaimer text
                val sourceCollector = SourceCollector()
                val source = ViewSource(this, 0)
                val linkConfig = LinkConfig.DEFAULT
                val linkHandler = PartnerLinkHandler(this@PartnerBannerPresenter, 0)
                val linkStep = LinkStep(linkHandler, linkConfig.leading)
                val linkPipeline = LinkPipeline(linkStep, linkConfig.trailing)
                // The pipeline is the leading step with PartnerLinkHandler followed by the
                // config's trailing part, and linkifyUrls applies it to this view.
                TypedHolder(source, linkConfig, linkPipeline, sourceCollector).linkifyUrls()
            }
        }

        // The cast requires the container's parent to be a View. The footer sits outside the
        // container, so removeAllViews in clear does not remove it, and clear hides it instead.
        val parent = view.parent as View
        footerView = parent.findViewById(R.id.source_footer)
        footerView?.apply {
            text = Html.fromHtml(
                remoteConfig.getString("hsbc_search_integration_footer_disclaimer"),
                Html.FROM_HTML_MODE_LEGACY
            )
            visibility = View.VISIBLE
        }

    }

    /**
     * num is passed as text together with the name, identifier and type from the last bind.
     * Without a MainActivity instance nothing opens, and any exception is logged rather than
     * thrown.
     */
    fun openWebview(num: Int) {
        try {
            val mainActivity = MainActivity.instance
            if (mainActivity != null) {
                var url = urlBuilder.hsbcIntegration(
                    instrumentName,
                    isin,
                    num.toString(),
                    instrumentType
                )
                mainActivity.showHsbcWebView(url)

            }
        } catch (e: Exception) {
            AppLog.logger.info("ERROR")
            AppLog.logger.error(e, "Can not start hsbc webview activity")
        }
    }

    /**
     * The instrument fields survive this and are overwritten on the next bind.
     */
    override fun clear(view: ViewGroup) {
        view.removeAllViews()
        footerView?.visibility = View.GONE
        binding = null
        bannerTag = null
    }

    /**
     * Koin lookups resolve against the global container.
     */
    override fun getKoin() = GlobalContext.get()
}
