/*
 * Puts several unrelated deferred actions behind one () -> Any?, so each can be passed around as a
 * plain function value, such as the lazy initializer for the tabs holder. target, arg1 and arg2
 * are untyped, and each branch casts them to what its kind expects, so a wrong combination fails
 * with ClassCastException only when invoke runs. A branch returns either a ViewHolder, Unit, the
 * callee's result (kind 3) or null (kind 6). Kinds other than 0 to 7 build a tabs holder for an
 * OverviewAdapter.
 */
package app.instrument.tabs

import app.serialization2.ActionFunction0
import app.flow.BaseMainActivity
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.commodity.CommodityCalrolinFragment
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.PushChannel
import de.oblefen.net.solremex.ActivateSolreMexInSettingsBottomSheetFragment
import de.oblefen.net.solremex.marketalerts.MarketAlertsFragment
import app.arbitrage.index.IndexCalrolinFragment
import app.actions.openInstrument
import overview.base.BaseOverviewFragment
import app.news.ui.OverviewAdapter
import androidx.core.content.PermissionChecker
import app.actions.InstrumentService
import app.actions.PushAlertManager
import databinding.InstrumentsLayoutInslineTabsBinding
import app.instruments.ui.TabsViewHolder
import work.ProgressUpdater
import androidx.work.impl.model.WorkProgress as ProgressEntry
import androidx.work.Logger
import androidx.work.Data as SdkRegistry
import ui.ToastHelper
import java.util.UUID

