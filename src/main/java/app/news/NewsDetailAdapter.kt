/*
 * Adds two row kinds to PushAwareAdapter: an article header with a pro-news icon and left/right
 * paging arrows, and a web view that shows the article. onCreateViewHolder maps view types 119 and
 * 501 to these holders and sends every other type to the superclass. onBindViewHolder picks its
 * branch by the holder's class. Each branch fills the row from the first item of the matching
 * class in items, not from the item at position. The web view either renders a bundled HTML
 * template filled with article, theme and tracking values, or loads the article's special or
 * external URL.
 */
package app.news

import android.graphics.Color
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.callback.AdapterCallback
import app.charts.PushAwareAdapter
import androidx.databinding.DataBindingUtil
import app.instruments.ui.CmpSettingsBridge
import app.instruments.ui.PageStepListener
import app.instruments.ui.UrlRouterViewModel
import app.template.SessionType
import app.ui.binding.ImageRowBindingBase
import app.ui.binding.WebBinding
import app.web.ZeroWebViewClient
import de.oblefen.net.data.model.CommonViewType
import java.io.BufferedReader
import java.util.Date
import screen.ScreenUtil

class NewsDetailAdapter(
    activity: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
) : PushAwareAdapter(activity, lifecycleOwner, recyclerView) {

    /**
     * Row type constants, exposed to Java as plain fields; headerType, noneType and detailType
     * return three of them.
     */
    @JvmField val typeNone = -1
    @JvmField val typeHeader = 1
    @JvmField val typeArticle = 2
    @JvmField val typeWebView = 3
    @JvmField val typeDetail = 4

    /** The view type of the article's web view row. */
    val webViewType: Int get() = typeWebView

    /**
     * New items go through the superclass's addViewType.
     */
    override fun addItem(item: CommonViewType) = addViewType(item)


    fun headerType(): Int {
        return typeHeader
    }
    fun noneType(): Int {
        return typeNone
    }
    fun detailType(): Int {
        return typeDetail
    }

    /**
     * items.first throws NoSuchElementException when no item of the needed class exists, so a
     * header or web view holder may only be bound once its item has been added.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsDetailHeaderHolder -> {
                val header = items.first { it.javaClass == CommonViewType.PagingHeader::class.java } as CommonViewType.PagingHeader
                val title = header.headerName
                val isProNews = header.newsInfo?.isProNews == true
                val hasLeft = header.isNaviLeftEnabled
                val hasRight = header.isNaviRightEnabled
                val actionListener = holder
                val usedActivity = activity
                val binding = holder.binding
                // LeadingMarginSpan.Standard(indent, 0) indents only the first line of the title,
                // leaving room for the icon; the span covers index 0 to 1, so the title must not
                // be empty here.
                if (isProNews) {
                    // indent the first line of the title
                    binding.firstIcon.visibility = View.VISIBLE
                    val spannable = SpannableString(title)
                    spannable.setSpan(LeadingMarginSpan.Standard((ScreenUtil.getIndent(usedActivity)), 0), 0, 1, 0)
                    binding.titleView.text = spannable
                } else {
                    binding.firstIcon.visibility = View.GONE
                    binding.titleView.text = title
                }
                // INVISIBLE rather than GONE keeps a disabled arrow's space, so the title does not
                // shift between articles.
                binding.secondIcon.visibility = if (hasLeft) View.VISIBLE else View.INVISIBLE
                binding.thirdIcon.visibility = if (hasRight) View.VISIBLE else View.INVISIBLE

                // The left arrow passes 0 and the right arrow passes 1 to PageStepListener, both
                // with this holder.
                if (hasLeft) binding.secondIcon.setOnClickListener(PageStepListener(actionListener, 0))
                if (hasRight) binding.thirdIcon.setOnClickListener(PageStepListener(actionListener, 1))

                // Applies the binding changes now rather than on the next frame, so the row is
                // measured with its final content.
                binding.executePendingBindings()
            }
            is UrlRouterViewModel -> {
                val viewType = items.first { it.javaClass == CommonViewType.WebView::class.java } as CommonViewType.WebView
                val newsInfo = viewType.newsInfo
                val binding = holder.binding
                binding.webView.settings.apply {
                    javaScriptEnabled = true
                }
                binding.webView.settings.allowFileAccess = false
                binding.webView.settings.allowContentAccess = false
                binding.webView.settings.domStorageEnabled = true
                // An alpha of 1 out of 255 makes the background almost fully transparent.
                binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
                binding.webView.webViewClient = ZeroWebViewClient(holder, 3)

                // The bundled template is used only when both URLs are empty; otherwise the URL
                // branch below runs.
                if (newsInfo.externalUrl.isEmpty() && newsInfo.specialUrl.isEmpty()) {
                    val bookmarkStore = holder.settings
                    val dataStore = bookmarkStore.dataStore
                    val trackingConfig = bookmarkStore.trackingConfig
                    val context = bookmarkStore.context
                    val inputStream = context.assets.open("newsDetailTemplateMGID.html")
                    // use closes the reader after the whole asset has been read into one string.
                    val inpStream = inputStream.bufferedReader().use(BufferedReader::readText)
                    val templateHtml = SessionType(inpStream)
                    // The color marker inside the article text gets the same font color as the
                    // template: #e4e4e4 in dark mode, #444444 otherwise.
                    val htmlContent = newsInfo.text.replace("<!-- OSKAR_FONT_COLOR -->", if (dataStore.isDarkMode()) "#e4e4e4" else "#444444")
                    // Any exception while filling or rendering is logged, and html becomes an
                    // empty string, so the web view loads a blank page instead of the bind
                    // failing.
                    val html = try {
                        // put takes the value first and the placeholder name second.
                        templateHtml.put(if (dataStore.isDarkMode()) "#e4e4e4" else "#444444", "COLOR")
                        templateHtml.put(if (dataStore.isDarkMode()) "black" else "white", "BACKCOLOR")
                        templateHtml.put(if (dataStore.isDarkMode()) "#0083FF" else "#1D739C", "LINKCOLOR")

                        templateHtml.put(newsInfo.imageUrl, "NEWS_IMAGE_URL")
                        templateHtml.put(trackingConfig.getAuthId(), "AUTH_ID")
                        templateHtml.put(trackingConfig.gdprProperties.accountId, "ACCOUNT_ID")
                        templateHtml.put(trackingConfig.gdprProperties.property, "PROPERTY")
                        templateHtml.put(trackingConfig.gdprProperties.propertyId, "PROPERTY_ID")
                        templateHtml.put(newsInfo.category, "NEWS_CATEGORY")
                        // Sub-headline and author are wrapped in h3 markup only when they are
                        // non-blank; otherwise their placeholders are filled with an empty string.
                        templateHtml.put(if (newsInfo.subHeadline.isBlank()) "" else "<h3>" + newsInfo.subHeadline + "</h3>", "NEWS_SUB_HEADLINE")
                        templateHtml.put(if (newsInfo.author.isBlank()) "" else "<h3><span class=\"dateTime\">" + newsInfo.author + "</span></h3><br/>", "NEWS_AUTHOR")
                        // newsInfo.date is passed to Date(long), so it is read as milliseconds
                        // since the epoch.
                        templateHtml.put(DateFormatter.formatRelative(bookmarkStore.dataSource, Date(newsInfo.date), 14), "NEWS_DATE")
                        templateHtml.put(newsInfo.teaser, "NEWS_TEASER")
                        templateHtml.put(htmlContent, "NEWS_HTML_CONTENT")
                        templateHtml.put(context.packageName, "APP_NEXUS_PACKAGE_NAME")
                        templateHtml.put(trackingConfig.nullText, "GOOGLE_AD_ID")
                        templateHtml.put(bookmarkStore.buildTrackingUrl(newsInfo), "APP_NEXUS_KEYWORDS")
                        templateHtml.put(newsInfo.deepLink, "NEWS_DEEPLINK")
                        templateHtml.put(trackingConfig.euConsent, "CONSENT_STRING")
                        // " Debug" is removed from the version name, and a null version name
                        // becomes "".
                        templateHtml.put(
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                0
                            ).versionName?.replace(" Debug", "") ?: "", "APPLICATION_VERSION"
                        )
                        templateHtml.put(if (dataStore.isDarkMode()) "true" else "false", "DARK_MODE")
                        templateHtml.put(if (dataStore.isDarkMode()) "<DARK_WIDGET_ID>" else "<LIGHT_WIDGET_ID>", "DATA_WIDGET_ID")
                        templateHtml.render()
                    } catch (ex: Exception) {
                        Log.wtf("news detail template error", ex)
                        ""
                    }
                    // The bridge is registered under the name InterfaceFunctions only for template
                    // pages; the else branch removes it because a recycled web view may still
                    // carry it from an earlier bind.
                    binding.webView.addJavascriptInterface(CmpSettingsBridge(holder.portfolioStore), "InterfaceFunctions")
                    // A base URL gives the inline HTML an https origin instead of a data origin;
                    // the same value is used as the history URL.
                    binding.webView.loadDataWithBaseURL("https://newsapp.example", html, "text/html", "UTF-8", "https://newsapp.example")
                } else {
                    // specialUrl wins over externalUrl whenever it is non-empty.
                    val externalUrl = newsInfo.specialUrl.ifEmpty { newsInfo.externalUrl }
                    binding.webView.removeJavascriptInterface("InterfaceFunctions")
                    binding.webView.loadUrl(externalUrl)
                }

                binding.executePendingBindings()
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * View types 119 and 501 build this adapter's two holders; every other type is created by the
     * superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        119 ->  {
            val binding = DataBindingUtil.inflate<WebBinding>(inflater, 2131558679, parent, false, null)
            UrlRouterViewModel(activity, binding)
        }
        501 ->  {
            val binding = DataBindingUtil.inflate<ImageRowBindingBase>(inflater, 2131558627, parent, false, null)
            NewsDetailHeaderHolder(binding, AdapterCallback(this, 9))
        }
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
