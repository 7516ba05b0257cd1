package app.bridge

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * The views of the news widget's configuration screen (layout activity_news_widget_configure):
 * the save button and the radio group with one button per news group.
 */
class NewsWidgetConfigureBinding(
    private val rootLayout: LinearLayout,
    val saveButton: MaterialButton,
    val radioGroup: RadioGroup,
    val radioBonds: RadioButton,
    val radioCommodities: RadioButton,
    val radioCertificates: RadioButton,
    val radioEtcs: RadioButton,
    val radioEtfs: RadioButton,
    val radioFunds: RadioButton,
    val radioHotStuff: RadioButton,
    val radioIndices: RadioButton,
    val radioInterest: RadioButton,
    val radioStocks: RadioButton,
    val radioTopNews: RadioButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout
}
