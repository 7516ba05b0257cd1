/*
 * Base RecyclerView adapter that adds integration rows (banner tags, instrument banners,
 * disclaimers and others) and ad rows to a list whose item storage and ordering come from
 * IntegrationViewHolder and its subclasses. handleBannerTag either adds the banner-tag row at once
 * or first starts a background lookup that reports back to this adapter. onCreateViewHolder turns
 * numeric view types into holders with freshly inflated bindings. onBindViewHolder fills each
 * integration or ad holder from the first item in items whose CommonViewType class matches, not
 * from the item at the given position. The overridden getters supply default row positions that
 * subclasses may replace.
 */
package app.instruments.ui

import app.ui.binding.AbstractLabelBinding
import app.ui.binding.ActionBaseBinding
import app.ui.binding.ContainerBinding
import app.ui.binding.ItemIconBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.TextBinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import banner2.BannerLoadCoroutine
import banner2.BannerTagViewHolder
import banner2.DisclaimerViewHolder
import banner2.InstrumentBannerViewHolder
import banner2.InstrumentClickListener
import banner2.Sp500ViewHolder
import ads.BannerAdFooterViewHolder
import ads.BannerMrecViewHolder
import ads.BannerTopViewHolder
import app.click.ClickDispatcher
import account.deletion.MultiActionClickListener
import state.SharedState
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.depots.DepotHeaderViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.oblefen.net.R

