/*
 * Lets the user pick which instrument groups a home screen widget shows, stored per widget as a
 * ";"-joined list of group names. onCreate inflates the layout, checks that the save button and
 * five switches exist, and restores the switches from a saved choice. It finishes when no widget
 * id came with the intent. Saving writes the choice, puts the widget in its loading state through
 * WidgetHelper, enqueues MarketOverviewWidgetWorker under the name the widget provider uses and
 * returns the widget id with RESULT_OK.
 */
package de.oblefen.net.widget.marketOverview

import E9.PreferenceStore
import app.view.ViewFinder
import org.koin.core.context.GlobalContext
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import com.google.android.material.button.MaterialButton
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import p.WidgetConfigureBinding
import widget.WidgetHelper
import de.oblefen.net.R

class MarketOverviewWidgetConfigureActivity : Activity() {
    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries EXTRA_APPWIDGET_ID, and in
     * that case onCreate finishes the activity.
     */
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    val store: PreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<PreferenceStore>()
    }
    /**
     * Assigned only after every required view is found; saveClickListener reads the switches
     * through it.
     */
    lateinit var binding: WidgetConfigureBinding

    public override fun onCreate(icicle: Bundle?) {
        setTheme(2132017166)

        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        val view = layoutInflater.inflate(R.layout.activity_market_overview_widget_configure, null, false)
        // id of the view that is looked up next, reported if it is missing
        var missingId = 2131361879
        // The lookups are nested so that missingId holds the id of the first view not found when
        // the exception below is thrown.
        val saveButton = ViewFinder.findChildViewById(2131361879, view) as MaterialButton?
        if (saveButton != null) {
            missingId = 2131362988
            val topSwitch = ViewFinder.findChildViewById(2131362988, view) as Switch?
            if (topSwitch != null) {
                missingId = 2131362989
                val indizesSwitch = ViewFinder.findChildViewById(2131362989, view) as Switch?
                if (indizesSwitch != null) {
                    missingId = 2131362990
                    val cryptoSwitch = ViewFinder.findChildViewById(2131362990, view) as Switch?
                    if (cryptoSwitch != null) {
                        missingId = 2131362993
                        val commoditiesSwitch = ViewFinder.findChildViewById(2131362993, view) as Switch?
                        if (commoditiesSwitch != null) {
                            missingId = 2131362998
                            val forexSwitch = ViewFinder.findChildViewById(2131362998, view) as Switch?
                            if (forexSwitch != null) {
                                val layout = view as LinearLayout
                                binding = WidgetConfigureBinding(layout, saveButton, topSwitch, indizesSwitch, cryptoSwitch, commoditiesSwitch, forexSwitch, 1)
                                setContentView(layout)
                                (binding.saveButton as MaterialButton).setOnClickListener(saveClickListener)

                                // Find the widget id from the intent.
                                val intent = intent
                                val extras = intent.extras
                                if (extras != null) {
                                    appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                            AppWidgetManager.INVALID_APPWIDGET_ID)

                                    // load previous settings from preferences and check the right switchs
                                    val json = store.getString("${appWidgetId}marketOverviewWidget_showInstrumentGroups", "")

                                    // An empty string leaves the switches as the layout defines
                                    // them. The checks are substring matches, e.g.
                                    // "Indizes;Devisen" turns on only the Indizes and Devisen
                                    // switches.
                                    if (json.isNotEmpty()) {
                                        (binding.indizesSwitch as Switch).isChecked = json.contains("Indizes")
                                        (binding.topSwitch as Switch).isChecked = json.contains("Hot Stocks")
                                        (binding.commoditiesSwitch as Switch).isChecked = json.contains("Rohstoffe")
                                        (binding.forexSwitch as Switch).isChecked = json.contains("Devisen")
                                        (binding.cryptoSwitch as Switch).isChecked = json.contains("Kryptowährungen")
                                    }
                                }

                                // Without a widget id there is nothing to configure, and the
                                // CANCELED result set above stands.
                                if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                                    finish()
                                }
                                // Returning here skips the exception below once all views are
                                // found.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private val saveClickListener = View.OnClickListener {
        val savedList: ArrayList<String> = arrayListOf()
        with(binding) {
            // Names are added in a fixed order, e.g. Indizes and Devisen give "Indizes;Devisen".
            // With nothing checked an empty string is saved, which the widget treats as showing
            // all groups.
            if ((indizesSwitch as Switch).isChecked)
                savedList.add("Indizes")
            if ((topSwitch as Switch).isChecked)
                savedList.add("Hot Stocks")
            if ((commoditiesSwitch as Switch).isChecked)
                savedList.add("Rohstoffe")
            if ((forexSwitch as Switch).isChecked)
                savedList.add("Devisen")
            if ((cryptoSwitch as Switch).isChecked)
                savedList.add("Kryptowährungen")

            val instrumentList = savedList.joinToString(";")
            // This is the same key that onCreate and MarketOverviewWidget read, e.g.
            // "7marketOverviewWidget_showInstrumentGroups" for widget 7.
            store.putString2("${appWidgetId}marketOverviewWidget_showInstrumentGroups", instrumentList)
        }


        // Show the loading state until the worker has delivered the data; the views keep the
        // widget's list, buttons and row clicks, which the host shows once this activity returns.
        WidgetHelper.updateWidgets(this@MarketOverviewWidgetConfigureActivity, intArrayOf(appWidgetId), true)


        // Unlike the provider's requests this one has no network constraint; REPLACE cancels any
        // pending request with the same name.
        val myWorkRequest = OneTimeWorkRequest.Builder(MarketOverviewWidgetWorker::class.java).build()

        WorkManager.getInstance(this@MarketOverviewWidgetConfigureActivity).enqueueUniqueWork("MarketOverviewWidgetWorker", ExistingWorkPolicy.REPLACE, myWorkRequest)

        // Make sure we pass back the original appWidgetId.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // RESULT_OK together with the widget id tells the host to keep the widget.
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
