/*
 * Gathers many unrelated callback implementations into one class whose instances each carry an
 * integer kind and a target object. Most methods read target and cast it to the one type they
 * need, so a call only works on an instance built around a matching target. The constructors set
 * kind and target, and onNavigate is the only method that branches on kind. The larger pieces are
 * an EBML block and integer-element parser that keeps its progress on the EbmlReader target,
 * reconnect and packet handling for a realtime transport, one-time ad session events, and
 * navigation for a bottom menu and a drawer.
 */
package app.adapter2

import accessibility.ViewAction
import adposition.Position
import adsession.AdSessionState
import app.view.InsetsListener
import app.view.ViewCompat2
import app.view.WindowInsetsSnapshot
import async.DispatcherRegistry
import async.Launcher
import boundary.BoundaryCasts
import callbacks.Callback
import compat.ComponentCallback
import config.Settings
import container.EbmlReader
import container.TrackEntry
import dates.DateListener
import dispatch.WorkerPool
import disposal.Handle
import drm.SessionEvent
import drm.SessionFactory
import events.EventHandler
import extractor.InputSource
import graphics.InsetValues
import handles.HandleRefs
import http.Client
import http.ClientBuilder
import jsbridge.JsBridge
import jsonconfig.JsonEmitter
import jsonconfig.JsonSettings
import kclass.LookupResult
import kotlinclass.ClassReader
import links.UrlOpener
import logging.LoggingHook
import media.MediaConstants
import media.ParsingException
import menu.MenuCallback
import menu.MenuHost
import metadata.FormatVersion
import metrics.FrameMetricsState
import names.ClassIdentifier
import app.ads.list.AdListener
import app.events.dispatch.ChipChangeHandler
import app.flow.ActivityResultDetacher
import app.flow.NavigationLoadTask
import observers.Downstream
import overview.MainOverviewFragment as OverviewFragment
import packets.Packet
import pageraccess.PageAccessibility
import reactive.ResultObserver
import realtime.ChannelSocket
import realtime.ConnectionManager
import realtime.ReconnectHandler
import shared.EncryptionData
import shared.ValueProvider
import sinks.ResultSink
import strings.TextUtil
import tasks.ReconnectTask
import timeline.DateUpdateTask
import timeline.TimelineFragment
import timeline.TimelineViewModel
import timeline.instrumentId
import transport.TransportError
import transports.Transport
import unnamed.SingleUseObserver
import urls.UrlLauncher
import util.CommonUtils
import webcompat.ProviderFactory
import webpage.WebPageFragment
import widgetsupport.SizeProvider

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.app.i_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView

import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.depots.DepotItemEditListener
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotObserver
import de.oblefen.net.depots.DepotDetailFragment2
import de.oblefen.net.depots.DepotOrderViewModel
import de.oblefen.net.ui.activity.MainActivity

import kotlin.jvm.internal.m_2

import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * An instance fits only the interfaces whose target type it was built with; calling any other
 * method casts target to a type it is not, and the cast throws.
 */
