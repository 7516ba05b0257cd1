/*
 * Serves one RecyclerView adapter in three modes, fixed by the private constructor's adapterType:
 * instrument groups whose headers have an action button, plain instrument groups, or tips of the
 * day. Each public constructor stores its mode's collaborators in the untyped clickHandler,
 * auxHandler and target fields. onCreateViewHolder and onBindViewHolder cast those fields back
 * according to adapterType, so what each field holds depends on the mode. Instrument data arrives
 * through submitInstruments or replaceInstruments, which refill items in place, while tips are
 * fixed at construction. During binding, each wrapper's viewType decides whether the header
 * include or the value group is shown.
 */
package ui.instruments

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ads.list.DepotClickListener
import app.click.ClickDispatcher
import app.core2.Quadruple
import app.core3.DeleteAllClickHandler
import app.ui.binding.RowBinding
import app.view.ViewFinder

import de.oblefen.net.data.gson.MelleNor
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

import linkhandling.LinksHandler
import linkify.CompositeLinkRule
import linkify.HandlerLinkRule
import linkify.LinkConfig
import linksession.LinkSession
import textspan.TextViewSource
import tips.TipViewHolder
import account.deletion.TouchHandler
import de.oblefen.net.R


class InstrumentListAdapter
// 0: instruments with a delete-all header, 1: instruments, 2: tips of the day
private constructor(private val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    // Holds the DepotClickListener in types 0 and 1 and the Context in type 2. The casts in
    // binding and view creation depend on this pairing.
    private var clickHandler: Any? = null
    // Holds the DeleteAllClickHandler in type 0 and the optional TouchHandler in type 2. Only
    // those two types read it back.
    private var auxHandler: Any? = null

    // Recycler view for the instrument lists, links handler for the tips
    private var target: Any? = null

    // submitInstruments and replaceInstruments change this list in place; the search screens
    // read and edit it under the adapter's lock.
    var items: MutableList<Any> = ArrayList()

    // The last list submitted through submitInstruments, which the search sheet restores when its
    // query is cleared.
    var allItems: List<Any> = emptyList()

    // The list the instrument types show in (target of types 0 and 1).
    val recyclerView: RecyclerView
        get() = target as RecyclerView

    // Type 0: onCreateViewHolder casts auxHandler to DeleteAllClickHandler for every
    // HeaderViewHolder it creates.
    constructor(handler: DepotClickListener, deleteAllClickHandler: DeleteAllClickHandler, recyclerView: RecyclerView) : this(0)
    {
        clickHandler = handler
        auxHandler = deleteAllClickHandler
        target = recyclerView
    }

    // Type 1: rows bind through InstrumentViewHolder, which takes only the click listener.
    constructor(handler: DepotClickListener, recyclerView: RecyclerView) : this(1)
    {
        clickHandler = handler
        target = recyclerView
        auxHandler = ArrayList<Any>()
    }

    // Type 2: the context inflates the rows and supplies the fallback title; a null touchHandler
    // means no touch listeners are set.
    constructor(context: Context, data: ArrayList<MelleNor>, touchHandler: TouchHandler?, linksHandler: LinksHandler) : this(2)
    {
        clickHandler = context
        auxHandler = touchHandler
        target = linksHandler

        // Pads the tips with one extra entry at each end
        if (data.size > 1)
        {
            // Only reached with two or more tips. An empty list or a single tip is shown as given,
            // without padding. The last tip goes before the first and the first after the last,
            // so the pager can wrap around.
            val list = data + listOf(data.first())

            // For tips [A, B, C], list is [A, B, C, A], so items becomes [C, A, B, C, A]: five
            // entries, with the real tips at positions 1 to 3.
            items = (listOf(data.last()) + list).toMutableList()
        }
        else
            items = data.toMutableList()
    }

    // Locks on the adapter instance, the same lock as replaceInstruments, so their clear and
    // addAll steps never interleave.
    @Synchronized
    fun submitInstruments(data: List<InstrumentGroupWrapper>)
    {
        // Keeps a copy of the submitted list
        allItems = data.toList()

        // Refills the existing list object instead of assigning a new one, so any code holding a
        // reference to items sees the new content.
        items.clear()
        items.addAll(data)

        // Triggers a full refresh with no diffing, so every visible row binds again.
        notifyDataSetChanged()
    }

    // Same as submitInstruments, but leaves allItems untouched.
    @Synchronized
    fun replaceInstruments(data: List<InstrumentGroupWrapper>)
    {
        // Because allItems is left unchanged, a filtered subset can be shown here while the full
        // submitted list stays available.
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    // Return the size of the dataset (invoked by the layout manager)
    override fun getItemCount(): Int
    {
        // Every mode counts items directly; for tips this includes the two padding entries, so
        // three tips report five.
        return when (adapterType)
        {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // Each branch casts holder to the class that onCreateViewHolder builds for the same
        // adapterType.
        when (adapterType)
        {
            0 ->
            {
                val dataWrapper = items[position] as InstrumentGroupWrapper
                // viewType 0 marks a group header; any other value is an instrument row.
                val isHeader = dataWrapper.viewType == 0
                with (holder as HeaderViewHolder) {

                    with (binding)
                    {
                        if (isHeader)
                        {
                            // A header shows the include with its description and hides the value
                            // group and the value view.
                            includeBinding.root.visibility = View.VISIBLE
                            groupOne.visibility = View.GONE

                            includeBinding.setDescription(dataWrapper.headerName)
                            includeBinding.valueView.visibility = View.GONE
                            includeBinding.actionButton.run {
                                visibility = View.VISIBLE
                                // Only type 0 headers wire the action button, through a
                                // ClickDispatcher built from this holder.
                                setOnClickListener(ClickDispatcher(holder, 7))
                            }
                        }
                        else
                        {
                            // Both visibilities are set on every bind because a recycled holder
                            // may have shown a header before.
                            includeBinding.root.visibility = View.GONE
                            groupOne.visibility = View.VISIBLE

                            // A missing instrument, base data or name gives empty text instead of
                            // null.
                            setValueOne(dataWrapper.instrument?.baseData?.name.orEmpty())
                            // The type is formatted only when present; otherwise the second value
                            // is empty.
                            setValueTwo(dataWrapper.instrument?.baseData?.instrumentType?.let { holder.instrumentTypeFormatter.format(it) }.orEmpty())
                        }

                        // Clearing the listener stops a recycled holder from keeping the previous
                        // row's click target, and rows without an instrument are not clickable.
                        if (dataWrapper.instrument == null)
                            root.setOnClickListener(null)
                        else
                            root.setOnClickListener { holder.clickHandler.onInstrumentClick(dataWrapper.instrument) }

                        // Applies the pending binding changes at once, so the row is measured with
                        // its new values.
                        executePendingBindings()
                    }
                }
            }
            1 ->
            {
                // Follows the same steps as type 0, except that headers get no action button.
                val dataWrapper = items[position] as InstrumentGroupWrapper
                val isHeader = dataWrapper.viewType == 0
                with (holder as InstrumentViewHolder) {
                    with (binding)
                    {
                        if (isHeader)
                        {
                            includeBinding.root.visibility = View.VISIBLE
                            groupOne.visibility = View.GONE

                            includeBinding.setDescription(dataWrapper.headerName)
                            includeBinding.valueView.visibility = View.GONE
                        }
                        else
                        {
                            includeBinding.root.visibility = View.GONE
                            groupOne.visibility = View.VISIBLE

                            setValueOne(dataWrapper.instrument?.baseData?.name.orEmpty())
                            setValueTwo(dataWrapper.instrument?.baseData?.instrumentType?.let { holder.instrumentTypeFormatter.format(it) }.orEmpty())
                        }

                        if (dataWrapper.instrument == null)
                            root.setOnClickListener(null)
                        else
                            root.setOnClickListener { holder.clickHandler.onInstrumentClick(dataWrapper.instrument) }

                        executePendingBindings()
                    }
                }
            }
            else ->
            {
                // Positions index the padded list, so position 0 binds the copy of the last tip.
                val dayTip = items[position] as MelleNor
                with (holder as TipViewHolder)
                {
                    val context = clickHandler as Context
                    val linksHandler = target as LinksHandler
                    with (binding)
                    {
                        val title = tertiary as TextView
                        // Falls back to the default tip title
                        title.text = dayTip.title ?: context.getString(R.string.tip_of_the_day)
                        // The tip text is HTML; compact mode separates block elements with single
                        // line breaks.
                        val fromHtml: Spanned = Html.fromHtml(dayTip.text, Html.FROM_HTML_MODE_COMPACT)
                        val text = secondary as TextView
                        text.text = fromHtml
                        // Makes the link spans from the HTML respond to taps.
                        text.movementMethod = LinkMovementMethod.getInstance()

                        // Routes the links of the tip text to the links handler
                        val session = LinkSession()
                        // Each bind builds a new LinkSession and a rule that hands matches from
                        // the default matcher to the links handler, styled by the default styler,
                        // and runs it on the text view through Quadruple.execute.
                        val source = TextViewSource(text, 0)
                        val config = LinkConfig.default
                        val rule = HandlerLinkRule(linksHandler, config.matcher)
                        val combinedRule = CompositeLinkRule(rule, config.styler)
                        Quadruple(source, config, combinedRule, session).execute()

                        with (auxHandler as TouchHandler?)
                        {
                            // When the TouchHandler is null, the row layout and the text get no
                            // touch listener.
                            if (this != null)
                            {
                                (primary as ConstraintLayout).setOnTouchListener(this)
                                text.setOnTouchListener(this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // viewType is not used: the row class depends only on adapterType, so headers and
        // instruments share one layout and switch visibility while binding.
        return when (adapterType)
        {
            0 ->
            {
                val inflater = LayoutInflater.from(parent.context)

                // Instrument row layout
                val binding = DataBindingUtil.inflate<RowBinding>(inflater, 2131558655, parent, false)
                // These casts rely on the type 0 constructor having filled clickHandler and
                // auxHandler.
                HeaderViewHolder(binding, clickHandler as DepotClickListener, auxHandler as DeleteAllClickHandler)
            }
            1 ->
            {
                val inflater = LayoutInflater.from(parent.context)

                // Instrument row layout
                val binding = DataBindingUtil.inflate<RowBinding>(inflater, 2131558655, parent, false)
                InstrumentViewHolder(binding, clickHandler as DepotClickListener)
            }
            else ->
            {
                // Tip row layout
                val view = LayoutInflater.from(clickHandler as Context).inflate(R.layout.layout_tip_of_the_day_item, parent, false)
                // missingId always holds the child currently being looked up, so the exception
                // names the first required view that is absent.
                var missingId = 2131362448

                // Checks the image, then the text, then the title; each lookup runs only after the
                // previous one succeeded.
                if (ViewFinder.findChildViewById(2131362448, view) as ImageView? != null)
                {
                    missingId = 2131363159
                    val text = ViewFinder.findChildViewById(2131363159, view) as TextView?
                    if (text != null)
                    {
                        missingId = 2131363160
                        val title = ViewFinder.findChildViewById(2131363160, view) as TextView?
                        if (title != null)
                        {
                            val layout = view as ConstraintLayout
                            // The image view must exist, but it is not handed to the holder.
                            return TipViewHolder(Quadruple(layout, text, title, 16))
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the recorded ID
                // into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
