/*
 * Binds one recycled list row in one of several shapes: a last-asset-value line, a group header, a
 * plain label, or an instrument quote with integration actions, a banner button and an optional
 * disclaimer. bindInstrumentGroup is the main entry point. It dispatches on the wrapper's
 * viewType, passing 0 to showHeaderView and 3 to showLabelView, and draws every other value as an
 * instrument row. Numbers and dates are formatted through textFormatUtil and dateUtil from
 * RealtimePushViewHolder, and quoteInfo is set to the instrument's base data for that base class.
 * Each bind resets the listeners, container children and visibilities it may have set before, and
 * cancels the disclaimer coroutine left by the previous bind.
 */
package app.instruments.ui

import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.ui.binding.ItemIconBinding
import app.ui.binding.ListItemBinding
import app.ui.list.prepareHeader
import app.ui.list.prepareItem
import app.ui.animation.fadeIn
import images.loadImage
import app.ads.AdHelper
import app.ads.list.AdListener
import app.ads.list.DepotClickListener
import newsclicks.NewsListener
import app.ads.list.RealtimePushViewHolder
import ads.AdContainerListener
import ads.AdViewParams
import banner2.BannerActionHelper
import de.oblefen.net.R
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.push.data.model.IQuoteInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class InstrumentBannerViewHolder(
    val binding: ListItemBinding,
    private val depotClickListener: DepotClickListener? = null,
    headerListener: NewsListener? = null,
    val adListener: AdListener? = null,
) : RealtimePushViewHolder(binding.root), AdContainerListener {

    /**
     * Kept as a field so showHeaderView can read it; when null, header rows hide the trailing icon
     * and get no click listener.
     */
    private val headerListener = headerListener
    /**
     * Reassigned to the instrument's base data on every instrument bind; header and label binds
     * leave it unchanged.
     */
    override var quoteInfo: IQuoteInfo? = null
    override val rtPushBinding = binding

    /**
     * Always true, so isPercentageWithBackgroundColor always tells the base class to draw the
     * percentage on a background colour.
     */
    private val percentageWithBackground = true

    override val isPercentageWithBackgroundColor: Boolean
        get() = percentageWithBackground

    /**
     * Always true, so bindLastAssetValue appends a space and the fact's symbol to the footer
     * value.
     */
    val showSymbol = true

    // The fact key shown highlighted and the value whose icon toggles the value line
    // (ListHolderFragment); nothing in the app names them yet, so no row is highlighted.
    val highlightKey: Lazy<String?> = lazyOf(null)
    val infoValue: Lazy<String?> = lazyOf(null)

    // textFormatUtil and dateUtil come from RealtimePushViewHolder (Koin's formatters).

    val definitionsUseCase = GetDefinitionsUseCase()

    /**
     * Holds the coroutine that may reveal the disclaimer, so the next bind can cancel it before
     * the row shows other data.
     */
    private var disclaimerJob: Job? = null

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Header names are matched by exact string equality with dataItem.headerName; both crypto
         * names enable the disclaimer, and this one also gives the header click position 6.
         */
        private const val HEADER_TITLE_CURRENCIES = "Kryptow\u00e4hrungen"
        private const val HEADER_TITLE_CURRENCIES_NASDAQ = "Weitere Kryptow\u00e4hrungen"
        private const val HEADER_TITLE_AKTIEN = "Aktien"
    }


    /**
     * Fills the row from a fact value: its key becomes the subtitle, current the footer (formatted
     * by instrument type with 2 decimals, then a space and the symbol), absolute a signed number,
     * and percent the percentage. A missing footer or counter shows "-", while a missing percent
     * or date shows an empty string.
     */
    fun bindLastAssetValue(dataItem: CommonViewType.LastAssetValue) {

        val factWrapper = dataItem.fact
        val factValue =
            factWrapper?.factValue
        // Resets the binding to the item layout before any field is written.
        prepareItem(binding)

        val symbol = if (showSymbol) {
            " " + factValue?.symbol
        } else ""

        // Forced visible because showLabelView hides the subtitle, and this holder may have been
        // used as a label row before.
        binding.subtitleText.visibility = View.VISIBLE

        binding.apply {
            subtitle = factValue?.key ?: ""
            footerText.text = factValue?.current?.let {
                NumberFormatter.formatByType(
                    textFormatUtil,
                    it.toDouble(),
                    dataItem.instrumentType,
                    2
                ) + symbol
            } ?: "-"
            counterText.text = factValue?.absolute?.let {
                textFormatUtil.formatNumber(
                    it.toDouble(),
                    true,
                    dataItem.instrumentType
                )
            } ?: "-"
            priceText.text = factValue?.percent?.let {
                textFormatUtil.formatPercentage(it.toDouble())

            } ?: ""
            // Inside run, `date` resolves to the fact value's own timestamp, not the binding
            // variable, and is formatted relative to now with argument 14.
            date =
                factValue?.run { DateFormatter.formatRelative(dateUtil, Date(date), 14) } ?: ""
            // Applies the subtitle and date binding variables immediately, so the row is complete
            // before the price fades in.
            executePendingBindings()
        }
        fadeIn(binding.priceText)
    }

    /**
     * Binds a row from a group wrapper. Ads are set up first, then headers and labels return
     * early, and instrument rows fill quote fields, the integration container, the bottom banner
     * button and the disclaimer in that order.
     */
    fun bindInstrumentGroup(
        dataItem: InstrumentGroupWrapper,
        adViewParams: AdViewParams?,
        sectionBannerTag: BannerTag?,
        currentSection: Int?,
        showAdFree: Boolean,
    ) {

        // Cancelled first, so a definitions result from an earlier bind cannot show the disclaimer
        // on a reused row.
        disclaimerJob?.cancel()
        disclaimerJob = null

        // Runs for every view type, including header and label rows that return right after.
        AdHelper.showAds(this, binding.rootLayout, adListener, adViewParams)

        binding.apply {


            val instrument: Instrument
            val baseData: BaseData


            // 0 and 3 return before any instrument field is read. Any other value requires a
            // non-null instrument, and the !! below throws a NullPointerException if it is
            // missing.
            when (dataItem.viewType) {
                0 -> {
                    showHeaderView(dataItem)
                    return
                }

                3 -> {
                    showLabelView(dataItem)
                    return
                }

                else -> {
                    instrument = dataItem.instrument!!

                    quoteInfo = instrument.baseData
                    baseData = instrument.baseData

                    prepareItem(binding)

                    // A tag with dealerLinkType 37 drives the whole-row click, and later keeps the
                    // divider visible even when no bottom banner tag exists.
                    val bannerTagForSectionCycles =
                        instrument.integrationTags.firstOrNull { it.dealerLinkType == 37 }

                    // A type-37 tag with an empty targetUrl falls through to the depot listener.
                    // The old listener is cleared first, so with no depot listener the row has no
                    // click at all.
                    if (bannerTagForSectionCycles != null && bannerTagForSectionCycles.targetUrl.isNotEmpty()) {
                        contentLayout.setOnClickListener {
                            BannerActionHelper().handleClick(
                                binding.root.context,
                                bannerTagForSectionCycles
                            )
                        }
                    } else {
                        contentLayout.setOnClickListener(null)
                        depotClickListener?.let { listener ->
                            contentLayout.setOnClickListener {
                                listener.onDepotClickListener(instrument)
                            }
                        }
                    }

                    // A quoteDate of 0 counts as no date and shows an empty string; any other
                    // value is formatted relative to now with argument 6.
                    date =
                        if (baseData.quoteDate != 0L) DateFormatter.formatRelative(
                            dateUtil,
                            Date(baseData.quoteDate),
                            6
                        ) else ""
                    subtitle = baseData.name
                    // A bid, absolute change or percent of exactly 0.0 counts as no value and
                    // shows empty, so a real zero change appears blank.
                    footerText.text = if (baseData.bid == 0.0) ""
                    else NumberFormatter.formatByType(
                        textFormatUtil,
                        baseData.bid,
                        baseData.instrumentType,
                        2
                    )

                    if (baseData.absolute == 0.0) counterText.text = ""
                    else {
                        counterText.text = textFormatUtil.formatNumber(
                            baseData.absolute,
                            true,
                            baseData.instrumentType
                        )
                        // The colour is picked from the formatted text. For example, "-1,25"
                        // contains "-" and gets the decrease colour, while "0,50" gets the
                        // secondary text colour; both branches set a colour because the view is
                        // reused.
                        if (counterText.text.contains("-")) {
                            counterText.setTextColor(
                                binding.root.context.getColor(
                                    R.color.color_prevailing_decrease
                                )
                            )
                        } else {
                            counterText.setTextColor(
                                binding.root.context.getColor(
                                    R.color.secondary_text_color
                                )
                            )
                        }
                    }
                    priceText.text = if (baseData.percent == 0.0) ""
                    else textFormatUtil.formatPercentage(
                        baseData.percent
                    )

                    // bottom actions

                    if (sectionBannerTag == null || currentSection == null || sectionBannerTag.sectionNumber != currentSection) {
                        // no section cycles
                        if (integrationContainer.childCount > 0) integrationContainer.removeAllViews()

                        // Reached only when no section banner tag applies to the current section.
                        // If the instrument has a type-36 tag, one icon item is added with its
                        // first title parsed as HTML, the fixed news icon, and a click handled by
                        // BannerActionHelper; otherwise the container stays empty.
                        val integrationTagView =
                            instrument.integrationTags.firstOrNull { it.dealerLinkType == 36 }

                        if (integrationTagView != null) {
                            if (integrationContainer.childCount > 0) integrationContainer.removeAllViews()
                            val itemIcon = ItemIconBinding.inflate(
                                LayoutInflater.from(integrationContainer.context),
                                null,
                                false
                            )
                            itemIcon.apply {
                                // A tag with no titles gives an empty label rather than failing on
                                // first().
                                label.text =
                                    Html.fromHtml(
                                        if (integrationTagView.titles.isNotEmpty()) integrationTagView.titles.first() else "",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                                root.setOnClickListener {
                                    BannerActionHelper().handleClick(
                                        integrationContainer.context,
                                        integrationTagView
                                    )
                                }
                                icon.setImageResource(R.drawable.ic_news_22dp)
                                integrationContainer.addView(root)
                            }
                        }
                    } else {

                        // The section banner tag matches currentSection and takes the place of the
                        // type-36 item: one icon item with its first title as plain text and a
                        // click on the tag.
                        val actionHelper = BannerActionHelper()

                        // section cycles
                        if (integrationContainer.childCount > 0) integrationContainer.removeAllViews()
                        // Inflated without a parent and added with addView, so the container
                        // supplies its default layout params.
                        val itemIcon =
                            ItemIconBinding.inflate(
                                LayoutInflater.from(integrationContainer.context),
                                null,
                                false
                            )
                        itemIcon.apply {
                            label.text = if (sectionBannerTag.titles
                                    .isNotEmpty()
                            ) sectionBannerTag.titles.first() else ""

                            root.setOnClickListener {
                                actionHelper.handleClick(integrationContainer.context, sectionBannerTag)
                            }
                            // The image is loaded only for a non-empty URL; otherwise the icon
                            // keeps what the freshly inflated layout shows.
                            if (sectionBannerTag.imageLightUrl.isNotEmpty()) {
                                icon.loadImage(sectionBannerTag.imageLightUrl)
                            }
                            integrationContainer.addView(root)
                        }
                    }
                    // Flushes the date and subtitle binding variables before the percentage
                    // fade-in.
                    executePendingBindings()
                    fadeIn(priceText)

                    // bottom divider and banner tag
                    val bannerTag = instrument.integrationTags.firstOrNull {
                        // The first tag whose dealerLinkType is in this set drives the bottom
                        // action button.
                        setOf(
                            23,
                            24,
                            25,
                            29,
                            31
                        ).contains(it.dealerLinkType)
                    }
                    if (bannerTag == null) {
                        // With no bottom banner tag the button is hidden, and the divider is shown
                        // only if a type-37 tag exists.
                        binding.divider.visibility = if (bannerTagForSectionCycles == null) View.GONE else View.VISIBLE
                        binding.actionButton.visibility = View.GONE
                    } else {
                        binding.divider.visibility = View.VISIBLE
                        binding.actionButton.visibility = View.VISIBLE

                        val bannerTagTitle = bannerTag.titles.firstOrNull()

                        // The button text is replaced only when the tag has at least one title.
                        if (bannerTagTitle != null) {
                            actionButton.text = bannerTagTitle
                        }
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, and the tint applies to the enabled state only.
                        if (bannerTag.hexColor.isNotEmpty()) {
                            val colorStateList = ColorStateList(
                                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                intArrayOf(Color.parseColor(bannerTag.hexColor))
                            )
                            actionButton.backgroundTintList = colorStateList
                        }
                        actionButton.setOnClickListener {
                            BannerActionHelper().handleClick(binding.root.context, bannerTag)
                        }
                    }
                    // The disclaimer appears only for the two crypto headers when showAdFree is
                    // true. Definitions are fetched on IO, and only a Success result makes it
                    // visible, on Main. A failure leaves visibility as it was, and every other row
                    // hides it.
                    if ((dataItem.headerName == HEADER_TITLE_CURRENCIES || dataItem.headerName == HEADER_TITLE_CURRENCIES_NASDAQ) && showAdFree) {
                        disclaimerJob = CoroutineScope(Dispatchers.IO).launch {
                            val definitions = definitionsUseCase.getDefinitions(false)

                            if (definitions is Result.Success) {
                                withContext(Dispatchers.Main) {
                                    disclaimerView.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        disclaimerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows a label row: only the title is set, to hintText, and the divider, caption, details,
     * action button, header, subtitle, icon and author are hidden.
     */
    private fun showLabelView(dataItem: InstrumentGroupWrapper) {
        binding.apply {
            contentGroup.visibility = View.VISIBLE
            divider.visibility = View.GONE

            // actions
            captionText.visibility = View.GONE
            detailsGroup.visibility = View.GONE
            actionButton.visibility = View.GONE

            // header views
            headerBinding.root.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.authorText.visibility = View.GONE
            binding.title = dataItem.hintText
            executePendingBindings()
        }
    }

    /**
     * Shows a header row titled with headerName. When a listener exists, a click passes it, the
     * item, a position and the binding to InstrumentClickListener.
     */
    private fun showHeaderView(dataItem: InstrumentGroupWrapper) {
        binding.apply {
            prepareHeader(binding)
            headerBinding.apply {
                description = dataItem.headerName
                trailingIcon.visibility = if (headerListener == null) View.GONE else View.VISIBLE
                headerListener?.run {
                    val position =
                        when (description) {
                            HEADER_TITLE_CURRENCIES -> 6
                            else -> 0
                        }
                    root.setOnClickListener(
                        InstrumentClickListener(
                            this,
                            dataItem,
                            position,
                            binding
                        )
                    )
                }
                if (dataItem.headerName == HEADER_TITLE_AKTIEN) {
                    binding.actionButton.visibility = View.GONE
                } else {
                    binding.actionButton.visibility = View.GONE
                }
                // Hidden because a recycled holder may have shown these parts as an instrument
                // row.
                titleView.visibility = View.GONE
                captionText.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.actionButton.visibility = View.GONE

                binding.disclaimerView.visibility = View.GONE
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Called through AdContainerListener and paired with detachAds; both forward to AdHelper with
     * the same root layout used in bindInstrumentGroup.
     */
    override fun attachAds() {
        AdHelper.attachAd(this, binding.rootLayout)
    }

    override fun detachAds() {
        AdHelper.detachAd(this, binding.rootLayout)
    }
}
