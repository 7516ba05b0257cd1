/*
 * Shows a full-screen, transparent dialog that pages through tips parsed from the remote-config
 * JSON under "tips_of_the_day" and remembers across launches how far the user got. The constructor
 * binds the views, drops tips of category notLoggedIn for a logged-in user and maps the stored
 * index, which counts positions in the unfiltered list, onto the filtered one. show() moves the
 * pager past that tip and can start a countdown the caller supplied. Every close runs through
 * dismiss(), which stores the furthest tip reached as an unfiltered index again. currentTipIndex
 * is the state these steps share.
 */
package mellenor

import ui.instruments.InstrumentListAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.DialogTipOfTheDayBinding
import de.oblefen.net.data.gson.MelleNor
import de.oblefen.net.data.gson.MelleNorList
import org.koin.core.context.GlobalContext
import logging.AppLog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tracking.TrackingAttributes
import tracking.TrackingInterceptor
import app.actions.PrefsStore
import util.ResourceProvider
import app.actions.RemoteConfigSetup
import account.deletion.TouchHandler
import linkhandling.LinksHandler
import app.account.AuthViewModel
import de.oblefen.net.R
import org.koin.core.component.get
import kotlin.math.max

/**
 * The activity must be a LifecycleOwner, or the cast in init throws. If it also implements
 * MelleNorListener it becomes listener; otherwise listener is null.
 */
class MelleNorDialog(context: Context, activity: Activity) : Dialog(context), KoinComponent {

    /**
     * Resolved lazily from the Koin instance that getKoin returns; resourceProvider is already
     * needed by screenName while the object is being built.
     */
    private val trackers: List<TrackingInterceptor> by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val storage: RemoteConfigSetup by inject()
    private val preferences: PrefsStore by inject()

    /** The preferences store, for the tip dialog's checked-change listener (app.web.CheckedChangeListener). */
    fun preferencesStore(): PrefsStore = preferences

    private val screenName: String = resourceProvider.getString(R.string.getid_tips_of_the_day_tracking)
    private val trackingEnabled: Boolean = true
    val binding: DialogTipOfTheDayBinding
    /**
     * Starts as a tips index from init. After show it holds the furthest pager position reached,
     * since only scrollToTip raises it. show resets it to -1 once the end was reached, and
     * markTipSeen reads it.
     */
    private var currentTipIndex: Int
    /**
     * Both are set by the caller. show starts the timer only when autoAdvanceMillis is above zero
     * and a timer is present, so both must be assigned before show.
     */
    var autoAdvanceTimer: CountDownTimer? = null
    var autoAdvanceMillis: Long = 0L
    /**
     * Updated by the login LiveData observer; the tip filter in init uses whatever value it holds
     * at that moment.
     */
    private var loggedIn: Boolean = false
    val listener: MelleNorListener? = activity as? MelleNorListener
    private val adapter: InstrumentListAdapter
    private val tips: ArrayList<MelleNor>

    init {
        get<AuthViewModel>().loggedInState.observe(activity as LifecycleOwner) { loggedIn = it }

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_of_the_day, null, false)

