/*
 * Packs one deferred call into a Runnable: a receiver, two values and an opcode are stored when it
 * is built, and run later switches on the opcode to cast them and invoke the matching routine.
 * Opcodes 0 to 28 each forward to one fixed call, while any other value runs a cancellable factory
 * that fills a future. Which stored value a branch reads as a1 or a2 depends on which constructor
 * built the instance, because the two constructors put their middle arguments into opposite
 * fields. Casts are not checked against the opcode at construction, so a wrong type only fails
 * when run is called.
 */
package app.dispatch

import ordering.OrderSource
import ordering.OrderFactory

import exchange.ExchangeRateViewModel

import inflater.InflaterHelper

import snapshot.Logger2
import snapshot.SdkRegistry
import snapshot.HomeItemList
import snapshot.NetworkMetricBuilder
import snapshot.Snapshot

import config.ConfigSnapshot

import service.ServiceController
import service.ServiceHolder
import service.ServiceConfig

import options.ConfigCode

import tracking.QueueTracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.J0_2
import androidx.fragment.app.d_2
import androidx.fragment.app.o_2
import androidx.fragment.app.x0_2
import androidx.viewpager2.widget.ViewPager2

import app.bridge.MainFragmentBinding
import app.bridge.Quota

import com.applovin.mediation.adapters.prebid.managers.MaxInterstitialManager
import com.elronex.ChannelTag
import com.elronex.ElroNex
import com.elronex.ElroNexHttpClient
import com.elronex.banner.AppBannerCarouselAdapter
import com.elronex.banner.AppBannerModule
import com.elronex.banner.AppBannerPopup
import com.elronex.banner.models.blocks.BannerBackground
import com.elronex.chat.ChatView
import com.elronex.inbox.InboxDetailActivity
import com.elronex.inbox.InboxDetailBannerCarouselAdapter
import com.elronex.listener.AppBannersListener
import com.elronex.listener.CompletionFailureListener
import com.elronex.listener.SubscribedCallbackListener
import com.elronex.listener.TagsMatcherListener
import com.elronex.manager.SubscriptionManagerADM
import com.elronex.manager.SubscriptionManagerFCM
import com.elronex.manager.SubscriptionManagerHMS
import com.elronex.service.TagsMatcher
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.g_2
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.adsbase.Ad_2
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.internal.a0_2
import com.startapp.sdk.internal.m1_2

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import factory.Factory

import loading.HomeLoadCoroutine

import future.FutureRequest

/**
 * Shared runnable for deferred actions; [opcode] selects which action runs with the captured values.
 */
class DispatchRunnable : Runnable {
	/**
	 * Picks the branch in run; every value outside 0 to 28 falls to the future-filling branch.
	 */
	@JvmField val opcode: Int
	/**
	 * Target of the call, cast per branch; in the default branch it is the AtomicBoolean
	 * cancellation flag.
	 */
	@JvmField val receiver: Any?
	@JvmField val argument: Any?
	@JvmField val extra: Any?

	@Suppress("unused")
	constructor(target: Any?, arg1: Any?, arg2: Context?, opcode: Int) {
		// Chosen when the last value is statically a Context: arg1 becomes argument (a1 in run)
		// and arg2 becomes extra (a2), so opcode 0 gets arg2 as its Context.
		this.opcode = opcode
		this.receiver = target
		this.argument = arg1
		this.extra = arg2
	}

	/**
	 * Stores the middle arguments the other way round: arg1 goes to extra (a2) and arg2 to
	 * argument (a1), so callers must order values to match this swap.
	 */
	@Suppress("unused")
	constructor(target: Any?, arg1: Any?, arg2: Any?, opcode: Int) {
		this.opcode = opcode
		this.receiver = target
		this.extra = arg1
		this.argument = arg2
	}

