/*
 * Bundles many deferred actions into one callable. The constructor captures four untyped slots and
 * a kind, and each invoke switches on the kind and casts the slots to the types that branch
 * expects. Depending on the kind, it builds a RecyclerView adapter or controller, removes a
 * fragment, fills an overview, or moves running work to the foreground and posts its notification.
 * Nothing is cached between calls, so each invoke of an adapter branch constructs a fresh
 * instance.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.foreground.SystemForegroundService
import app.adapter3.ViewTypeAdapter
import app.analysis.AnalysisAdapter
import app.arbitrage.index.IndexCalrolinFragment
import app.arbitrage.index.IndexListFragment
import app.charts.InstrumentListAdapter
import app.charts.ListHolderFragment
import app.charts.NewsListAdapter
import app.derivative.detail.DerivativeCalrolinFragment
import app.fragments.CommonShareCalrolinFragment
import app.fragments.NewsListFragment
import app.fragments.VideoListFragment
import app.instrument.feed.BalancesEstimatesAdapter
import app.instrument.feed.ExpandableVideoController
import app.instrument.feed.TabsAndNewsAdapter
import app.instrument.feed.VideoFeedAdapter
import app.news.ui.OverviewAdapter
import app.util3.BaseEncoder
import app.viewmodel.ExchangeRateCalrolinFragment
import analysis.detail.AnalysisDetailViewModel
import compat.ServiceStarter
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import ads.AdViewParams
import fund.instrument.FundInstrumentFragment
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.CallbackDetailFragment
import overview.base.BaseOverviewFragment
import ui.arbitrage.ArbitrageAdapter
import ui.arbitrage.index.IndexArbitrageAdapter
import ui.lowhigh.LowHighHeaderAdapter
import work.ForegroundUpdater
import work.WakeLockHelper
import work.foreground.ForegroundDispatcher
import work.request.ForegroundNotification
import work.request.WorkLogger
import work.scheduler.WorkProcessor
import work.scheduler.WorkerEntry
import java.util.UUID

/**
 * Callers must fill the slots in the exact order the chosen kind reads them. A slot of the wrong
 * type throws ClassCastException, and a null slot throws too unless the branch casts to a nullable
 * type, as kind 14 does for its third and fourth slots.
 */
