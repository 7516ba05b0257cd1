/*
 * Opens URLs either in a reused Custom Tab or through a browsable ACTION_VIEW intent, after
 * appendAuthId adds the OS marker and auth id to URLs on the portal host. With a positive delay,
 * openUrl waits on an IO coroutine and then opens on the main thread. A Custom Tab with no
 * handling activity falls back to the browser path, and the auth client comes from Koin on first
 * use.
 */
package app.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import org.koin.core.context.GlobalContext
import de.oblefen.net.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UrlOpener(private val context: Context) : KoinComponent {

    /**
     * Every get() here resolves from the global Koin context, so Koin must be started before a
     * portal URL is first opened.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    private val authIdLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CmpClient>()
    }

    /**
     * Built once per instance, and each call overwrites the intent's data with the new URL.
     */
    private val tabsIntentLazy = lazy {
        CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(context, R.color.male_video_text))
            setShowTitle(true)
            setUrlBarHidingEnabled(true)
            setStartAnimations(context, R.anim.fade_in, R.anim.fade_out)
            setExitAnimations(context, R.anim.fade_in, R.anim.fade_out)
        }.build()
    }

    /**
     * delay is in milliseconds; zero or less opens the URL at once on the calling thread.
     */
    fun openUrl(url: String, externalApp: Boolean = false, delay: Long = 0) {
        if (delay > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(delay)
                launch(Dispatchers.Main) {
                    openInBrowser(url, externalApp)
                }
            }
        } else {
            openInBrowser(url, externalApp)
        }
    }

    /** The form the SSO login uses: the page opens in a custom tab of the given context. */
    fun openUrl(context: Context, url: String) = openInCustomTab(context, url)

    fun openInCustomTab(context: Context, url: String) {
        try {
            val contextUrl = appendAuthId(url)
            tabsIntentLazy.value.apply {
                intent.data = Uri.parse(contextUrl)
            }.run {
                context.startActivity(intent, startAnimationBundle)
            }
        } catch (e: ActivityNotFoundException) {
            // Passes the original url, so openInBrowser appends the auth id only once; externalApp
            // set to true makes it add NEW_TASK.
            openUrl(url, true)
        }
    }

    fun openInBrowser(url: String, externalApp: Boolean) {
        val contextUrl = appendAuthId(url)
        val uri = Uri.parse(contextUrl).let {
            if (contextUrl.startsWith("http://") || contextUrl.startsWith(
                    "https://"
                )
            ) it else Uri.parse("https://$contextUrl")
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE).let { context ->
            // Started from the application (the Koin instance's context), the browser needs a task of its own.
            if (externalApp || this.context !is Activity) context.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        // When no app can handle the intent, a toast is shown instead of starting an activity.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent, null)
        } else {
            ToastService.millis(context, 1, context.getString(R.string.open_page_failed))
                .show()
        }
    }

    fun appendAuthId(url: String): String {
        var contextUrl = url
        if (isPortalHost(contextUrl)) {
            // For a portal URL a/b?x=1 the result is a/b?x=1&spOs=a&spAuthId= followed by the id;
            // a URL without ? gets the parameters starting with ?.
            val hasParameters = contextUrl.contains("?")
            if (hasParameters) {
                contextUrl += "&spOs=a&spAuthId=" + authIdLazy.value.getAuthId()
            } else {
                contextUrl += "?spOs=a&spAuthId=" + authIdLazy.value.getAuthId()
            }
        }

        return contextUrl
    }

    private fun isPortalHost(url: String): Boolean {
        val uri = if (url.contains("://")) Uri.parse(url) else Uri.parse("https://$url")
        // A URL with no parsable host is never treated as a portal URL.
        val host = uri.host?.lowercase() ?: return false
        return (host == "news-portal.example" || host.endsWith(".news-portal.example")) &&
            !host.contains("g.news-portal.example")
    }
}