        // Throws with the resource name of any id the layout lacks, so a missing view fails here
        // rather than later.
        fun <T : View> requireView(id: Int): T =
                view.findViewById<T>(id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireView<View>(R.id.divider)
        val btnClose = requireView<ImageButton>(R.id.img_btn_close)
        val btnNext = requireView<ImageButton>(R.id.img_btn_to_next)
        val btnPrevious = requireView<ImageButton>(R.id.img_btn_to_prev)
        val countdownLayout = requireView<ConstraintLayout>(R.id.layout_countdown)
        val startPageLayout = requireView<ConstraintLayout>(R.id.layout_start_page)
        val rootNew = view as ConstraintLayout
        val melleNorIndicator = requireView<CircularProgressIndicator>(R.id.progress_indicator)
        val showTipsOnStartup = requireView<SwitchCompat>(R.id.switch_show_tips_on_startup)
        val textStartPageHeadline = requireView<TextView>(R.id.text_start_page_headline)
        requireView<TextView>(R.id.text_start_page_sub_headline)
        val tipsViewPager = requireView<ViewPager2>(R.id.tips_view_pager)

        binding = DialogTipOfTheDayBinding(
                rootNew,
                btnClose,
                btnNext,
                btnPrevious,
                countdownLayout,
                startPageLayout,
                rootNew,
                melleNorIndicator,
                showTipsOnStartup,
                textStartPageHeadline,
                tipsViewPager
        )

        // Index into the unfiltered remote list, written by markTipSeen; -1 when nothing was
        // stored.
        currentTipIndex = preferences.getInt("pref_key_last_tip_seen", -1)
        val loadedTips = loadTips()

        val validTips = arrayListOf<MelleNor>()
        var initialIndex = 0
        // Tips of category notLoggedIn are kept only for a logged-out user. Every other tip is
        // kept, and if it stood before the stored index it is counted in initialIndex, the
        // fallback used when the stored tip's text can't be found.
        loadedTips.forEachIndexed { index, tip ->
            if (tip.category == "notLoggedIn") {
                if (!loggedIn) {
                    validTips.add(tip)
                }
            } else {
                if (index < currentTipIndex) {
                    initialIndex++
                }
                validTips.add(tip)
            }
        }
        // Position of the last seen tip within the filtered list
        val lastSeenTip = loadedTips.getOrNull(currentTipIndex)
        // Example: loaded [A(notLoggedIn), B, C, D], stored index 2 and a logged-in user give
        // validTips [B, C, D] and initialIndex 1. C is found at 1, so currentTipIndex becomes 1;
        // with stored -1 and no match it becomes -1.
        val lastSeenIndex = validTips.indexOfFirst { it.text == lastSeenTip?.text }
        currentTipIndex = if (lastSeenIndex == -1) initialIndex - 1 else lastSeenIndex
        tips = ArrayList(validTips)
        adapter = InstrumentListAdapter(context, tips, TouchHandler(this, 1), LinksHandler(1, this))

        binding.tipsViewPager.adapter = adapter

        setContentView(binding.root)
        // When markTipSeen closes the dialog, isShowing is already false by the time this listener
        // runs, so the nested dismiss() records nothing a second time.
        setOnDismissListener { dismiss() }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val content = activity.window.findViewById<View>(android.R.id.content)
        // Bitmap.createBitmap throws when either size is zero, so the dialog must be built after
        // the activity's content has been laid out. The bitmap is filled with the overlay colour
        // and becomes the root background.
        val drawable = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888).let {
            Canvas(it).drawColor(context.getColor(R.color.overlayColor))
            BitmapDrawable(context.resources, it)
        }
        binding.rootNew.background = drawable

        binding.rootNew.setOnClickListener { dismiss() }

        binding.countdownLayout.visibility = View.GONE
        binding.countdownLayout.setOnClickListener { dismiss() }

        // The switch reads and writes the same key, defaulting to true, so its state carries over
        // between showings.
        binding.showTipsOnStartup.isChecked = preferences.getBoolean("pref_key_show_tips_on_startup", true)
        binding.showTipsOnStartup.setOnCheckedChangeListener { _, isChecked ->
            preferences.putBoolean("pref_key_show_tips_on_startup", isChecked)
        }
        binding.startPageLayout.setOnClickListener { dismiss() }

        binding.btnClose.setOnClickListener { dismiss() }

        // Targets are relative to the pager's current item. scrollToTip also raises
        // currentTipIndex, and an animated move to another page fires onPageScrolled, which stops
        // the countdown.
        binding.btnPrevious.setOnClickListener { scrollToTip(binding.tipsViewPager.currentItem - 1, true) }
        binding.btnNext.setOnClickListener { scrollToTip(binding.tipsViewPager.currentItem + 1, true) }

