/*
 * Lets the user choose the news group for one news widget. It inflates the layout and binds the
 * save button, the radio group and eleven radio buttons by id. It then reads the widget id from
 * the launching intent and pre-checks the button whose group name appears in the value stored for
 * that widget. The result is set to canceled up front, and the activity closes at once when no
 * valid widget id arrives.
 */
package de.oblefen.net.widget.news

import initializers.LazyInitializer
import app.click.ClickDispatcher
import E9.PrefsStore
import news.widget.config.ConfigureRadioListener
import app.view.ViewFinder
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import de.oblefen.net.R
import app.bridge.NewsWidgetConfigureBinding
import wb.LazyMode
import wb.LazyValue

class NewsWidgetConfigureActivity() : Activity() {

    val storage: LazyValue<PrefsStore> = c_2.D(
        LazyMode.SYNCHRONIZED,
        LazyInitializer(this, 12)
    ) as LazyValue<PrefsStore>
    val saveClickListener: ClickDispatcher = ClickDispatcher(this, 5)

    var appWidgetId = 0
    var defaultGroup = "Top News"

    lateinit var binding: NewsWidgetConfigureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window being created.
        setTheme(R.style.Theme_DialogWhenLarge)
        super.onCreate(savedInstanceState)
        // Canceled stays the result until something sets another, so leaving with back tells the
        // widget host that setup was not finished.
        setResult(defaultResult)

        val view = layoutInflater.inflate(R.layout.activity_news_widget_configure, null, false)
        // The id of the first view that cannot be found is reported.
        var missingId = 2131361879
        // Each lookup is preceded by setting missingId to its id. A null from findChildViewById
        // makes the block return null, and the thrown message then resolves that id's resource
        // name. The root is cast to LinearLayout unchecked.
        binding = run bind@{
            val saveButton = ViewFinder.findChildViewById(2131361879, view) as MaterialButton? ?: return@bind null
            missingId = 2131362803
            val radioGroup = ViewFinder.findChildViewById(2131362803, view) as RadioGroup? ?: return@bind null
            missingId = 2131362808
            val radioBonds = ViewFinder.findChildViewById(2131362808, view) as RadioButton? ?: return@bind null
            missingId = 2131362809
            val radioCommodities = ViewFinder.findChildViewById(2131362809, view) as RadioButton? ?: return@bind null
            missingId = 2131362810
            val radioCertificates = ViewFinder.findChildViewById(2131362810, view) as RadioButton? ?: return@bind null
            missingId = 2131362811
            val radioEtcs = ViewFinder.findChildViewById(2131362811, view) as RadioButton? ?: return@bind null
            missingId = 2131362812
            val radioEtfs = ViewFinder.findChildViewById(2131362812, view) as RadioButton? ?: return@bind null
            missingId = 2131362813
            val radioFunds = ViewFinder.findChildViewById(2131362813, view) as RadioButton? ?: return@bind null
            missingId = 2131362814
            val radioHotStuff = ViewFinder.findChildViewById(2131362814, view) as RadioButton? ?: return@bind null
            missingId = 2131362815
            val radioIndices = ViewFinder.findChildViewById(2131362815, view) as RadioButton? ?: return@bind null
            missingId = 2131362816
            val radioInterest = ViewFinder.findChildViewById(2131362816, view) as RadioButton? ?: return@bind null
            missingId = 2131362818
            val radioStocks = ViewFinder.findChildViewById(2131362818, view) as RadioButton? ?: return@bind null
            missingId = 2131362819
            val radioTopNews = ViewFinder.findChildViewById(2131362819, view) as RadioButton? ?: return@bind null
            NewsWidgetConfigureBinding(
                view as LinearLayout,
                saveButton,
                radioGroup,
                radioBonds,
                radioCommodities,
                radioCertificates,
                radioEtcs,
                radioEtfs,
                radioFunds,
                radioHotStuff,
                radioIndices,
                radioInterest,
                radioStocks,
                radioTopNews
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.root)
        binding.saveButton.setOnClickListener(saveClickListener)

        val extras = intent.extras
        if (extras != null) {
            // INVALID_APPWIDGET_ID is 0, the same as the field's start value, so a missing extras
            // bundle and a missing id both end in finish below.
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )

            // The listener is attached before the stored group is restored, so the checks set
            // below already reach it.
            binding.radioGroup.setOnCheckedChangeListener(ConfigureRadioListener(this))

            val newsGroup = storage.value.getString("newsWidgetNewsGroup$appWidgetId", "")
            // An empty stored value, as for a new widget, leaves the buttons as the layout defines
            // them.
            if (newsGroup.isNotEmpty()) {
                // Each button is checked when the stored text contains its group name. Checking a
                // button in a RadioGroup unchecks the others, so if several names match, the last
                // one checked in this order stays selected. For example, a stored value of Top
                // News selects only radioTopNews.
                binding.radioBonds.isChecked = newsGroup.contains("Anleihen")
                binding.radioIndices.isChecked = newsGroup.contains("Indizes")
                binding.radioTopNews.isChecked = newsGroup.contains("Top News")
                binding.radioHotStuff.isChecked = newsGroup.contains("Hot Stuff")
                binding.radioStocks.isChecked = newsGroup.contains("Aktien")
                binding.radioEtfs.isChecked = newsGroup.contains("ETF\u00b4s")
                binding.radioEtcs.isChecked = newsGroup.contains("ETC\u00b4s")
                binding.radioFunds.isChecked = newsGroup.contains("Fonds")

                binding.radioCommodities.isChecked = newsGroup.contains("Rohstoffe")
                binding.radioCertificates.isChecked = newsGroup.contains("Zertifikate")
                binding.radioInterest.isChecked = newsGroup.contains("Zinsen")
            }
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish comes after the content is set, so the host receives the canceled result set
            // earlier.
            finish()
        }
    }

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
