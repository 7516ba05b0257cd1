/*
 * Implements many callback interfaces in one class, and the integer kind picks how each callback
 * behaves. The callbacks encode payloads to bytes, pick Gson object constructors, create Firebase
 * components, set up banners, turn window insets into margins and log the outcome of SDK
 * initialization. A kind changes only the callbacks whose when branches name it. Every other
 * callback falls to its else branch, so any instance still answers all the interfaces.
 */
package app.integration

import app.ads.InitStatus
import app.banner.BannerListener2
import app.banner.BannerView
import app.common.ComponentRegistrarContext
import app.components.SdkEventListener
import app.config.ConfigHolder
import app.events.MessagingEvent
import app.json.JsonSerializer
import app.logging.AppLog
import app.preferences.PreferenceListener
import app.report.SettingsPayload
import app.request.RequestListener
import app.response.ResponseValue
import app.startup.InitListener
import app.transport.CallbackListener
import app.view.InsetsSnapshot
import app.view.ViewInsetsListener
import android.view.View
import android.view.ViewGroup
import com.elronex.banner.AppBannerPopup
import com.elronex.inbox.InboxDetailActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.s
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import de.oblefen.net.ui.activity.MainActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

/**
 * One adapter for several callback interfaces; [kind] selects what each callback does.
 */
class SwitchingCallbackAdapter(
    val kind: Int,
) : CallbackListener,
    BannerListener2,
    Continuation<Any?, Any?>,
    PreferenceListener,
    ObjectConstructor<Any?>,
    RequestListener,
    ViewInsetsListener,
    SdkInitializationListener,
    SdkEventListener,
    InitListener {

    // The given adapter is not used; this form always takes kind 21.
    constructor(other: SwitchingCallbackAdapter) : this(21)

    fun accept(input: Any?) {
        (input as ConfigHolder).config
    }

    /**
     * The task is ignored; the result depends only on kind.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        3 -> 403
        else -> -1
    }

    /**
     * Only kind 1 takes the first helper; every other kind, including 0, goes to the second.
     */
    override fun configure(view: BannerView, id: Int) = when (kind) {
        1 -> AppBannerPopup.e(view, id)
        else -> InboxDetailActivity.o(view, id)
    }

    /**
     * A kind other than 0 or 6 returns the input unchanged as a ResponseValue, and null or any
     * other type makes the cast throw.
     */
    override fun apply(input: Any?): Any = when (kind) {
        0 -> {
            val event = input as SettingsPayload
            // For kind 0 the payload is serialized to JSON text and then encoded as UTF-8 bytes.
            JsonSerializer.encoder.toJson(event).toByteArray(Charset.forName("UTF-8"))
        }
        6 -> {
            val event = input as MessagingEvent
            val encoder = s.a
            val out = ByteArrayOutputStream()
            // An IOException is swallowed here, so the bytes written before it, possibly none, are
            // returned.
            try {
                encoder.encode(event, out)
            } catch (e: IOException) {
            }
            out.toByteArray()
        }
        else -> input as ResponseValue
    }

    /**
     * Kinds 7 to 14 each map to one factory, and any other kind, including those used by other
     * callbacks, falls back to a().
     */
    override fun construct(): Any = when (kind) {
        7 -> ConstructorConstructor.c()
        8 -> ConstructorConstructor.i()
        9 -> ConstructorConstructor.o()
        10 -> ConstructorConstructor.s()
        11 -> ConstructorConstructor.b()
        12 -> ConstructorConstructor.r()
        13 -> ConstructorConstructor.h()
        14 -> ConstructorConstructor.f()
        else -> ConstructorConstructor.a()
    }

    /**
     * Kinds 16 to 18 choose among the transport registrar's factories, and 23 chooses the
     * installations registrar. Every other kind goes to the performance registrar.
     */
    override fun create(registrarContext: ComponentRegistrarContext): Any = when (kind) {
        16 -> TransportRegistrar.c(registrarContext)
        17 -> TransportRegistrar.b(registrarContext)
        18 -> TransportRegistrar.a(registrarContext)
        23 -> FirebaseInstallationsRegistrar.a(registrarContext)
        else -> FirebasePerfRegistrar.a(registrarContext)
    }

    override fun onApplyInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        // Only the top and bottom of the queried insets become margins, and the left and right
        // margins are left as they were.
        val insets = windowInsets.impl.insetsOf(519)
        // The view must sit in a parent whose layout params are MarginLayoutParams, or this cast
        // throws.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.top
        params.bottomMargin = insets.bottom
        // The params are assigned back so the view picks up the changed margins.
        view.layoutParams = params
        return InsetsSnapshot.CONSUMED
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        // A status that matches no InitStatus entry falls back to SUCCEEDED, so it is logged as
        // success and sets the flag.
        val resolved = InitStatus.values().firstOrNull { it.status == status } ?: InitStatus.SUCCEEDED
        if (resolved == InitStatus.SUCCEEDED) {
            AppLog.logger.tag("Pellerix")
            AppLog.logger.debug("SDK was initialized successfully")
            // The flag is set only on success; the error branch leaves it unchanged.
            MainActivity.isAdSdkInitialized = true
        } else {
            AppLog.logger.tag("Pellerix")
            AppLog.logger.error("Error during SDK initialization: $resolved")
        }
    }
}