abstract class CommonViewAdapter(
    val activity: FragmentActivity,
    fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView,
) : IntegrationViewHolder(activity, fragmentLifeCycle, recyclerView) {

    // List positions (originalPosition) of the ad and integration rows for subclasses that set
    // none: the top banner first, the others after every row added before them.
    override fun getTopViewType() = 0
    override fun getMrecViewType() = Int.MAX_VALUE
    override fun getFooterViewType() = Int.MAX_VALUE
    override fun integrationType() = Int.MAX_VALUE
    override fun disclaimerType() = Int.MAX_VALUE
    override fun hintType() = Int.MAX_VALUE

    /**
     * Decides between adding the banner-tag row now and looking the tag up first. A tag counts as
     * present when either bannerTag.title or the first entry of bannerTag.titles is non-empty, and
     * a null instrument or bannerTag counts as absent. Example: title "" with titles ["A"] adds
     * the row at once, while title null with empty titles and instType "" does nothing at all.
     */
    fun handleBannerTag(instrument: Instrument?, instType: String) {
        val tagTitle = instrument?.bannerTag?.title
        val tagTitles = instrument?.bannerTag?.titles
        val tagFirstTitle = tagTitles?.firstOrNull()
        if (tagTitle.isNullOrEmpty() && tagFirstTitle.isNullOrEmpty()) {
            if (instType.isNotEmpty()) {
                // The lookup runs in a new IO-dispatcher scope with this adapter as callback, so
                // handleBannerTag returns before it finishes; the job receives the launched
                // coroutine's scope through run(this).
                CoroutineScope(Dispatchers.IO).launch {
                    LoadSectionBannerTagJob(
                        section = instType,
                        callback = this@CommonViewAdapter,
                        instrument = instrument,
                    ).run(this)
                }
            }
        } else {
            loadDetailsCoroutine(instType, instrument)
        }
    }

    /** Adds the banner-tag row for [section] (the instrument type's section of the definitions). */
    fun loadDetailsCoroutine(section: String, instrument: Instrument?) {
        // The row is placed by integrationType() and carries the instrument and section, which the
        // BannerTagViewHolder branch of onBindViewHolder later hands to BannerLoadCoroutine.
        dispatch(CommonViewType.BannerTagIntegration(integrationType(), instrument, section))
    }

    /**
     * Each integration holder reads the first item in items whose class matches exactly, so one
     * item of each integration type is expected; first throws NoSuchElementException when there is
     * none. The ad holders are handled by a separate when after the if chain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is InstrumentBannerViewHolder) {
            (items.first { it::class.java == CommonViewType.ZeroButtonIntegration::class.java } as CommonViewType.ZeroButtonIntegration).run {
                val instrument = instrument
                val binding = holder.binding
                // The root and the action text both use InstrumentClickListener and are told apart
                // by index 0 and 1; the secondary text goes to ClickDispatcher with 29.
                binding.root.setOnClickListener(InstrumentClickListener(holder, instrument, 0))
                val actionText = binding.primaryText
                actionText.setOnClickListener(InstrumentClickListener(holder, instrument, 1))
                binding.secondaryText.setOnClickListener(ClickDispatcher(holder, 29))
                val root = binding.root
                // An instrument that is not zero-tradeable always gets one fixed label. Otherwise
                // the when has no else branch, so an instrument type other than 1, 5, 6, 7, 8 or
                // 10 leaves the text unchanged, which on a reused holder can be an earlier bind's
                // label.
                if (!instrument.baseData.isZeroTradeable) {
                    actionText.text = root.context.getString(R.string.s5_string_044e)
                } else {
                    // the label depends on the instrument type
                    when (instrument.baseData.instrumentType) {
                        1 -> actionText.text = root.context.getString(R.string.s5_string_044d)
                        10 -> actionText.text = root.context.getString(R.string.s5_string_0449)
                        5 -> actionText.text = root.context.getString(R.string.s5_string_044c)
                        6 -> actionText.text = root.context.getString(R.string.s5_string_044a)
                        7 -> actionText.text = root.context.getString(R.string.s5_string_044b)
                        8 -> actionText.text = root.context.getString(R.string.s5_string_0447)
                    }
                }
            }
        } else if (holder is Sp500ViewHolder) {
            (items.first { it::class.java == CommonViewType.SP500Integration::class.java } as CommonViewType.SP500Integration).run {
                val instrument = instrument
                // Only the first tag with dealerLinkType 9 is used; both labels are hidden when
                // there is no such tag or its targetUrl is empty.
                val tag = instrument.integrationTags.firstOrNull { it.dealerLinkType == 9 }
                holder.binding.run {
                    if (tag != null) {
                        if (tag.targetUrl.length == 0) {
                            headlineLabel.visibility = View.GONE
                            primaryLabel.visibility = View.GONE
                        } else {
                            headlineLabel.visibility = View.VISIBLE
                            primaryLabel.visibility = View.VISIBLE
                            // With an empty titles list the headline keeps whatever text it
                            // already had.
                            tag.titles.firstOrNull()?.let { headlineLabel.text = it }
                            val color: String = tag.hexColor
                            // hexColor is parsed only when non-empty and must be in a form
                            // Color.parseColor accepts, such as "#RRGGBB", or it throws
                            // IllegalArgumentException; an empty color leaves the current tint.
                            if (color.length > 0) {
                                headlineLabel.backgroundTintList = ColorStateList(
                                    arrayOf(
                                        intArrayOf(android.R.attr.state_enabled)
                                    ), intArrayOf(
                                        Color.parseColor(color)
                                    )
                                )
                            }
                            // Inside run, this is the SP500Integration item, so the listener gets
                            // that item together with the tag and 7.
                            headlineLabel.setOnClickListener(MultiActionClickListener(holder, this, tag, 7))
                        }
                    } else {
                        headlineLabel.visibility = View.GONE
                        primaryLabel.visibility = View.GONE
                    }

                    // Applies the visibility and text changes now rather than waiting for the next
                    // frame.
                    executePendingBindings()
                }
            }

        } else if (holder is BannerTagViewHolder) {
            (items.first { it::class.java == CommonViewType.BannerTagIntegration::class.java } as CommonViewType.BannerTagIntegration).run {
                // Each bind creates a new IO scope and starts a BannerLoadCoroutine, with the
                // holder as loadHandler and the BannerTagIntegration item as targetTag, so
                // rebinding starts another load; the invocation passes the coroutine's scope.
                CoroutineScope(Dispatchers.IO).launch { BannerLoadCoroutine(instrument = instrument, loadHandler = holder, targetTag = this@run)(this) }
            }
        } else if (holder is DisclaimerViewHolder) {
            (items.first { it::class.java == CommonViewType.DisclaimerIntegration::class.java } as CommonViewType.DisclaimerIntegration).run {
                val instrument = instrument
                holder.binding.run {
                    // The title is hidden first so it stays hidden unless one of the tags supplies
                    // text.
                    titleView.visibility = View.GONE
                    var shown = false
                    // Tag 9's infoText takes precedence, and tag 36 is consulted only when tag 9
                    // is missing or its infoText is empty. Example: tag 9 with "" and tag 36 with
                    // "x" shows "x".
                    instrument.integrationTags.firstOrNull { it.dealerLinkType == 9 }?.run {
                        if (infoText.isNotEmpty()) {
                            titleView.text = infoText
                            titleView.visibility = View.VISIBLE
                            shown = true
                        }
                    }

                    if (!shown) {
                        instrument.integrationTags.firstOrNull { it.dealerLinkType == 36 }?.run {
                            if (infoText.isNotEmpty()) {
                                titleView.text = infoText
                                titleView.visibility = View.VISIBLE
                            }
                        }
                    }

                    executePendingBindings()
                }
            }
        }
        when (holder) {
            is BannerTopViewHolder -> {
                // Ad rows bind only the first AdViewParams of the matching item; a null list
                // returns without binding, and an empty list makes get(0) throw.
                holder.bindAd((items.first { it::class.java == CommonViewType.BannerAdTop::class.java } as CommonViewType.BannerAdTop).adViewParams?.get(0) ?: return)
                return
            }

            is BannerMrecViewHolder -> {
                holder.bindAd((items.first { it::class.java == CommonViewType.BannerAdMrec::class.java } as CommonViewType.BannerAdMrec).adViewParams?.get(0) ?: return)
                return
            }

            is BannerAdFooterViewHolder -> {
                holder.bindAd((items.first { it::class.java == CommonViewType.BannerAdFooter::class.java } as CommonViewType.BannerAdFooter).adViewParams?.get(0) ?: return)
                return
            }
        }
    }

    /**
     * Types 100 to 102 become ad containers built with the fragment lifecycle, 600, 601, 602 and
     * 605 become the integration holders bound above, and 550 becomes a DepotHeaderViewHolder
     * wrapping a progress layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflating with attachToParent false is required because RecyclerView attaches the
            // item view to the parent itself.
            100 -> BannerTopViewHolder(fragmentLifeCycle,ContainerBinding.inflate(inflater, parent, false))
            101 -> BannerMrecViewHolder(fragmentLifeCycle,ContainerBinding.inflate(inflater, parent, false))
            102 -> BannerAdFooterViewHolder(fragmentLifeCycle,ContainerBinding.inflate(inflater, parent, false))

            600 -> InstrumentBannerViewHolder(
                sharedState = SharedState(this, 7),
                binding = AbstractLabelBinding.inflate(
                    inflater, parent, false
                ),
            )

            601 -> Sp500ViewHolder(
                binding = ActionBaseBinding.inflate(
                    inflater, parent, false
                ),
            )

            602 -> BannerTagViewHolder(
                binding = ItemIconBinding.inflate(
                    inflater, parent, false
                )
            )

            605 -> DisclaimerViewHolder(
                binding = TextBinding.inflate(
                    inflater, parent, false
                ),
            )

            550 -> {
                val itemView = ProgressBinding.inflate(
                    inflater, parent, false
                ).root
                DepotHeaderViewHolder(itemView)
            }

            else -> {
                // An unknown type is logged under the tag createViewHolder instead of throwing an
                // exception.
                Log.e("createViewHolder","viewtype $viewType is undefined")
                DepotHeaderViewHolder(parent.rootView)
            }
        }
    }
}
