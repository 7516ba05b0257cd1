/*
 * One click listener shared by many screens: action picks the behaviour, and first, second and
 * third are cast to whatever that action needs. The actions cover the forgot-password submit and a
 * limit dialog's expiry field. They also handle chart period chips in the full chart and in a
 * chart holder, launching the full chart, and banner taps that open a browser, custom tab, news
 * detail or partner web view. The last two ask for confirmation before a news stream is
 * unselected. A wrong argument type for the chosen action fails at the cast.
 */
package account.deletion

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.flow.BaseMainActivity
import banner.BannerTrackerHolder
import banner.BannerUrlHolder
import app.charts.ChartViewHolder
import com.elronex.B_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.ActionBaseBinding
import app.ui.binding.ChartChipsBinding
import app.ui.binding.ItemIconBinding
import de.oblefen.net.R
import de.oblefen.net.chart.mpandroidchart.FinnetChartView
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.ChartUrl
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.solremex.limits.AddEditLimitAlertDialog
import de.oblefen.net.ui.activity.FullChartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.UserManager
import news.overview.NewsOverviewViewModel
import app.news.ui.NewsOverviewHolder
import app.news.ui.NewsOverviewSecondHolder
import partner.PartnerBannerView
import banner.SearchBannerPresenter
import app.actions.ClickTracker
import app.actions.ReviewStateViewModel
import app.actions.UrlOpener
import tracking.TrackingParams
import app.util3.BaseEncoder
import widgets.AndroidContextHolder

class MultiActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val third = this.third
        val second = this.second
        val first = this.first
        when (action) {
            0 -> {
                first as LinearLayout
                // Action 0: first is the forgot-password layout, second the BiometricDialog and
                // third the alert. The text must contain "@" before the user manager's e-mail
                // check is even tried.
                val s = (first.findViewById<TextInputEditText>(R.id.input_edit_text)).text.toString()
                if (s.contains("@")) {
                    second as BiometricDialog
                    if ((second.userManager.value as UserManager).isValidEmail(s)) {
                        val task = ForgotPasswordCoroutine(
                            second,
                            s,
                            third as androidx.appcompat.app.AlertDialog
                        )
                        // The request runs on the IO dispatcher in the dialog's lifecycle scope.
                        // Returning here skips the error below and leaves the alert open.
                        second.lifecycleScope.launch(Dispatchers.IO) { task(this) }
                        return
                    }
                }
                // Reached for text without "@" or text that fails validation, for example
                // "name.example".
                first.findViewById<TextInputLayout>(R.id.input_layout)
                    .error = "Ungültige E-Mail"
            }
            1 -> {
                second as FragmentManager
                third as EditText
                // Action 1 hands the limit dialog its fragment manager, the expiry field and the
                // clicked view.
                AddEditLimitAlertDialog.onExpiryFieldClicked(first as AddEditLimitAlertDialog, second, third, v)
            }
            2 -> {
                first as FullChartActivity
                val s = first.requireBinding()
                // The last URL of the list is passed to loadChart along with the chosen one.
                val url0 = (third as List<*>).last() as ChartUrl
                val b2 = s.chart as FinnetChartView
                val url1 = second as ChartUrl
                b2.loadChart(url1, url0, null)
                // Index of the tapped chip; if v is not a child of the group it is -1, so every
                // chip is deselected and selectChart is not called.
                val index = (first.requireBinding().chipGroup as ChipGroup).indexOfChild(v)
                // Only the tapped chip ends up selected; a tap on the third chip gives index 2,
                // which selects it and clears all others.
                AndroidContextHolder.getChildViews(first.requireBinding().chipGroup as ChipGroup).forEachIndexed { i, next ->
                    AndroidContextHolder.setChipSelected(next as Chip, i == index)
                    if (i == index) {
                        first.selectChart(url1)
                    }
                }
            }
            3 -> {
                first as BannerTag
                val openExternal = first.openExternal
                second as ItemIconBinding
                if (openExternal) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(first.targetUrl))
                    // The external intent starts only if some activity can handle it; otherwise
                    // the tap does nothing.
                    if (intent.resolveActivity(second.e.context.packageManager) != null) {
                        second.e.context.startActivity(intent)
                    }
                } else {
                    // Without openExternal, the target opens in a custom tab through the
                    // presenter's urlOpener.
                    val opener = (third as SearchBannerPresenter).urlOpener
                    opener.openInCustomTab(second.e.context, first.targetUrl)
                }
            }
            4 -> {
                first as ChartChipsBinding
                val intent = Intent(first.e.context, FullChartActivity::class.java)
                intent.putExtra("baseData", third as BaseData)
                val context = first.e.context
                // Outside a BaseMainActivity the tap starts nothing and the push manager is left
                // untouched.
                if (context is BaseMainActivity) {
                    second as ChartViewHolder
                    (second.pushManager.value as RealtimePushManager).doDetach = false
                    // The activity launcher's result handler sets the detach flag back on return.
                    (context.activityLauncher as ActivityResultLauncher<Intent>).launch(intent)
                }
            }
            5 -> {
                first as ChartViewHolder
                // Action 5 repeats the chip handling of action 2 for a ChartViewHolder and also
                // tracks the chosen period.
                val s = first.chips.chart
                val url0 = (third as List<*>).last() as ChartUrl
                val url1 = second as ChartUrl
                s.loadChart(url1, url0, null)
                val b2 = first.chips
                val index = b2.chipGroup.indexOfChild(v)
                val t = b2.chipGroup
                AndroidContextHolder.getChildViews(t).forEachIndexed { i, next ->
                    AndroidContextHolder.setChipSelected(next as Chip, i == index)
                    if (i == index) {
                        val period = ChartViewHolder.periodLabel(url1)
                        // Spaces in the period label become underscores, so a label "1 W" gives
                        // the suffix "chart_1_W".
                        val s2 = "chart_".plus(period.replace(" ", "_"))
                        val params = TrackingParams(mapOf(Pair("suffix", s2)))
                        // Throws if the holder has no fragment.
                        first.fragment!!.trackScreen(params)
                        ReviewStateViewModel.queryState.value = Ob.d_2.a.b().toString()
                    }
                }
            }
            6 -> {
                first as BannerTrackerHolder
                val tracker = (first.tracker.value) as ClickTracker
                second as BannerTag
                // The banner click is tracked before navigation, whichever way the banner then
                // opens.
                tracker.track(second.openxTag)
                third as ViewGroup
                val context = third.context
                // The container's context must be a BaseMainActivity, or the cast fails.
                val t = context as BaseMainActivity
                if (second.openExternal) {
                    BaseEncoder.openExternalUrl(t, second.targetUrl, 0L)
                } else {
                    // Non-external banners open as a one-item news detail list built from the
                    // dealer link type and the first title; an empty titles list makes first()
                    // throw.
                    BaseEncoder.openNewsDetail(t, ArrayList(listOf(NewsInfo(
                        second.dealerLinkType,
                        headline = second.titles.first() as String
                    ))), 0)
                }
            }
            7 -> {
                val out = first as BannerUrlHolder
                val opener = (out.urlOpener.value as UrlOpener)
                second as ActionBaseBinding
                // Action 7 always opens the tag's target in a custom tab.
                opener.openInCustomTab(second.e.context, (third as BannerTag).targetUrl)
            }
            8 -> {
                val tag = third as BannerTag
                first as PartnerBannerView
                // Action 8 passes the instrument and the tag to the partner banner's web view.
                first.openPartnerWebView(second as Instrument, tag)
            }
            9 -> {
                val context = first as FragmentActivity
                // Action 9 and the fallback build the same yes/no dialog and differ only in the
                // holder type and the codes passed to the button listeners.
                AlertDialog.Builder(context, 2132017155)
                    .setTitle(context.getString(R.string.news_overview_unselect_stream_title))
                    .setMessage(context.getString(R.string.news_overview_unselect_stream_message))
                    .setPositiveButton(
                        R.string.yes, B_2(2, second as NewsOverviewHolder, third as NewsOverviewViewModel))
                    .setNegativeButton(
                        R.string.no,
                        DialogClickListener(10)
                    )
                    .show()
            }
            else -> {
                val n = first as FragmentActivity
                AlertDialog.Builder(n, 2132017155)
                    .setTitle(n.getString(R.string.news_overview_unselect_stream_title))
                    .setMessage(n.getString(R.string.news_overview_unselect_stream_message))
                    .setPositiveButton(
                        R.string.yes, B_2(3, second as NewsOverviewSecondHolder, third as NewsOverviewViewModel))
                    .setNegativeButton(
                        R.string.no,
                        DialogClickListener(11)
                    )
                    .show()
            }
        }
    }
}