	/**
	 * Copies each field once into a local, then exactly one branch of the when runs.
	 */
	override fun run() {
		val t = receiver
		val a1 = argument
		val a2 = extra
		when (opcode) {
			0 -> SessionManager.b(t as SessionManager, a2 as Context?, a1 as PerfSession?)
			1 -> {
				val h = t as ExchangeRateViewModel
				val builder = Snapshot.newBuilder()
				// Makes the new builder mutable before the setter writes to builder.instance;
				// branches 1 to 3 differ only in which Snapshot field they set before send
				// receives a1 as the registry.
				builder.ensureMutable()
				Snapshot.setHomeItemList(builder.instance as Snapshot, a2 as HomeItemList?)
				h.send(builder, a1 as SdkRegistry?)
			}
			2 -> {
				val h = t as ExchangeRateViewModel
				val builder = Snapshot.newBuilder()
				builder.ensureMutable()
				Snapshot.setLogger(builder.instance as Snapshot, a2 as Logger2?)
				h.send(builder, a1 as SdkRegistry?)
			}
			3 -> {
				val h = t as ExchangeRateViewModel
				val builder = Snapshot.newBuilder()
				builder.ensureMutable()
				Snapshot.setNetworkMetric(builder.instance as Snapshot, a2 as NetworkMetricBuilder?)
				h.send(builder, a1 as SdkRegistry?)
			}
			4 -> MaxInterstitialManager.a(t as MaxInterstitialManager, a2 as Activity?, a1 as String?)
			5 -> {
				val h = t as Quota
				val level = InflaterHelper.level
				val state = (h.holder as ServiceHolder).state
				val option = state.configOption
				// Dispatches through the option's current target with fixed values; branch 8 has
				// the same shape with other values.
				option.dispatch(option.currentTarget(), 1022, ConfigCode(22))
			}
			6 -> (t as BiConsumer<String?, ConfigSnapshot?>).accept(a2 as String?, a1 as ConfigSnapshot?)
			7 -> {
				val h = t as ServiceController
				// Lists orders from a2 and wraps them as the tracker's queue; head and latest are
				// set only for a nonempty list, so an empty list leaves their earlier values in
				// place.
				val list = (a2 as OrderSource).listOrders()
				val parent = h.configOption
				val owner = parent.valueHolder
				val tracker = parent.queueTracker
				tracker.queue = OrderFactory.from(list)
				if (!list.isEmpty()) {
					tracker.head = list.get(0) as HomeLoadCoroutine?
					tracker.latest = a1 as HomeLoadCoroutine
				}
				// Resolve the current entry only once it has not been set yet
				if (tracker.current == null) {
					// findCurrent reads the queue and head assigned just above, so it has to come
					// after them.
					tracker.current = QueueTracker.findCurrent(
						owner,
						tracker.queue as OrderFactory?,
						tracker.head as HomeLoadCoroutine?,
						tracker.config as ServiceConfig?
					)
				}
				// Pushes the owner's current value to the tracker on every run, whether or not
				// current was just resolved.
				tracker.update(owner.currentValue())
			}
			8 -> {
				val h = t as MainFragmentBinding
				val level = InflaterHelper.level
				val state = (h.holder as ServiceHolder).state
				val option = state.configOption
				option.dispatch(option.currentTarget(), 1010, ConfigCode(9))
			}
			9 -> {
				val group = t as ViewGroup
				val effect = a1 as d_2
				// Ends the view transition on the group first, then hands the effect to a call
				// reached through its own fields.
				group.endViewTransition(a2 as View?)
				effect.c.a.c(effect)
			}
			10 -> {
				val host = a1 as o_2
				val inFragment = (t as J0_2).c
				val outFragment = (a2 as J0_2).c
				val transitionImpl = x0_2.a
				// The pop flag decides whose enter-transition callback is read
				if (host.o) {
					outFragment.getEnterTransitionCallback()
				} else {
					inFragment.getEnterTransitionCallback()
				}
			}
			// Opcodes 11 to 25 forward straight to static helpers, passing the receiver first and
			// then a2 before a1.
			11 -> ElroNex.W(t as ElroNex, a2 as Array<String>?, a1 as CompletionFailureListener?)
			12 -> {
				val cp = t as ElroNex
				ElroNex.K(cp, a2 as SharedPreferences?, a1 as JSONObject?)
			}
			13 -> ElroNexHttpClient.a(t as String?, a2 as JSONObject?, a1 as ElroNexHttpClient.ResponseHandler?)
			14 -> AppBannerCarouselAdapter.i(t as AppBannerCarouselAdapter, a2 as String?, a1 as LinearLayout?)
			15 -> {
				val h = t as AppBannerModule
				AppBannerModule.j(h, a2 as String?, a1 as AppBannersListener?)
			}
			16 -> {
				val h = t as AppBannerPopup
				AppBannerPopup.h(h, a2 as View?, a1 as ViewPager2?)
			}
			17 -> {
				val h = t as AppBannerPopup
				AppBannerPopup.c(h, a2 as BannerBackground?, a1 as ImageView?)
			}
			18 -> ChatView.a(t as ChatView, a2 as String?, a1 as ChatView?)
			19 -> {
				val h = t as InboxDetailActivity
				InboxDetailActivity.m(h, a2 as BannerBackground?, a1 as ConstraintLayout?)
			}
			20 -> InboxDetailActivity.j(t as InboxDetailActivity, a2 as View?, a1 as ViewPager2?)
			21 -> InboxDetailBannerCarouselAdapter.b(t as InboxDetailBannerCarouselAdapter, a2 as String?, a1 as LinearLayout?)
			22 -> SubscriptionManagerADM.a(t as SubscriptionManagerADM, a2 as Context?, a1 as SubscribedCallbackListener?)
			23 -> SubscriptionManagerFCM.b(t as SubscriptionManagerFCM, a2 as String?, a1 as SubscribedCallbackListener?)
			24 -> SubscriptionManagerHMS.a(t as SubscriptionManagerHMS, a2 as String?, a1 as String?)
			25 -> TagsMatcher.b(t as Map<*, *>?, a2 as ChannelTag?, a1 as TagsMatcherListener?)
			26 -> {
				val intent = a2 as Intent?
				val result = a1 as TaskCompletionSource<*>
				val service = t as g_2
				try {
					service.handleIntent(intent)
				} finally {
					// Completes the task with null even if handleIntent throws, so anyone waiting
					// on it is released; the exception still leaves run.
					result.setResult(null)
				}
			}
			// Opcodes 27 and 28 pass a1 before a2, the reverse of the helper calls above.
			27 -> a0_2.a(t as AdEventListener, a1 as Ad_2?, a2 as Context?)
			28 -> m1_2.a(t as BannerListener, a1 as View?, a2 as Context?)
			else -> {
				val future = a2 as FutureRequest
				val allocator = a1 as Factory
				// Skip when already cancelled
				if (!(t as AtomicBoolean).get()) {
					try {
						// Any Throwable from the factory, errors included, goes into the future
						// instead of out of run, so the thread running this never sees it.
						future.set(allocator.invoke())
					} catch (th: Throwable) {
						future.setException(th)
					}
				}
			}
		}
	}
}