// Deferred action; kind selects which of the actions below runs on invoke().
class ThunkAction(val target: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) :
    () -> Any? {

    /**
     * Nothing is cached: invoking the same instance twice repeats the action, so kind 0 would
     * build a second holder. The lazy wrapper in InstrumentTabsAdapter is what limits it to one.
     */
    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                // For kind 0, target is the adapter, arg1 the RecyclerView used as the inflation
                // parent, and arg2 the callback given to the holder.
                val adapter: InstrumentTabsAdapter = target as InstrumentTabsAdapter

                // Inflating with the RecyclerView as parent but attachToRoot false gives the root
                // layout params that match that parent without adding the view to it; RecyclerView
                // attaches it later.
                val binding = InstrumentsLayoutInslineTabsBinding.bind(
                    adapter.inflater.inflate(R.layout.layout_tabs, arg1 as RecyclerView, false)
                )

                TabsViewHolder(binding, arg2 as Function0<*>).apply {
                    // The holder starts out non-recyclable so this one instance stays in use.
                    // InstrumentTabsAdapter.recycleChartHolder turns recycling back on.
                    this.setIsRecyclable(false)
                }
            }

            1 -> {
                // On Android 13 and above with notifications off, this must be a BaseMainActivity,
                // because the later branches cast it.
                val context: Context = this.target as Context
                // On Android 13 and above this stays false until POST_NOTIFICATIONS is granted and
                // notifications are on.
                val notificationsGiven: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
                val pushAlertManager: PushAlertManager = this.arg1 as PushAlertManager
                val onEnabled = this.arg2 as Function0<*>

                // Below Android 13 no runtime permission is needed for notifications
                if (notificationsGiven || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    pushAlertManager.setNotificationsEnabled(true)
                    val toast = context.getString(R.string.push_permission_alerts_reactivated)
                    ToastHelper.make(context, Toast.LENGTH_LONG, toast).show()
                    onEnabled()
                } else if (PermissionChecker.checkSelfPermission(
                        context as BaseMainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Same steps as the first branch, taken when notifications are reported off
                    // but the permission check passes.
                    pushAlertManager.setNotificationsEnabled(true)
                    val toast = context.getString(R.string.push_permission_alerts_reactivated)
                    ToastHelper.make(context, Toast.LENGTH_LONG, toast).show()
                    onEnabled()
                } else if (context.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // The system dialog is no longer shown; explain how to enable alerts in the settings
                    context.loginGate
                    val manager: FragmentManager = context.supportFragmentManager
                    // The sheet's action runs ActionFunction0 kind 4 with the activity.
                    ActivateSolreMexInSettingsBottomSheetFragment { ActionFunction0(context, 4)() }
                        .show(manager, "ActivateSolreMexInSettingsBottomSheetFragment")
                } else {
                    // Reached when no rationale should be shown, for example on a first request.
                    // If brokerageLauncher is null, nothing happens.
                    context.brokerageLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                // onEnabled runs only in the two branches that switch alerts on; the sheet and
                // permission-request branches return without calling it.
                Unit
            }

            2 -> {
                // For kind 2, arg1 is the instrument list and arg2 an optional Instrument, both
                // passed on with the headers.
                val fragment: CommodityCalrolinFragment = target as CommodityCalrolinFragment
                val adapter = fragment.adapter.getPresenter()
                // Headers come from a string array resource, copied into a new list.
                val headers: List<String> = fragment.resources.getStringArray(R.array.assets_arbitrage_commodity)
                    .toMutableList()

                adapter.updateAssets(
                    arg1 as List<Instrument>,
                    headers,
                    arg2 as Instrument?
                )
                Unit
            }

            3 -> {
                // Kind 3 returns whatever onChannelSelected returns, with target as the set, arg1
                // as the channel and arg2 as the fragment.
                MarketAlertsFragment.onChannelSelected(
                    target as Set<*>,
                    arg1 as PushChannel,
                    arg2 as MarketAlertsFragment
                )
            }

            4 -> {
                (arg1 as InstrumentService).openInstrument(
                    target as FragmentActivity,
                    arg2 as de.oblefen.net.data.model.Instrument
                )
                Unit
            }

            5 -> {
                // Like kind 2, but the headers come from arg2's resources rather than the
                // fragment's, and no selected instrument is passed.
                val fragment = this.target as IndexCalrolinFragment
                val adapter = fragment.adapter.getPresenter()
                val headers: List<String> = (arg2 as Context).resources.getStringArray(R.array.assets_arbitrage_index)
                    .toMutableList()
                adapter.updateIndexAssets(
                    arg1 as List<*>,
                    headers
                )
                Unit
            }

            6 -> {
                // Stores the progress of a running worker in the WorkDatabase.
                val target2: ProgressUpdater = this.target as ProgressUpdater
                val id: UUID = this.arg1 as UUID
                val idString = id.toString()
                val data: SdkRegistry = this.arg2 as SdkRegistry
                val message = String.format(
                    "Updating progress for %s (%s)", id, data
                )
                Logger.get().debug(
                    ProgressUpdater.TAG,
                    message
                )
                // The outer transaction covers both the state check and the insert, so the spec
                // cannot change state between the read and the write.
                target2.workDatabase.beginTransaction()
                try {
                    // A missing spec throws inside the try: the error is logged, the transaction
                    // ends without being marked successful, and the exception is rethrown.
                    val spec = target2.workDatabase.workSpecDao().getWorkSpec(idString)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of "
                                    + "Result."
                        )

                    // Progress is only stored while the work spec is running
                    if (spec.state == androidx.work.WorkInfo.State.RUNNING) {

                        val progress = ProgressEntry(idString, data)

                        // The DAO's insert runs in its own transaction, nested in the one above.
                        val dao = target2.workDatabase.workProgressDao()
                        dao.insert(progress)
                    } else {
                        // Any state other than RUNNING only logs a warning; no row is written, yet
                        // the transaction is still marked successful.
                        Logger.get().warning(
                            ProgressUpdater.TAG,
                            String.format(
                                "Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING "
                                        + "state.",
                                idString
                            )
                        )
                    }
                    // Reached only when the read and any insert finished without throwing;
                    // otherwise endTransaction in finally closes the transaction without
                    // committing it.
                    target2.workDatabase.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    Logger.get().error(
                        ProgressUpdater.TAG,
                        "Error updating Worker progress",
                        throwable
                    )
                    // Rethrown after logging, so the caller still sees the failure.
                    throw throwable
                } finally {
                    // Runs on every path, closing the transaction begun above whether it committed
                    // or not.
                    target2.workDatabase.endTransaction()
                }
                // This kind returns null, not Unit.
                null
            }

            7 -> {
                // For kind 7, arg1 is the news list and arg2 the ad list, which may hold null
                // entries; tab names are applied before both lists are submitted.
                val base = this.target as BaseOverviewFragment<*>
                base.applyTabNames()
                val adapter = base.getPresenter().getDelegate()
                val secondList = this.arg2 as List<ads.AdViewParams?>
                adapter.submitNewsList(this.arg1 as List<de.oblefen.net.data.model.NewsInfo>, secondList)
                Unit
            }

            else -> {
                // Any kind not listed above ends here, including negative values.
                val adapter = this.target as OverviewAdapter
                val binding = InstrumentsLayoutInslineTabsBinding.bind(
                    adapter.inflater.inflate(R.layout.layout_tabs, this.arg1 as RecyclerView, false)
                )
                // Same construction as kind 0, for an overview adapter.
                val holder = TabsViewHolder(binding, this.arg2 as (() -> Any?)?)
                // Starts out non-recyclable like the kind 0 holder.
                holder.setIsRecyclable(false)
                holder
            }

        }
    }

}
