/*
 * Supplies the rows of a list widget. onDataSetChanged reloads instruments from a JSON string
 * stored in PrefsStore under a key suffixed with the widget id taken from the intent. getCount and
 * getViewAt then read that same list. Each row hides values equal to zero, colours changes by
 * their sign, and attaches a fill-in intent carrying the instrument's type, id, name and currency.
 * Any failure while building a row is logged, and the row is returned as far as it got.
 */
package widget.marketoverview

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.actions.PrefsStore
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetUpdateService
import java.lang.reflect.Type
import java.util.Date

class MarketOverviewWidgetFactory(
    val service: MarketOverviewWidgetUpdateService,
    val intent: Intent,
    val preferencesUtil: PrefsStore,
    val textFormatUtil: NumberFormatter,
    val dateUtil: DateFormatter
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Filled only by onDataSetChanged and emptied by onDestroy. Its elements may be null.
     */
    val instruments = mutableListOf<Instrument?>()
    /**
     * Resolving the Type once keeps the element type that Gson needs for each parse.
     */
    val listType: Type = InstrumentListTypeToken().getType()
    override fun onCreate() {}
    override fun getCount(): Int {
        return instruments.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onDestroy() {
        instruments.clear()
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the widget host show its default loading view.
        return null // use default
    }

    override fun onDataSetChanged() {
        Log.d("mywidget", "ondatasetChanged")
        val extras = intent.extras
        // For widget 17 the key is "marketOverviewWidgetData17". A missing id yields 0, and
        // missing extras yield the suffix "null".
        val key = "marketOverviewWidgetData" + extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val json: String = preferencesUtil.getString(key, "")
        // Empty stored data leaves the previously loaded list in place rather than clearing it.
        if (json.isNotEmpty()) {
            val instruments = Gson().fromJson<List<Instrument>>(json, listType)
            // The list is cleared only after parsing succeeds, so malformed JSON throws out of
            // this method and leaves the old rows unchanged.
            this.instruments.clear()
            for (instrument in instruments) {
                this.instruments.add(instrument)
            }
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val row =
            RemoteViews(service.packageName, R.layout.widget_marketoverview_instrument)
        return try {
            // With no instruments the row is returned as inflated, with no data set.
            if (instruments.size > 0) {
                row.setViewVisibility(R.id.widget_marketoverview_instrument_row, View.VISIBLE)
                // A null element throws here, and the outer catch returns the bare row.
                val baseData = instruments[position]!!.baseData
                row.setTextViewText(R.id.widget_marketoverview_instrument_row_name, baseData.name)
                // Prefers identifier(), then the ISIN, and otherwise shows an empty string.
                val identifier: String = if (!TextUtils.isEmpty(baseData.identifier())) {
                    baseData.identifier() ?: ""
                } else if (!TextUtils.isEmpty(baseData.isin)) {
                    baseData.isin
                } else {
                    ""
                }
                row.setTextViewText(R.id.widget_marketoverview_instrument_row_identifier, identifier)

                // bid
                try {
                    // A bid of exactly 0.0 counts as missing; INVISIBLE hides the value but keeps
                    // its space in the layout.
                    if (baseData.bid == 0.0) {
                        row.setViewVisibility(
                            R.id.widget_marketoverview_instrument_row_bid,
                            View.INVISIBLE
                        )
                    } else {
                        row.setViewVisibility(R.id.widget_marketoverview_instrument_row_bid, View.VISIBLE)
                        row.setTextViewText(
                            R.id.widget_marketoverview_instrument_row_bid,
                            textFormatUtil.formatNumber(
                                baseData.bid,
                                false,
                                6
                            )
                        )
                    }

                    // quote date
                    if (baseData.quoteDate == 0L) {
                        // A quoteDate of 0 means no quote time; any other value is used as epoch
                        // milliseconds.
                        row.setViewVisibility(
                            R.id.widget_marketoverview_instrument_row_quote_date,
                            View.INVISIBLE
                        )
                    } else {
                        row.setViewVisibility(R.id.widget_marketoverview_instrument_row_quote_date,
                            View.VISIBLE
                        )
                        row.setTextViewText(
                            R.id.widget_marketoverview_instrument_row_quote_date,
                            dateUtil.formatRelative(
                                Date(baseData.quoteDate),
                                6
                            )
                        )
                    }

                    // percentage
                    if (baseData.percent == 0.0) {
                        // Zero is hidden, so the colour below is chosen only for non-zero values;
                        // for example, 1.5 shows light green and -0.3 shows red.
                        row.setViewVisibility(
                            R.id.widget_marketoverview_instrument_row_percentage,
                            View.INVISIBLE
                        )
                    } else {
                        row.setViewVisibility(
                            R.id.widget_marketoverview_instrument_row_percentage,
                            View.VISIBLE
                        )
                        row.setTextViewText(
                            R.id.widget_marketoverview_instrument_row_percentage,
                            textFormatUtil.formatPercentage( baseData.percent)
                        )
                        if (baseData.percent > 0) {
                            row.setTextColor(
                                R.id.widget_marketoverview_instrument_row_percentage,
                                service.getColor(
                                    R.color.lightgreen
                                )
                            )
                        } else {
                            row.setTextColor(
                                R.id.widget_marketoverview_instrument_row_percentage,
                                Color.RED
                            )
                        }
                    }

                    // absolute
                    if (baseData.absolute == 0.0) {
                        // Handled the same way as the percentage: hidden at zero, light green when
                        // positive, red when negative.
                        row.setViewVisibility(
                            R.id.widget_marketoverview_instrument_row_absolute,
                            View.INVISIBLE
                        )
                    } else {
                        row.setViewVisibility(R.id.widget_marketoverview_instrument_row_absolute, View.VISIBLE)
                        row.setTextViewText(
                            R.id.widget_marketoverview_instrument_row_absolute,
                            textFormatUtil.formatNumber(
                                baseData.absolute,
                                false,
                                6
                            )
                        )
                        if (baseData.absolute > 0) {
                            row.setTextColor(
                                R.id.widget_marketoverview_instrument_row_absolute,
                                service.getColor(
                                    R.color.lightgreen
                                )
                            )
                        } else {
                            row.setTextColor(
                                R.id.widget_marketoverview_instrument_row_absolute,
                                Color.RED
                            )
                        }
                    }
                    // fill-in intent for clicks on the row
                    val fillInIntent = Intent()
                    // The host merges these extras with the click template set on the collection,
                    // so a tap on the row reports which instrument was chosen.
                    val extras = Bundle()
                    extras.putInt(
                        "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE",
                        baseData.instrumentType
                    )
                    extras.putInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID", baseData.id)
                    extras.putString(
                        "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_NAME",
                        baseData.name
                    )
                    extras.putString(
                        "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_CURRENCY",
                        baseData.currency
                    )
                    fillInIntent.putExtras(extras)
                    row.setOnClickFillInIntent(
                        R.id.widget_marketoverview_instrument_row,
                        fillInIntent
                    )
                    row
                } catch (err: Throwable) {
                    // Errors while filling the fields leave the row partly filled, and it is still
                    // returned.
                    Log.e("MarketOverviewWidgetUpdateService.getViewAt", err.message, err)
                    row
                }
            } else {
                row
            }
        } catch (err: Throwable) {
            // Catches failures outside the inner block, such as a position beyond the list or a
            // null instrument.
            Log.e("MarketOverviewWidgetUpdateService.getViewAt", err.message, err)
            row
        }
    }

}
