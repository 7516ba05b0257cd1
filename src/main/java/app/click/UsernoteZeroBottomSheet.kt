/*
 * A depot bottom sheet that shows one of several note variants read from remote config, with two
 * buttons. setupView parses the variant list, reuses the index stored in settings or picks and
 * stores a random one, then fills the labels and buttons and fires the variant's tracking pixel.
 * Whatever the outcome, it records when the sheet was last shown. Its three services are resolved
 * from Koin through KoinServiceProvider only on first use.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ClickTracker
import app.actions.PrefsStore
import app.actions.SettingsProvider
import app.logging.AppLog
import app.ui.binding.ButtonPairBinding
import base.viewmodel.SnackBarViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.oblefen.net.data.gson.Usernote
import de.oblefen.net.data.gson.UsernoteList
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import kotlin.random.Random

class UsernoteZeroBottomSheet : BaseDepotBottomSheetFragment<ButtonPairBinding>() {

    override var binding: ButtonPairBinding? = null
    override val assetName: String = "UsernoteZeroBottomSheetFragment"
    override val shouldTrack: Boolean = true

    /**
     * Resolves PrefsStore (kind 0); it is used only to record the last-shown time.
     */
    private val trackingOffset: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 0)
    )

    /**
     * Resolves ClickTracker (kind 1); it is used only to fire the chosen variant's tracking pixel.
     */
    private val textSize: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 1)
    )

    /**
     * Resolves SettingsProvider (kind 2), which supplies both the remote config and the settings
     * that hold the chosen variant index.
     */
    private val alignedTextSizes: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinServiceProvider(this, 2)
    )

    override val viewModel: SnackBarViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonPairBinding.inflate(inflater, container, false).apply {
            r(this@UsernoteZeroBottomSheet)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun setupView() {
        super.setupView()

        val settings = alignedTextSizes.value as SettingsProvider
        var variants: List<Usernote> = emptyList()
        // Malformed JSON or a wrong shape is logged and leaves variants empty instead of crashing
        // the sheet. A null parse result also ends up as an empty list.
        try {
            val gson: UsernoteList? = Gson().fromJson(
                settings.remoteConfigSetup.remoteConfig
                    .getString("usernote_zero_variants"),
                UsernoteList::class.java
            )
            variants = gson?.toList() ?: emptyList()
        } catch (ex: JsonSyntaxException) {
            AppLog.warn("Error reading Zero-Usernote variants")
            AppLog.logException(ex)
        } catch (ex: ClassCastException) {
            AppLog.warn("Error reading Zero-Usernote variant")
            AppLog.logException(ex)
        }

        val prefs = settings.getSettings()
        // Once an index is stored, every later show reuses it, so the user keeps seeing the same
        // variant. If the stored index falls outside the current list, for example 3 after the
        // config shrinks to two variants, getOrNull gives null and the sheet dismisses.
        val usernote: Usernote? = if (prefs.contains("pref_key_selected_usernote_zero_variant_index")) {
            variants.getOrNull(
                prefs.getInt(
                    "pref_key_selected_usernote_zero_variant_index",
                    0
                )
            )
        } else if (variants.isEmpty()) {
            null
        } else {
            // For example, three variants give an index of 0, 1 or 2. The index is saved before
            // use, so the next show takes the stored-index path.
            val randomIndex = Random.nextInt(variants.size)
            settings
                .getSettings()
                .putInt2(randomIndex, "pref_key_selected_usernote_zero_variant_index")
            variants[randomIndex]
        }

        // dismiss() does not return from this method: the last-shown time at the end is still
        // written even when no note is shown.
        if (usernote == null) {
            dismiss()
        }

        usernote?.let { note ->
            binding?.setLabel2Text(note.title)
            binding?.setLabel1Text(note.text)
            binding?.setPrimaryText(note.buttonA)
            // The primary button hands the note to a ClickHandler. The secondary button uses
            // ClickDispatcher kind 0, which only dismisses this sheet.
            binding?.primaryButton?.setOnClickListener(
                ClickHandler(0, this, note)
            )
            binding?.setSecondaryText(note.buttonB)
            binding?.secondaryButton?.setOnClickListener(
                ClickDispatcher(this, 0)
            )
            (textSize.value as ClickTracker).track(note.trackingPixel)
        }

        (trackingOffset.value as PrefsStore).putLong2(
            "pref_key_usernote_zero_last_shown",
            System.currentTimeMillis()
        )
    }
}