class InstanceFactory(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * Returns Unit for kinds 0 and 14, null for kind 13 and the newly built object for every other
     * kind, so a caller that uses the result must know which kind it passed.
     */
    override fun invoke(): Any? {
        val mode = kind
        when (mode) {
            // Reads the stack manager first, then the fragment, a String and the NavTarget, all
            // passed straight to removeFragment.
            0 -> {
                (first as FragmentStackManager).removeFragment(
                    second as Fragment,
                    third as String,
                    fourth as NavTarget
                )
                return Unit
            }
            // Kinds 1, 2, 4, 6, 8, 11, 12 and the fallback read activity, fragment or source,
            // Lifecycle, then RecyclerView, in that order.
            1 -> {
                return ArbitrageAdapter(
                    first as FragmentActivity,
                    second as DerivativeCalrolinFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            2 -> {
                return BalancesEstimatesAdapter(
                    first as FragmentActivity,
                    second as BaseDetailInstrumentFragment<*, *>,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            // Kinds 3, 5, 9 and 10 instead read activity, Lifecycle, RecyclerView and the fragment
            // last, and kind 7 uses the same layout with a view model last.
            3 -> {
                return TabsAndNewsAdapter(
                    first as FragmentActivity,
                    second as Lifecycle,
                    third as RecyclerView,
                    fourth as NewsListFragment
                )
            }
            4 -> {
                val controller = ExpandableVideoController(
                    first as FragmentActivity,
                    second as CommonShareCalrolinFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
                // The controller is handed back already expanded.
                controller.expanded = true
                return controller
            }
            5 -> {
                return VideoFeedAdapter(
                    first as FragmentActivity,
                    second as Lifecycle,
                    third as RecyclerView,
                    fourth as VideoListFragment
                )
            }
            6 -> {
                return ViewTypeAdapter(
                    first as FragmentActivity,
                    second as ExchangeRateCalrolinFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            7 -> {
                return AnalysisAdapter(
                    first as FragmentActivity,
                    second as Lifecycle,
                    third as RecyclerView,
                    fourth as AnalysisDetailViewModel
                )
            }
            8 -> {
                return ListHolderFragment(
                    first as FragmentActivity,
                    second as FundInstrumentFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            9 -> {
                return InstrumentListAdapter(
                    first as FragmentActivity,
                    second as Lifecycle,
                    third as RecyclerView,
                    fourth as IndexListFragment
                )
            }
            10 -> {
                return NewsListAdapter(
                    first as FragmentActivity,
                    second as Lifecycle,
                    third as RecyclerView,
                    fourth as CallbackDetailFragment
                )
            }
            // Fully qualified because adapter.ViewTypeAdapter is a different class from the
            // app.adapter3.ViewTypeAdapter built for kind 6.
            11 -> {
                return adapter.ViewTypeAdapter(
                    first as FragmentActivity,
                    second as zentera.ViewTypeSource,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            12 -> {
                return IndexArbitrageAdapter(
                    first as FragmentActivity,
                    second as IndexCalrolinFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
            13 -> {
                // Moves the running work to the foreground and posts its notification.
                val worker = first as ForegroundUpdater
                val uid = second as UUID
                val request = third as ForegroundNotification
                val ctx = fourth as Context
                val idString = uid.toString()
                // Looks up the spec by the UUID's string form, which is also the key used for the
                // processor maps below.
                val spec = worker.specStore.findSpec(idString)
                // Throws when no spec is stored for the id or when the check on its state returns
                // true, so the foreground request must happen before the worker returns its
                // Result.
                if (spec == null || com.google.android.gms.ads.nonagon.signalgeneration.a_2.a(spec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val proc = worker.processor
                // Holding proc.lock makes the move between maps and the wake-lock setup atomic
                // with respect to other code that synchronizes on the same lock.
                synchronized(proc.lock) {
                    WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + idString + ") to the foreground")
                    // A null entry means the id is not enqueued with this processor, so the move
                    // and the service start are skipped, but the notification below is still sent.
                    val tracker = proc.enqueuedWorkers.remove(idString) as WorkerEntry?
                    if (tracker != null) {
                        // Creates and acquires the wake lock only when none is held, so several
                        // workers moved to the foreground share one lock.
                        if (proc.wakeLock == null) {
                            val wl = WakeLockHelper.create(proc.appContext, "ProcessorForegroundLck")
                            proc.wakeLock = wl
                            wl.acquire()
                        }
                        proc.foregroundWorkers.put(idString, tracker)
                        // The start intent carries a copy of the tracker's spec state along with
                        // the notification request.
                        val startIntent = ForegroundDispatcher.createStartIntent(proc.appContext, BaseEncoder.copyState(tracker.spec), request)
                        val appCtx = proc.appContext
                        // From API 26 the start goes through ServiceStarter.startForeground, while
                        // older releases call startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceStarter.startForeground(appCtx, startIntent)
                        } else {
                            appCtx.startService(startIntent)
                        }
                    }
                }
                // Runs after the lock is released and sends an ACTION_NOTIFY intent to
                // SystemForegroundService carrying the notification id, service type,
                // notification, spec id and generation.
                val specInfo = BaseEncoder.copyState(spec)
                val intent = Intent(ctx, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", request.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", request.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", request.notification)
                intent.putExtra("KEY_WORKSPEC_ID", specInfo.workSpecId)
                intent.putExtra("KEY_GENERATION", specInfo.generation)
                ctx.startService(intent)
                return null
            }
            14 -> {
                // Applies tab names first, then hands the overview adapter from the presenter the
                // groups, ad params and banner tag. The last two may be null, and the list casts
                // are unchecked, so wrong element types only surface when items are read.
                val frag = first as BaseOverviewFragment<*>
                frag.applyTabNames()
                val adapter: OverviewAdapter = frag.getPresenter().getDelegate()
                @Suppress("UNCHECKED_CAST")
                adapter.submitInstrumentList(second as List<InstrumentGroupWrapper>, third as List<AdViewParams?>?, fourth as BannerTag?)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 14, negatives included, builds this adapter. Its second
                // slot is calrolin.ExchangeRateCalrolinFragment, not the app.viewmodel class used
                // by kind 6.
                return LowHighHeaderAdapter(
                    first as FragmentActivity,
                    second as calrolin.ExchangeRateCalrolinFragment,
                    third as Lifecycle,
                    fourth as RecyclerView
                )
            }
        }
    }
}