        binding.tipsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any movement between pages, by swipe or by animation, cancels auto-advance.
                if (positionOffset > 0.0f) {
                    cancelAutoAdvance()
                }
            }
        })

    }

    private fun loadTips(): ArrayList<MelleNor> {
        return try {
            val json = storage.remoteConfig.getString("tips_of_the_day")
            // Gson returns null for empty input, which yields an empty list below. Malformed JSON
            // or a type mismatch is logged and also gives an empty list, so show() then does
            // nothing.
            val melleNorList = Gson().fromJson(json, MelleNorList::class.java)
            melleNorList?.let { ArrayList(it) } ?: arrayListOf()
        } catch (e: JsonSyntaxException) {
            AppLog.log("Error reading getTipsOfTheDay")
            AppLog.logError(e)
            arrayListOf()
        } catch (e: ClassCastException) {
            AppLog.log("Error reading getTipsOfTheDay")
            AppLog.logError(e)
            arrayListOf()
        }
    }

    private fun markTipSeen() {
        try {
            // The tip recorded is the one before the furthest position reached. For example, a
            // position of 3 records tips[2]; max keeps index 0 when currentTipIndex is 0 or -1.
            val seenTip = tips[max(0, currentTipIndex - 1)]
            // Re-reads the remote list so the stored value counts positions in the unfiltered
            // list, as init expects. A text that isn't found stores -1.
            val seenIdx = loadTips().indexOfFirst { it.text == seenTip.text }
            preferences.putInt(seenIdx, "pref_key_last_tip_seen")
            // The dialog closes only here, after the index is saved. If any step above throws, the
            // exception is logged and this call leaves the dialog open.
            super.dismiss()
        } catch (e: Exception) {
            AppLog.logError(e)
        }
    }

    private fun scrollToTip(index: Int, animate: Boolean) {
        binding.tipsViewPager.setCurrentItem(index, animate)
        // currentTipIndex only grows, so paging back does not lower the tip that gets recorded.
        currentTipIndex = max(currentTipIndex, index)
    }

    fun showAndTrack() {
        super.show()
        // Takes the same monitor as the @Synchronized trackScreen; Java monitors are reentrant, so
        // the nested lock does not block.
        synchronized(this@MelleNorDialog) {
            trackScreen(screenName, null)
        }
    }

    override fun dismiss() {
        // Does nothing when the dialog isn't showing, or when the context is an Activity that is
        // both finishing and destroyed. Otherwise markTipSeen saves progress and closes.
        if (isShowing) {
            val activity = context
            if (activity is Activity) {
                val activityTyped: Activity = activity
                if (activityTyped.isFinishing && activityTyped.isDestroyed)
                    return
            }
            markTipSeen()
        }
    }

    fun cancelAutoAdvance() {
        autoAdvanceTimer?.let {
            it.cancel()
            binding.countdownLayout.visibility = View.GONE
        }
    }

    /**
     * Makes the inject() and get() calls above resolve from the globally started Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun show() {
        // With no tips the dialog is never shown, and nothing is tracked or stored.
        if (tips.size == 0) {
            return
        }

        showAndTrack()

        val currenctTime = System.currentTimeMillis()
        preferences.putLong("pref_key_tip_dialog_shown_time", currenctTime)

        if (tips.size == 1) {
            binding.btnNext.visibility = View.GONE
            binding.btnPrevious.visibility = View.GONE
        }
        // Once the last tip was reached the cycle restarts. From -1, the step below leads to
        // position 1 when there are several tips, or 0 for a single tip.
        if (currentTipIndex >= tips.size - 1) {
            currentTipIndex = -1
        }

        // Example: three tips and a currentTipIndex of 0 give position 2, which scrollToTip also
        // makes the new currentTipIndex.
        val jumpToTipIndex = if (tips.size > 1) currentTipIndex + 2 else currentTipIndex + 1
        scrollToTip(jumpToTipIndex, false)

        // The countdown layout becomes visible only when a timer actually starts;
        // cancelAutoAdvance hides it again.
        if (autoAdvanceMillis > 0L) {
            autoAdvanceTimer?.let {
                it.start()
                binding.countdownLayout.visibility = View.VISIBLE
            }
        }
    }

    @Synchronized
    fun trackScreen(assetName: String, attributes: TrackingAttributes?) {
        // Each injected tracker receives the screen; an empty name skips all of them.
        if (assetName.isNotEmpty() && trackingEnabled) {
            for (tracker in trackers) {
                tracker.trackScreen(assetName, attributes)
            }
        }
    }

}