class MultiAdapter : ResultObserver,
	ProviderFactory, SizeProvider, InsetsListener, DepotItemEditListener, ViewAction, ComponentCallback, MenuCallback, UrlOpener,
	DateListener, EventHandler, AdListener, ChipChangeHandler {
	/**
	 * Set once by each constructor; read only by onNavigate and by the one-argument constructor to
	 * pick a branch.
	 */
	val kind: Int
	/**
	 * Held as Any? and cast on every use, so its runtime type decides which methods can run.
	 */
	var target: Any? = null

	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(target: Any?, kind: Int) {
		this.kind = kind
		this.target = target
	}

	constructor(settings: Settings, provider: ValueProvider) {
		kind = 26
		target = provider
	}

	/**
	 * Kind 15 is built around the callback; the cast to m_2 throws if the callback is not one.
	 */
	constructor(callback: Callback) {
		kind = 15
		target = callback as m_2
	}

	constructor(initial: Boolean) {
		kind = 22
		target = AtomicBoolean(initial)
	}

	/**
	 * For kind 11 the target is a counter starting at 0; every other kind gets a fresh
	 * FrameMetricsState, which unregisterFrameListener expects.
	 */
	constructor(kind: Int) {
		this.kind = kind
		target = when (kind) {
			11 -> AtomicInteger(0)
			else -> FrameMetricsState()
		}
	}

	override fun setResult(handle: Handle) {
		HandleRefs.assign((target as ResultSink).handleRef as AtomicReference<*>, handle)
	}

	override fun getSupportedFeatures2(): Array<String> {
		return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
	}

	override fun onNavigate(view: View): Boolean {
		when (kind) {
			13 -> {
				// The new page is one before the page of the view passed in, not of target's
				// pager: a view at item 3 gives 2. True is returned even when user input is
				// disabled and the page stays.
				val position = (view as ViewPager2).currentItem - 1
				val pager = (target as PageAccessibility).pager as ViewPager2
				if (pager.isUserInputEnabled) {
					pager.setCurrentItem(position, true)
				}
				return true
			}
			else -> {
				val drawerLayout = target as DrawerLayout
				val closed: Boolean
				// Closes only an open drawer whose lock mode is not 2; the result tells the caller
				// whether a close happened.
				if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
					closed = true
					drawerLayout.closeDrawer(view, true)
				} else {
					closed = false
				}
				return closed
			}
		}
	}

	/**
	 * Each WebView call here goes through the factory in target, and castTo turns the returned
	 * boundary object into the requested interface.
	 */
	override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
		return BoundaryCasts.castTo(
			WebViewProviderBoundaryInterface::class.java,
			(target as WebViewProviderFactoryBoundaryInterface).createWebView(
				view
			)
		) as WebViewProviderBoundaryInterface
	}

	fun handleEvent(event: SessionEvent) {
	}

	override fun getExtendedPadding(): Int {
		return (target as ExtendedFloatingActionButton).extendedPaddingStart
	}

	override fun onNavigationItemSelected(menu: MenuHost, item: MenuItem): Boolean {

		val listener = (target as BottomNavigationView).e

		// With e null the selection is ignored and false is returned.
		if (listener != null) {
			val detacher = listener as ActivityResultDetacher
			val title = item.title.toString()
			val activity = detacher.activity

			// A title that openMenuUrl handles stops here; otherwise a checked item is treated as
			// a reselect and an unchecked one as a switch of screen.
			if (!activity.openMenuUrl(title)) {
				if (item.isChecked) {
					// A reselect while the navigator is busy is ignored; otherwise the current
					// screen is reset by its type, and screens of other types are left alone.
					if (!activity.navigator.isBusy()) {
						val current = activity.navigator.getCurrentFragment()
						if (current is OverviewFragment) {
							current.reset(0)
						} else if (current is DepotDetailBaseFragment) {
							activity.openDepot("")
						} else if (current is DepotsMainFragment) {
							// reset tab
							current.binding?.pager?.setCurrentItem(0)
						}
					}
				} else {
					when (item.itemId) {
						R.id.action_board -> {
							activity.openBoard()
						}

						R.id.action_depot -> {
							activity.openDepot("")
						}

						R.id.action_watchlist -> {
							activity.openWatchlist()
						}

						R.id.action_market -> {
							activity.openMarkets(intArrayOf(2))
						}

						R.id.action_cryptos -> {
							// The crypto screen opens only when the remote flag
							// cryptos_tab_enabled is true; otherwise NavigationLoadTask is
							// launched on a scope of the shared worker pool.
							if (activity.remoteConfig().remoteConfig.getBoolean("cryptos_tab_enabled")) {
								activity.openCryptos()
							} else {
								val dispatcher = DispatcherRegistry.defaultDispatcher
								Launcher.launch(
									Launcher.scopeOf(
										WorkerPool.shared
									), null,
									null, NavigationLoadTask(activity)::invoke, 3
								)
							}
						}

						else -> {}
					}
				}
			}
		}
		// Always false, whichever screen was opened.
		return false
	}

	override fun setLazy(value: Any?) {
		(target as ResultSink).lazySet(value)
	}

	override fun get(): Any {
		// Each call builds a new Client whose builder carries the provider's logging hook.
		val hook = (target as ValueProvider).get() as LoggingHook
		val builder = ClientBuilder()
		builder.hooks.add(hook)
		return Client(builder)
	}

	override fun getHeight(): Int {
		return (target as ExtendedFloatingActionButton).measuredHeight
	}

	override fun getLayoutParams(): ViewGroup.LayoutParams {
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
		return ViewGroup.LayoutParams(-2, -2)
	}

	override fun getStatics(): StaticsBoundaryInterface {
		return BoundaryCasts.castTo(
			StaticsBoundaryInterface::class.java,
			(target as WebViewProviderFactoryBoundaryInterface).statics
		) as StaticsBoundaryInterface
	}
	
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot {
		
		val navigationView = target as NavigationView
		
		// The rect is created once and then reused, so later calls only overwrite its four values.
		if (navigationView.b == null) {
			navigationView.b = Rect()
		}
		navigationView.b.set(insets.left(), insets.top(), insets.right(), insets.bottom())

		val presenter = navigationView.i
		val top = insets.top()
		// Top padding changes only when the top inset differs from the stored one; it stays 0 when
		// the header has children or applyTopInset is off, so a top inset of 24 with an empty
		// header and applyTopInset on gives padding 24.
		if (presenter.topInset != top) {
			presenter.topInset = top
			val paddingTop = if (presenter.headerLayout.childCount > 0 || !presenter.applyTopInset) 0 else presenter.topInset
			val menuView = presenter.menuView
			menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
		}
		val menuView = presenter.menuView
		// Bottom padding follows the bottom inset on every call, keeping whatever top padding was
		// set.
		menuView.setPadding(0, menuView.paddingTop, 0, insets.bottom())
		ViewCompat2.dispatchInsets(presenter.headerLayout, insets)

		val impl = insets.impl
		// Drawing is turned off when the system insets are empty or a is null; the invalidation
		// posted next redraws with the new state.
		navigationView.setWillNotDraw(
			impl.systemInsets() == InsetValues.EMPTY || navigationView.a == null
		)
		navigationView.postInvalidateOnAnimation()
		return impl.consume()
	}
	
	
	override fun getWidth(): Int {
		val button = target as ExtendedFloatingActionButton
		// Example: width 200, collapsed padding 16 and extended paddings 8 and 8 give 200 - 32 + 8 + 8 = 184.
		return button.measuredWidth - button.getCollapsedPadding() * 2 + button.extendedPaddingEnd + button.extendedPaddingStart
	}
	

	fun onReconnect(error: TransportError?) {
		// Both outcomes clear reconnecting first; a failure schedules the next try and reports
		// reconnect_error with the error.
		val handler = (target as ReconnectTask).handler as ReconnectHandler
		if (error != null) {
			ConnectionManager.LOGGER.fine("reconnect attempt error")
			val manager = handler.manager
			manager.reconnecting = false
			manager.scheduleReconnect()
			handler.manager.emitEvent("reconnect_error", error)
		} else {
			ConnectionManager.LOGGER.fine("reconnect success")
			val manager = handler.manager
			// attempts is read before it is reset, so the reconnect event reports how many tries
			// were made: after three attempts it carries 3 while the backoff starts again from 0.
			val backoff = manager.backoff
			val attempts = backoff.attempts
			manager.reconnecting = false
			backoff.attempts = 0
			// Every namespace socket is refreshed by its key before the reconnect event is
			// emitted.
			for (entry in manager.namespaces.entries) {
				val key = entry.key as String
				val value = entry.value as ChannelSocket
				manager.refreshSocket(key)
				Objects.requireNonNull(value)
			}
			manager.emitEvent("reconnect", attempts)
		}
	}

	// Kind 28: a banner of an index list row opens its URL in the list's activity.
	override fun onAdClick(url: String) {
		app.actions.UrlOpener((target as app.charts.InstrumentListAdapter).activity).openUrl(url)
	}

	override fun openUrl(url: String) {
		UrlLauncher.open((target as WebPageFragment).host, url)
	}
	
	fun onPacket(packet: Packet): Boolean {
		val transport = target as Transport
		// The first packet moves readyState from 1 to 2, marks the transport writable and emits
		// open before the packet itself is handled.
		if (transport.readyState == 1) {
			transport.readyState = 2
			transport.writable = true
			transport.emit("open")
		}
		// A close packet sets readyState 3, emits close and returns false; every other type is
		// emitted as packet and returns true.
		if ("close" == packet.type) {
			transport.readyState = 3
			transport.emit("close")
			return false
		} else {
			transport.emit("packet", packet)
			return true
		}
	}
	
	fun onIgnored(event: SessionEvent) {}
	
	
	fun toJson(value: Any?): String {
		// The emitter writes into this buffer, and IOException is caught, so the returned string
		// holds whatever was written before any failure.
		val writer = StringWriter()
		try {
			val settings = target as JsonSettings
			val emitter = JsonEmitter(
				writer,
				settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues
			)
			emitter.write(value)
			emitter.finish()
			emitter.out.flush()
		} catch (e: IOException) {
		}
		return writer.toString()
	}
	
	
	fun loadClass(classId: ClassIdentifier, metadataVersion: FormatVersion): LookupResult? {
		// Nested names use '$' in binary form: package a.b with relative name Outer.Inner loads
		// a.b.Outer$Inner, and in the root package just Outer$Inner.
		val relativeName = TextUtil.replaceChar(
			classId.relativeName.unsafe.text,
			'.',
			'$'
		)
		val packageName = classId.packageName
		val loadedClass = CommonUtils.loadClassOrNull(
			if (!packageName.unsafe.isRoot()) "$packageName.$relativeName" else relativeName,
			target as ClassLoader
		)
		// Null when the loader has no such class or ClassReader returns null for it.
		if (loadedClass != null) {
			val binaryClass = ClassReader.create(loadedClass)
			if (binaryClass != null) {
				return LookupResult(binaryClass, 8)
			}
		}
		return null
	}
	
	/**
	 * Returns the end padding of the button, the same value getWidth adds.
	 */
	override fun getExtendedFabMargin(): Int {
		return (target as ExtendedFloatingActionButton).extendedPaddingEnd
	}
	
	override fun onComplete() {
	
	}
	
	// DepotItemEditListener
	override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
		val fragment = target as DepotDetailFragment2
		// Without a context the click does nothing, yet true is still returned, as in every other
		// case.
		fragment.context?.let { ctxt ->
			fragment.setOptionsResultFragmentListener()
			// For a web depot with no depot list loaded yet, a single-use observer waits for the
			// list and the load is started; once a list is there, or for other depot types, the
			// options open at once.
			if (fragment.depotType == DepotType.WEB_DEPOT.type) {
				if (DepotOrderViewModel.lastLoadedDepots.value == null) {
					val lastLoadedDepots = DepotOrderViewModel.lastLoadedDepots
					val observer = DepotObserver(fragment, instrument, ctxt, 0)
					lastLoadedDepots.observe(fragment.viewLifecycleOwner, SingleUseObserver(lastLoadedDepots, observer))
					fragment.viewModel.loadWebDepotOverview()
					
				} else
					DepotDetailFragment2.openEditOptions(fragment, instrument, ctxt)
			} else {
				DepotDetailFragment2.openEditOptions(fragment, instrument, ctxt)
			}
		}
		return true
	}
	
	override fun onError(error: Throwable) {
		
		val sink = target as ResultSink
		// The extraRef handle is released before the downstream observer receives the error.
		HandleRefs.release(
			sink.extraRef as AtomicReference<*>
		)
		(sink.observer as Downstream).onError(error)
		
	}
	
	fun getViewFactory(): SessionFactory {
		return target as SessionFactory
	}
	
	fun getUuid(): UUID {
		return MediaConstants.DEFAULT_UUID
	}
	
	fun getType(): Int {
		return 1
	}
	
	fun trackImpression() {
		val session = target as AdSessionState
		// After checkNotFinished, a session that is not started, or is finished, is started, and
		// any exception from start is swallowed so the checks below decide.
		CommonUtils.checkNotFinished(session)
		Objects.requireNonNull(session.configuration)
		if (!session.started || session.finished) {
			try {
				session.start()
			} catch (e: Exception) {
			}
		}
		// The impression is published only on a started, unfinished session and at most once; a
		// second call throws IllegalStateException.
		if (session.started && !session.finished) {
			if (session.impressionSent) {
				throw IllegalStateException("Impression event can only be sent once")
			}
			JsBridge.callMethod(
				session.publisher.getWebView(), "publishImpressionEvent"
			)
			session.impressionSent = true
		}
	}
	
	/**
	 * Reads one element's content by id. Ids 161 and 163 run a block state machine kept on the
	 * reader: blockState 0 reads the track number, 1 reads the header and sample sizes, 2 writes
	 * samples, so a call that enters with a later state skips the earlier steps. Other ids fill
	 * fields of the current track or the seek entry, and an id not listed throws.
	 */
	fun readBlock(id: Int, contentSize: Int, input: InputSource) {
		
		val reader = target as EbmlReader
		
		val tracks = reader.tracks
		if (id == 161 || id == 163) {
			val scratch = reader.scratch
			if (reader.blockState == 0) {
				val varintReader = reader.varintReader
				// The track number is a varint of up to 8 bytes; its length is kept because every
				// size below subtracts it from contentSize.
				reader.blockTrackNumber =
					varintReader.readValue(input, false, true, 8).toInt()
				reader.blockTrackNumberLength = varintReader.length
				reader.blockDurationUs = -9223372036854775807L
				reader.blockState = 1
				scratch.reset(0)
			}
			val track = tracks.get(reader.blockTrackNumber) as TrackEntry?
			if (track == null) {
				input.skipFully(contentSize - reader.blockTrackNumberLength)
				reader.blockState = 0
				return
			}
			Objects.requireNonNull(track.output)
			if (reader.blockState == 1) {
				// Three header bytes: two of timecode and one of flags; bits 1 and 2 of the flags
				// give the lacing, so flags 0x06 give lacing 3.
				reader.readScratch(input, 3)
				val lacing = (scratch.data[2].toInt() and 6) shr 1
				if (lacing == 0) {
					reader.blockSampleCount = 1
					val current = reader.blockSampleSizes
					// The size array is replaced only when too small, by one of double length or
					// at least the needed count.
					val sizes = if (current == null) {
						IntArray(1)
					} else if (current.size < 1) {
						IntArray(Math.max(current.size * 2, 1))
					} else {
						current
					}
					reader.blockSampleSizes = sizes
					// One sample fills the rest: contentSize 1000 with a 1-byte track number gives
					// 1000 - 1 - 3 = 996.
					sizes[0] = contentSize - reader.blockTrackNumberLength - 3
				} else {
					reader.readScratch(input, 4)
					// The fourth byte holds the sample count minus one, so 0x02 means three
					// samples.
					val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
					reader.blockSampleCount = sampleCount
					val current = reader.blockSampleSizes
					val sizes = if (current == null) {
						IntArray(sampleCount)
					} else if (current.size < sampleCount) {
						IntArray(Math.max(current.size * 2, sampleCount))
					} else {
						current
					}
					reader.blockSampleSizes = sizes
					if (lacing != 2) {
						if (lacing == 1) {
							// each size is a run of bytes that continues while a byte equals 255
							var sampleIndex = 0
							var totalSize = 0
							var headerSize = 4
							var lastIndex = 0
							while (true) {
								// Only count - 1 sizes are stored in the header; the last one is
								// derived afterwards from what remains.
								lastIndex = reader.blockSampleCount - 1
								if (sampleIndex >= lastIndex) {
									break
								}
								reader.blockSampleSizes[sampleIndex] = 0
								while (true) {
									val nextHeaderSize = headerSize + 1
									reader.readScratch(input, nextHeaderSize)
									val byteValue = scratch.data[headerSize].toInt() and 0xff
									reader.blockSampleSizes[sampleIndex] += byteValue
									val sampleSize = reader.blockSampleSizes[sampleIndex]
									headerSize = nextHeaderSize
									if (byteValue != 255) {
										totalSize += sampleSize
										sampleIndex++
										break
									}
								}
							}
							// Worked: contentSize 1000, a 1-byte track number and three samples
							// with size bytes 255, 10 then 50 give sizes 265 and 50, headerSize 7,
							// and a last size of 1000 - 1 - 7 - 315 = 677.
							reader.blockSampleSizes[lastIndex] =
								contentSize - reader.blockTrackNumberLength - headerSize - totalSize
						} else {
							// Any lacing other than 1, 2 or 3 throws here.
							if (lacing != 3) {
								throw ParsingException.malformed(
									null,
									"Unexpected lacing value: $lacing"
								)
							}
							// sizes are varints, each after the first stored as a signed difference
							var sampleIndex = 0
							var totalSize = 0
							var headerSize = 4
							var lastIndex = 0
							while (true) {
								lastIndex = reader.blockSampleCount - 1
								if (sampleIndex >= lastIndex) {
									break
								}
								reader.blockSampleSizes[sampleIndex] = 0
								var readPosition = headerSize + 1
								reader.readScratch(input, readPosition)
								// A first varint byte of zero has no length bit and throws, so the
								// loop below always finds a set bit within 8 steps.
								if (scratch.data[headerSize].toInt() == 0) {
									throw ParsingException.malformed(
										null,
										"No valid varint length mask found"
									)
								}
								var lengthIndex = 0
								var endPosition = readPosition
								var readValue = 0L
								// The count of leading zero bits gives the extra bytes: 0x40 has
								// one, so two bytes are read, and 0x40 0x05 give 5.
								while (lengthIndex < 8) {
									val lengthMask = 1 shl (7 - lengthIndex)
									if ((scratch.data[headerSize].toInt() and lengthMask) == 0) {
										lengthIndex++
										continue
									}
									endPosition = readPosition + lengthIndex
									reader.readScratch(input, endPosition)
									readValue = (scratch.data[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
									while (readPosition < endPosition) {
										readValue = (readValue shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
										readPosition++
									}
									if (sampleIndex > 0) {
										// Sizes after the first are signed: the bias 2^(7n+6) - 1
										// is subtracted, where n is the count of extra bytes, so a
										// one-byte 0xBF gives 63 - 63 = 0, the same size as the
										// previous sample.
										readValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
									}
									break
								}
								// A value outside Int range throws before it is narrowed.
								if (readValue < -2147483648L || readValue > 2147483647L) {
									throw ParsingException.malformed(
										null,
										"EBML lacing sample size out of range."
									)
								}
								var sampleSize = readValue.toInt()
								val sampleSizes = reader.blockSampleSizes
								// Each difference is added to the previous size: a previous size
								// 100 and difference -10 give 90.
								if (sampleIndex != 0) {
									sampleSize += sampleSizes[sampleIndex - 1]
								}
								sampleSizes[sampleIndex] = sampleSize
								totalSize += sampleSize
								sampleIndex++
								headerSize = endPosition
							}
							// As with the other lacing, the last sample takes whatever content is
							// left after the header and the other sizes.
							reader.blockSampleSizes[lastIndex] =
								contentSize - reader.blockTrackNumberLength - headerSize - totalSize
						}
					} else {
						// all samples share the same size
						val sampleSize = contentSize - reader.blockTrackNumberLength - 4
						// Integer division: contentSize 1000, a 1-byte track number and three
						// samples give 995 / 3 = 331 each.
						val count = reader.blockSampleCount
						Arrays.fill(sizes, 0, count, sampleSize / count)
					}
				}

				val data = scratch.data
				// data[0] is a signed byte, so the 16-bit timecode is signed: bytes 0xFF 0xFE give
				// -2, which is scaled and added to the cluster time.
				val timecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xff)
				val clusterTime = reader.clusterTimecodeUs
				reader.blockTimeUs = reader.scaleTimecode(timecode.toLong()) + clusterTime
				// Flag 1 when trackType is 2, or for id 163 when the top bit of the flags byte is
				// set; otherwise 0.
				reader.blockFlags =
					if (track.trackType != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
				reader.blockState = 2
				reader.blockSampleIndex = 0
			}
			// For id 163 each sample is written and committed at once, the i-th timed blockTimeUs
			// plus i times defaultSampleDurationNs / 1000, so index 2 with 20000000 ns adds 40000
			// µs; the state then returns to 0.
			if (id == 163) {
				while (reader.blockSampleIndex < reader.blockSampleCount) {
					val written = reader.writeSampleData(input, track, reader.blockSampleSizes[reader.blockSampleIndex])
					reader.commitSample(
						track,
						reader.blockTimeUs + reader.blockSampleIndex * track.defaultSampleDurationNs / 1000,
						reader.blockFlags,
						written,
						0
					)
					reader.blockSampleIndex++
				}
				reader.blockState = 0
				return
			}
			// For id 161 the samples are only written, each size replaced by the bytes written,
			// and blockState stays 2, which the 165 branch checks.
			while (reader.blockSampleIndex < reader.blockSampleCount) {
				val sizes = reader.blockSampleSizes
				sizes[reader.blockSampleIndex] = reader.writeSampleData(
					input,
					track,
					sizes[reader.blockSampleIndex]
				)
				reader.blockSampleIndex++
			}
			return
		}
		when (id) {
			165 -> {
				// Extra data is read only while the block is in state 2, and it is kept only when
				// blockAddId is 4 and the codec is V_VP9; otherwise it is skipped.
				if (reader.blockState == 2) {
					val track = tracks.get(reader.blockTrackNumber) as TrackEntry?
					if (reader.blockAddId == 4 && "V_VP9" == track!!.codecId) {
						val additionalData = reader.blockAdditionalData
						additionalData.reset(contentSize)
						input.readFully(additionalData.data, 0, contentSize, false)
						return
					}
					input.skipFully(contentSize)
				}
			}

			16877 -> {
				reader.requireTrack(id)
				val currentTrack = reader.currentTrack
				val addIdType = currentTrack.blockAddIdType
				// The extra data is kept only for the two listed blockAddIdType values; any other
				// type is skipped.
				if (addIdType != 1685485123 && addIdType != 1685480259) {
					input.skipFully(contentSize)
					return
				}
				currentTrack.blockAddIdExtra = ByteArray(contentSize)
				input.readFully(currentTrack.blockAddIdExtra, 0, contentSize, false)
			}

			16981 -> {
				reader.requireTrack(id)
				reader.currentTrack.strippedBytes = ByteArray(contentSize)
				input.readFully(reader.currentTrack.strippedBytes, 0, contentSize, false)
			}

			18402 -> {
				// Unlike the other track fields, these bytes are read before requireTrack is
				// called.
				val bytes = ByteArray(contentSize)
				input.readFully(bytes, 0, contentSize, false)
				reader.requireTrack(id)
				reader.currentTrack.cryptoData = EncryptionData(1, bytes, 0, 0)
			}

			21419 -> {
				// The ID is at most 4 bytes; it is right-aligned in a zeroed 4-byte buffer and
				// read as an unsigned int, so bytes 0x12 0x34 give 0x1234.
				if (contentSize < 0 || contentSize > 4) {
					throw ParsingException.malformed(
						null,
						"Unexpected SeekID size: $contentSize"
					)
				}
				val idBytes = reader.seekEntryIdBytes
				Arrays.fill(idBytes.data, 0.toByte())
				input.readFully(
					idBytes.data, 4 - contentSize, contentSize, false
				)
				idBytes.setPosition(0)
				reader.seekEntryId = idBytes.readUnsignedInt().toInt()
			}

			25506 -> {
				reader.requireTrack(id)
				reader.currentTrack.codecPrivate = ByteArray(contentSize)
				input.readFully(
					reader.currentTrack.codecPrivate, 0, contentSize, false
				)
			}

			30322 -> {
				reader.requireTrack(id)
				reader.currentTrack.projectionData = ByteArray(contentSize)
				input.readFully(
					reader.currentTrack.projectionData, 0, contentSize, false
				)
			}

			else -> throw ParsingException.malformed(
				null,
				"Unexpected id: $id"
			)
		}
	}

	/**
	 * Sets reader or current-track fields from integer elements by id; ids with a fixed supported
	 * value throw for any other, and ids not listed are ignored.
	 */
	fun handleIntegerElement(id: Int, value: Long) {
		val reader = target as EbmlReader
		when (id) {
			20529 -> if (value != 0L) {
				throw ParsingException.malformed(null, "ContentEncodingOrder $value not supported")
			}
			20530 -> if (value != 1L) {
				throw ParsingException.malformed(null, "ContentEncodingScope $value not supported")
			}
			131 -> {
				reader.requireTrack(id)
				reader.currentTrack.trackType = value.toInt()
			}
			136 -> {
				reader.requireTrack(id)
				reader.currentTrack.flagDefault = value == 1L
			}
			// Block duration, cue times and cluster time go through scaleTimecode, while the value
			// for 2807729 is stored raw as timecodeScale.
			155 -> reader.blockDurationUs = reader.scaleTimecode(value)
			159 -> {
				reader.requireTrack(id)
				reader.currentTrack.channelCount = value.toInt()
			}
			176 -> {
				reader.requireTrack(id)
				reader.currentTrack.pixelWidth = value.toInt()
			}
			179 -> {
				reader.requireCues(id)
				reader.cueTimesUs.add(reader.scaleTimecode(value))
			}
			186 -> {
				reader.requireTrack(id)
				reader.currentTrack.pixelHeight = value.toInt()
			}
			215 -> {
				reader.requireTrack(id)
				reader.currentTrack.number = value.toInt()
			}
			231 -> reader.clusterTimecodeUs = reader.scaleTimecode(value)
			238 -> reader.blockAddId = value.toInt()
			// The first position sets cuePositionSeen, and while it stays true further positions
			// are ignored.
			241 -> if (!reader.cuePositionSeen) {
				reader.requireCues(id)
				reader.cueClusterPositions.add(value)
				reader.cuePositionSeen = true
			}
			251 -> reader.hasReferenceBlock = true
			16871 -> {
				reader.requireTrack(id)
				reader.currentTrack.blockAddIdType = value.toInt()
			}
			16980 -> if (value != 3L) {
				throw ParsingException.malformed(null, "ContentCompAlgo $value not supported")
			}
			17029 -> if (value < 1L || value > 2L) {
				throw ParsingException.malformed(null, "DocTypeReadVersion $value not supported")
			}
			17143 -> if (value != 1L) {
				throw ParsingException.malformed(null, "EBMLReadVersion $value not supported")
			}
			18401 -> if (value != 5L) {
				throw ParsingException.malformed(null, "ContentEncAlgo $value not supported")
			}
			18408 -> if (value != 1L) {
				throw ParsingException.malformed(null, "AESSettingsCipherMode $value not supported")
			}
			// Stored as an absolute position: value 100 with segmentContentPosition 48 gives 148.
			21420 -> reader.seekEntryPosition = value + reader.segmentContentPosition
			21432 -> {
				val mode = value.toInt()
				reader.requireTrack(id)
				// Values not listed leave stereoMode unchanged; 1 and 3 map to 2 and 1.
				when (mode) {
					0 -> reader.currentTrack.stereoMode = 0
					1 -> reader.currentTrack.stereoMode = 2
					3 -> reader.currentTrack.stereoMode = 1
					15 -> reader.currentTrack.stereoMode = 3
					else -> {}
				}
			}
			21680 -> {
				reader.requireTrack(id)
				reader.currentTrack.displayWidth = value.toInt()
			}
			21682 -> {
				reader.requireTrack(id)
				reader.currentTrack.displayUnit = value.toInt()
			}
			21690 -> {
				reader.requireTrack(id)
				reader.currentTrack.displayHeight = value.toInt()
			}
			21930 -> {
				reader.requireTrack(id)
				reader.currentTrack.flagForced = value == 1L
			}
			21998 -> {
				reader.requireTrack(id)
				reader.currentTrack.maxBlockAdditionId = value.toInt()
			}
			22186 -> {
				reader.requireTrack(id)
				reader.currentTrack.codecDelayNs = value
			}
			22203 -> {
				reader.requireTrack(id)
				reader.currentTrack.seekPreRollNs = value
			}
			25188 -> {
				reader.requireTrack(id)
				reader.currentTrack.bitDepth = value.toInt()
			}
			30321 -> {
				reader.requireTrack(id)
				// Only 0 to 3 are taken, copied as they are; other values leave projectionType
				// unchanged.
				when (value.toInt()) {
					0 -> reader.currentTrack.projectionType = 0
					1 -> reader.currentTrack.projectionType = 1
					2 -> reader.currentTrack.projectionType = 2
					3 -> reader.currentTrack.projectionType = 3
					else -> {}
				}
			}
			2352003 -> {
				reader.requireTrack(id)
				reader.currentTrack.defaultSampleDurationNs = value.toInt()
			}
			2807729 -> reader.timecodeScale = value
			21945 -> {
				reader.requireTrack(id)
				// Range 1 and 2 are swapped to 2 and 1; other values leave colorRange alone.
				when (value.toInt()) {
					1 -> reader.currentTrack.colorRange = 2
					2 -> reader.currentTrack.colorRange = 1
					else -> {}
				}
			}
			21946 -> {
				reader.requireTrack(id)
				val transfer = when (value.toInt()) {
					1, 6, 7 -> 3
					16 -> 6
					18 -> 7
					else -> -1
				}
				// Unmapped transfer values leave colorTransfer as it was.
				if (transfer != -1) {
					reader.currentTrack.colorTransfer = transfer
				}
			}
			21947 -> {
				reader.requireTrack(id)
				// hasColorInfo is set even when the primaries map to no colour space and -1 comes
				// back.
				reader.currentTrack.hasColorInfo = true
				val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
				if (colorSpace != -1) {
					reader.currentTrack.colorSpace = colorSpace
				}
			}
			21948 -> {
				reader.requireTrack(id)
				reader.currentTrack.maxContentLuminance = value.toInt()
			}
			21949 -> {
				reader.requireTrack(id)
				reader.currentTrack.maxFrameAverageLuminance = value.toInt()
			}
			else -> {}
		}
	}
	
	
	fun unregisterFrameListener(activity: Activity) {
		
		val state = target as FrameMetricsState
		// Removes the first weak reference whose referent is this very activity, compared by
		// identity; the listener is removed from the window whether or not one was found.
		val references = state.activityRefs as ArrayList<Any?>
		val iterator = references.iterator()
		
		while (iterator.hasNext()) {
			val reference = iterator.next() as WeakReference<*>
			if (reference.get() === activity) {
				references.remove(reference)
				break
			}
		}
		activity.window.removeOnFrameMetricsAvailableListener(state.listener as i_2)
	}
	
	fun trackLoaded(settings: Settings) {
		val session = target as AdSessionState
		CommonUtils.checkStarted(session)
		Objects.requireNonNull(session.configuration)
		val properties = JSONObject()

		// If a property cannot be put, the error is logged and the loaded event is still published
		// with the properties set so far.
		try {
			properties.put("skippable", false)
			properties.put("autoPlay", false)
			properties.put("position", Position.STANDALONE)
		} catch (e: JSONException) {
			Log.e("OMIDLIB", "VastProperties: JSON error", e)
		}
		// The loaded event is published at most once; a second call throws IllegalStateException.
		if (session.loadedSent) {
			throw IllegalStateException("Loaded event can only be sent once")
		}
		JsBridge.callMethod(
			session.publisher.getWebView(), "publishLoadedEvent", properties
		)
		session.loadedSent = true
	}

	override fun onItemReselected(menu: MenuHost) {

	}
	
	override fun sendTimedEvent(integer: Int?, date: Date?) {
		// A null date is ignored; otherwise DateUpdateTask runs in the view model's viewModelScope
		// with the fragment's instrumentId.
		if (date != null) {
			val fragment = target as TimelineFragment
			val viewModel = fragment.viewModelLazy.value as TimelineViewModel
			val instrumentId = fragment.instrumentId
			Launcher.launch(
				viewModel.viewModelScope, null, null,
				DateUpdateTask(viewModel, false, date, instrumentId, null),
				3
			)
		}
	}
}
