/*
 * Subscribes a view to realtime quote pushes for its quoteInfo and writes each matching push into
 * a data-binding layout. attachRtPush asks the RealtimePushManager for a flow asynchronously, then
 * collects it on the main dispatcher, keeping only pushes for the same instrument that are newer
 * than the one already shown. detachRtPush unregisters the instrument and cancels the collection.
 * The implementing class holds the shared state: job and deferred are the live subscription, and
 * the tag of the quote_date view stores the last accepted timestamp. Each attach replaces any
 * earlier subscription, so attach and detach can be paired with the view's lifecycle.
 */
package de.oblefen.net.push.view

import android.util.Log
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import de.oblefen.net.R
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.push.data.model.IQuoteInfo
import extensions.bindQuoteInfo
import extensions.hide
import extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.DateFormatter
import app.actions.NumberFormatter
import java.util.Date

internal interface RtPushView {

    val isPercentageWithBackgroundColor: Boolean

    /**
     * Read at attach and detach time; when it is null, both calls return without doing anything.
     */
    var quoteInfo: IQuoteInfo?

    val textFormatUtil: NumberFormatter
    val dateUtil: DateFormatter
    val rtPushBinding: ViewDataBinding
    val realtimePushManager: RealtimePushManager

    /**
     * Together with job, this is the current subscription: addInstrument replaces both, and
     * removeInstrument cancels them and sets them back to null.
     */
    var deferred: Deferred<Flow<IQuoteInfo?>?>?
    var job: Job?

    fun attachRtPush(callbackOnPushReceivedFunction: ((quoteInfo: IQuoteInfo) -> Unit)? = null) {
        val mQuoteInfo = quoteInfo ?: return
        addInstrument(mQuoteInfo, callbackOnPushReceivedFunction)
    }

    fun detachRtPush() {
        val mQuoteInfo = quoteInfo ?: return
        removeInstrument(mQuoteInfo)
    }

    private fun addInstrument(
        quoteInfo: IQuoteInfo,
        callbackOnPushReceivedFunction: ((quoteInfo: IQuoteInfo) -> Unit)?
    ) {
        // Cancelling the previous job and deferred first keeps repeated attach calls from leaving
        // two collectors writing to the same views.
        job?.cancel(null)
        deferred?.cancel(null)
        deferred = realtimePushManager.addInstrumentAsync(quoteInfo)
        // The collection runs on the main dispatcher because it touches views. The new scope is
        // not tied to any lifecycle, so only cancelling job stops it.
        job = CoroutineScope(Dispatchers.Main).launch {
            // A null result from the deferred ends the coroutine without collecting anything.
            val flow = deferred?.await() ?: return@launch
            flow.filter {
                val guid = it?.pushIdentifier()
                // A push passes only when both identifiers are non-empty and equal ignoring case,
                // so "abc" matches "ABC". A null or empty identifier on either side rejects the
                // push.
                val eventMarketQuoteInfoGuid = quoteInfo.pushIdentifier()

                (!guid.isNullOrEmpty() &&
                        !eventMarketQuoteInfoGuid.isNullOrEmpty() &&
                        guid.equals(eventMarketQuoteInfoGuid, ignoreCase = true))
            }.collect {
                try {
                    // The isActive check drops items that arrive after the job has been cancelled.
                    if (!isActive || it == null) return@collect
                    Log.d("RtPushView", "received:${it.pushIdentifier()}")
                    // Falls back to the last price when the push carries no bid.
                    val bid = it.bid() ?: it.last()
                    val price = it.absolute()
                    val percent = it.percent()
                    val instrumentType = it.instrumentType()
                    val dateFormatRelative =
                        it.quoteDate()
                            ?.let { date -> dateUtil.formatRelative(Date(date)) }
                    val quoteInfoTimeView =
                        rtPushBinding.e.findViewById<TextView>(R.id.quote_date)
                    val wrapperAdditionalViews =
                        rtPushBinding.e.findViewById<TextView>(R.id.tv_change_absolute_value)
                    val percentView =
                        rtPushBinding.e.findViewById<TextView>(R.id.tv_change_relative_value)
                    if (it.quoteDate() != null) {
                        // skip pushes that are not newer than the one already shown
                        if (quoteInfoTimeView.tag is Long) {
                            // The tag holds the last accepted quoteDate. With 1000 shown, a push
                            // at 1000 or 900 is aborted, while 1001 is accepted and becomes the
                            // new tag. Pushes without a quoteDate skip this check and leave the
                            // tag unchanged.
                            val oldTimestamp = quoteInfoTimeView.tag as Long
                            val newTimestamp = it.quoteDate()!!
                            if (newTimestamp <= oldTimestamp) {
                                Log.d(
                                    "RtPushView",
                                    "abort:${it.pushIdentifier()} ${it.quoteDate()} <= $oldTimestamp"
                                )
                                return@collect
                            }
                        }
                        quoteInfoTimeView.tag = it.quoteDate()
                    }
                    // the numbers passed to t() are data binding variable ids
                    if (instrumentType == null) {
                        if (bid != null) {
                            rtPushBinding.t(
                                19,
                                textFormatUtil.formatNumber(bid.toDouble())
                            )
                        }
                    } else {
                        if (bid != null) {
                            rtPushBinding.t(
                                19,
                                textFormatUtil.formatNumber(
                                    bid.toDouble(),
                                    instrumentType = instrumentType
                                )
                            )
                        }
                    }

                    if (price != null) {
                        if (instrumentType == null) {
                            rtPushBinding.t(
                                1,
                                textFormatUtil.formatNumber(price.toDouble())
                            )
                        } else {
                            // The extra true flag is passed only when the instrument type is
                            // known.
                            rtPushBinding.t(
                                1,
                                textFormatUtil.formatNumber(
                                    price.toDouble(),
                                    true,
                                    instrumentType
                                )
                            )
                        }
                    }
                    if (percent != null) {
                        rtPushBinding.t(
                            88,
                            textFormatUtil.formatPercentage(percent.toDouble())
                        )
                    }
                    if (dateFormatRelative != null) {
                        rtPushBinding.t(36, dateFormatRelative)
                    }
                    rtPushBinding.g()
                    // The absolute-change view's visibility follows
                    // isPercentageWithBackgroundColor, while the relative-change view is always
                    // hidden.
                    if (isPercentageWithBackgroundColor) wrapperAdditionalViews!!.show() else wrapperAdditionalViews!!.hide()
                    percentView!!.hide()
                    quoteInfoTimeView!!.bindQuoteInfo(it)
                    // The callback runs only for accepted pushes, after the views have been
                    // updated.
                    callbackOnPushReceivedFunction?.invoke(it)

                    Log.d("RtPushView", "animated:${it.pushIdentifier()}")
                } catch (e: Exception) {
                    // An exception while handling one push is logged and swallowed inside collect,
                    // so later pushes are still processed.
                    Log.e("RtPushView", null, e)
                }
            }
        }
    }

    private fun removeInstrument(
        quoteInfo: IQuoteInfo
    ) {
        // The instrument is unregistered from the manager before the local coroutines are
        // cancelled. Clearing both fields lets the next attach start fresh.
        realtimePushManager.removeInstrument(quoteInfo)
        job?.cancel(null)
        deferred?.cancel(null)
        job = null
        deferred = null
    }

}
