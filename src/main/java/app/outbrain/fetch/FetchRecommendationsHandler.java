/*
 * Builds a GET request for one widget's recommendations, runs it synchronously on the calling
 * thread, and hands the outcome back to the main thread through Handler posts. run() assembles the
 * query from the widget's id and page url, the optional config, the advertising id, screen and
 * device details, the app version and stored privacy-consent strings. It then executes the request
 * through the OkHttp call wrapped by Firebase performance tracing. A successful body becomes a
 * RecommendationsResult that reportRecommendations caches, reports to the viewability service and
 * posts; failures are posted as a message or as the exception. StaticCache.entries is shared per
 * page url, so one response that enables apv changes the query of later requests for that url.
 */
package app.outbrain.fetch;

import app.request.ViewModelLazy;

import okhttp3.Request;
import app.http.DispatcherAdapter;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.prefs.AdHelper;

import app.cache.AdvertisingIdHolder;
import app.cache.MapHolder;
import app.cache.StaticCache;
import app.client.info.MultiAdapter;
import app.core2.TypedHolder;
import app.core3.WrapperAdapter;
import app.parcel.TaskRunnable;
import app.services.ServiceMap;
import app.tasks.TaskRegistry;
import app.util.LazyImpl;
import app.util.Logger2;
import app.util.RecommendationsResponse;
import app.util.RecommendationsResult;
import app.util.RequestInfo;
import app.util.ResponseStatus;
import app.util.Settings2;
import app.widget.util.NewsWidgetHelper;

import analytics.AnalyticsTracker;

import androidx.work.scheduler.ResourceProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each run() call is a separate fetch for the same widget, with a fresh rand value and the apv
 * flag current at that moment.
 */
public final class FetchRecommendationsHandler implements Runnable {

    public final Context context;
    /**
     * May be null; run() then leaves out the key and contextKV parameters.
     */
    public final Logger2 config;
    /**
     * Token map keyed by the widget's page url; each successful response overwrites that url's
     * entry.
     */
    public final MapHolder cache;
    public final MultiAdapter sessionState;
    public final LazyImpl widget;
    public final DispatcherAdapter httpClient;
    public final AnalyticsTracker logger;
    /**
     * Must already exist when the constructor runs; it receives every successful result together
     * with the request start time.
     */
    public final TypedHolder viewabilityService;

    /**
     * Constructor for FetchRecommendationsHandler
     * @param context required
     * @param widget required
     * @param configuration optional
     * @param cache required
     */
    public FetchRecommendationsHandler(
            Context context,
            LazyImpl widget,
            Logger2 configuration,
            MultiAdapter sessionState,
            MapHolder cache) {

        this.widget = widget;
        this.config = configuration;
        this.sessionState = sessionState;
        this.context = context;
        this.cache = cache;
        this.httpClient = ResourceProvider.createAdapter(context);
        this.logger = AnalyticsTracker.getInstance();


        // TypedHolder.instance has to be set before any handler is constructed; otherwise
        // construction fails here rather than later in reportRecommendations.
        TypedHolder instance = TypedHolder.instance;
        if (instance == null) {
            throw new RuntimeException("ViewabilityService Not initialized, call ViewabilityService.init() before calling getInstance");
        }
        this.viewabilityService = instance;
    }

    @Override
    public final void run() {
        AnalyticsTracker analyticsTracker = logger;
        // Taken before the URL is built and the call is made, so the time passed to
        // reportRecsReceived covers the whole fetch.
        final long _currentTimeMillis = System.currentTimeMillis();
        Uri.Builder queryString = new Uri.Builder();
        queryString.scheme("https");

        final LazyImpl widgetMock = widget;

        queryString.authority("odb.outbrain.com");

        queryString.appendPath("utils");
        queryString.appendPath("get");
        // widget.result is sent as widgetJSId, and widget.initializer is used as the page url and
        // as the key for StaticCache and the token cache.
        final String widgetId = (String) widgetMock.result;
        queryString.appendQueryParameter("widgetJSId", widgetId);

        Logger2 configMock2 = config;
        if (configMock2 != null) {
            queryString.appendQueryParameter("key", configMock2.tag);
        }

        // idx is always sent as 0.
        int configIdx = 0;
        queryString.appendQueryParameter("idx", Integer.toString(configIdx));

        queryString.appendQueryParameter("format", "vjnc");
        Random rand = new Random();
        // nextInt(10000) yields 0 to 9999, so the rand parameter varies between otherwise
        // identical requests.
        int id = rand.nextInt(10000);
        queryString.appendQueryParameter("rand", Integer.toString(id));
        queryString.appendQueryParameter("version", "5.1.4");

        // A url seen for the first time is stored as FALSE so the lookup below finds an entry;
        // only reportRecommendations turns it to true.
        HashMap entries = StaticCache.entries;
        String url = (String) widgetMock.initializer;
        if (!entries.containsKey(url)) {
            entries.put(url, Boolean.FALSE);
        }

        final boolean apv = (entries.get(url) == null) ? false : ((Boolean) entries.get(url)).booleanValue();
        if (apv) {
            queryString.appendQueryParameter("apv", "true");
        }

        queryString.appendQueryParameter("url", url);
        // getAdvertisingIdInfo blocks and the Play services library rejects calls from the main
        // thread, so run() has to execute on a worker thread; any of the caught failures leaves
        // adInfo null.
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
        }
        // Stored even when null, so readers of AdvertisingIdHolder see the result of the latest
        // attempt.
        AdvertisingIdHolder.advertisingInfo = adInfo;
        // Three cases: no info sends doo=true with api_user_id "na", limited tracking sends
        // doo=true with "null", otherwise doo=false with the real id.
        if (adInfo != null) {
            if (!adInfo.isLimitAdTrackingEnabled()) {
                queryString.appendQueryParameter("doo", "false");
                final String idStr = adInfo.getId();
                queryString.appendQueryParameter("api_user_id", idStr);
            } else {
                queryString.appendQueryParameter("doo", "true");
                queryString.appendQueryParameter("api_user_id", "null");
            }
        } else {
            queryString.appendQueryParameter("doo", "true");
            queryString.appendQueryParameter("api_user_id", "na");
        }

        queryString.appendQueryParameter("installationType", "android_sdk");
        queryString.appendQueryParameter("secured", "true");
        queryString.appendQueryParameter("ref", "https://app-sdk.outbrain.com/");
        Context context = this.context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                Display mockDisplay = wm.getDefaultDisplay();
                mockDisplay.getMetrics(displayMetrics);

                // Diagonal in inches from pixels and dpi, rounded to one decimal; e.g. 1080x2340
                // px at 400 dpi gives 2.7 and 5.85 inches, sqrt(41.5125) is about 6.44, sent as
                // dss=6.4.
                float widthInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
                float heightInches = (float) displayMetrics.heightPixels / displayMetrics.ydpi;
                double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
                BigDecimal bd = new BigDecimal(diagonalInches).setScale(1, RoundingMode.HALF_EVEN);
                queryString.appendQueryParameter("dss", bd.toString());
            }
        }

        String enc = "";
        try {
            enc = URLEncoder.encode(Build.MODEL, "utf-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        queryString.appendQueryParameter("dm", enc);
        // Only the size bits are kept; SCREENLAYOUT_SIZE_LARGE and XLARGE map to "tablet", while
        // small, normal and undefined map to "mobile".
        int sl = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String bc = (sl >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? "tablet" : "mobile";
        queryString.appendQueryParameter("deviceType", bc);
        queryString.appendQueryParameter("dos", "android");
        queryString.appendQueryParameter("platform", "android");

        String account = "";
        try {
            account = URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "utf-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        queryString.appendQueryParameter("dosv", account);

        // If the package lookup fails, app_ver is sent as an empty string.
        String str = "";
        try {
            str = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        queryString.appendQueryParameter("app_ver", str);
        queryString.appendQueryParameter("app_id", context.getPackageName());

        queryString.appendQueryParameter("rtbEnabled", "true");

        Context mockContext = context;
        SharedPreferences sp = AdHelper.getPreferences(mockContext);
        // The first consent string is sent only when the CMP-present flag is true, whatever the
        // string holds.
        boolean iabConsentPresent = sp.getBoolean("IABConsent_CMPPresent", false);
        if (iabConsentPresent) {
            String sId = (String) AdHelper.getPreferences(mockContext)
                    .getString("IABConsent_ConsentString", "");
            queryString.appendQueryParameter("cnsnt", sId);
        }
        SharedPreferences sp2 = AdHelper.getPreferences(mockContext);
        // Any non-null TC string is sent, even an empty one, unlike ccpa, gpp_sid and gpp below,
        // which need a non-empty value.
        String cnsntv2 = sp2.getString("IABTCF_TCString", null);
        if (cnsntv2 != null) {
            String str2 = AdHelper.getPreferences(mockContext)
                    .getString("IABTCF_TCString", null);

            queryString.appendQueryParameter("cnsntv2", str2);
        }
        String privacyData = AdHelper.getPreferences(mockContext)
                .getString("IABUSPrivacy_String", "");
        if (!privacyData.isEmpty()) {
            queryString.appendQueryParameter("ccpa", privacyData);
        }

        String sectionId = AdHelper.getPreferences(mockContext)
                .getString("IABGPP_HDR_Sections", "");
        if (!sectionId.isEmpty()) {

            queryString.appendQueryParameter("gpp_sid", sectionId);
        }

        String gpp = AdHelper.getPreferences(mockContext)
                .getString("IABGPP_HDR_GppString", "");
        if (!gpp.isEmpty()) {
            queryString.appendQueryParameter("gpp", gpp);
        }

        queryString.appendQueryParameter("va", "true");
        ServiceMap.getInstance();

        Logger2 configMock3 = config;

        // contextKV is added only when a config exists and its enabled flag is set.
        if (configMock3 != null && configMock3.enabled) queryString.appendQueryParameter("contextKV", "iron-source");
        // Created only when absent; later runs reuse the stored instance.
        if (WrapperAdapter.instance == null) {
            WrapperAdapter created = new WrapperAdapter(17, false);
            created.delegate = new NewsWidgetHelper(12);
            WrapperAdapter.instance = created;
        }
        // background color used by the widget theme
        int color = Color.rgb(16, 16, 16);
        // darkMode is "true" only when color equals Color.WHITE.
        String darkMode = "true";
        if (color != Color.WHITE) {
            darkMode = "false";
        }
        queryString.appendQueryParameter("darkMode", darkMode);
        queryString.appendQueryParameter("clientType", "11");

        String url2 = queryString.build().toString();
        Log.i("OBSDK", "calling url: " + url2);
        ViewModelLazy requestBuilder = new ViewModelLazy(2);
        requestBuilder.setUrl(url2);
        Request request = requestBuilder.build();
        // try-with-resources closes the response, and its body, on every return path; any
        // exception thrown here, including from reportRecommendations, reaches the catch at the
        // end.
        try (Response response = FirebasePerfOkHttpClient.execute(
                     httpClient.newCall(request))) {
            int httpStatusCode = response.code();
            ResponseBody responseBody2 = response.body();

            // A missing body is posted with TaskRunnable code 5 and the HTTP status, without
            // parsing anything.
            if (responseBody2 == null) {
                String msg = "Response body is null, status: " + httpStatusCode;
                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                mainThreadHandler.post(new TaskRunnable(5, this, msg));
                return;
            }
            // string() consumes the body once; both the error and the success branch work on this
            // copy.
            String responseBodyStr = responseBody2.string();
            if (!response.isSuccessful()) {
                RecommendationsResponse errorRecResponse = null;
                try {
                    // Strips a callback wrapper so the body parses as JSON, e.g.
                    // prefix({"response":{...}}) becomes {"response":{...}}.
                    String cleanedJson = responseBodyStr
                            .replace("outbrain.returnedError(", "")
                            .replace("})", "}");

                    JSONObject jsonObject = new JSONObject(cleanedJson);
                    JSONObject responseJson = jsonObject.optJSONObject("response");
                    if (responseJson != null) {
                        errorRecResponse = new RecommendationsResponse(responseJson);
                    }
                } catch (JSONException e) {
                    AnalyticsTracker.getInstance().recordException(e);
                }

                // With a parsed error the message joins status content, details and HTTP code;
                // without one, only the code is reported.
                String errorMessage;
                if (errorRecResponse != null) {
                    ResponseStatus status = (ResponseStatus) errorRecResponse.value;
                    errorMessage = status.content + " - details: " + status.details + " - http status: " + httpStatusCode;
                } else {
                    errorMessage = "Request failed with status: " + httpStatusCode;
                }

                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                mainThreadHandler.post(new TaskRunnable(5, this, errorMessage));
                return;
            }

            // optJSONObject returns null when "response" is absent, and that null is handed to
            // RecommendationsResult as is.
            JSONObject jsonObject = new JSONObject(responseBodyStr);
            JSONObject responseJson2 = jsonObject.optJSONObject("response");
            RecommendationsResult rec = new RecommendationsResult(responseJson2, (LazyImpl)widget);

            RequestInfo requestInfo = rec.requestInfo;
            String sourceId = requestInfo.sourceId;
            String publisherId = requestInfo.publisherId;

            // Page url and widget id overwrite the tracker's values only when non-null; publisher
            // and source ids are always overwritten.
            if (url != null) {
                analyticsTracker.pageUrl = url;
            }
            if (widgetId != null) {
                analyticsTracker.widgetJsId = widgetId;
            }
            analyticsTracker.publisherId = publisherId;
            analyticsTracker.sourceId = sourceId;

            reportRecommendations(_currentTimeMillis, rec);
        } catch (Exception e2) {
            analyticsTracker.logException("Error in FetchRecommendationsHandler: ", e2);
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(new TaskRunnable(4, this, e2));
        }
    }

    /**
     * Called from run() only after a successful parse; stores the token, updates the apv flag,
     * reports to the viewability service and finally posts the result to the main thread with
     * TaskRunnable code 3.
     */
    public final void reportRecommendations(long _currentTimeMillis, RecommendationsResult rec) {
        // Keyed by the same page url used for StaticCache, so a later lookup by url finds the
        // newest token.
        cache.map.put((String) widget.initializer, rec.requestInfo.token);
        TaskRegistry.queue.enqueue(new NewsWidgetHelper(9));

        // remember apv for this url once the response settings enable it
        Settings2 settings = rec.settings;
        Map<String, Boolean> map = StaticCache.entries;
        String initializer = (String) widget.initializer;

        Boolean flag = map.get(initializer);
        // The flag only moves from missing or false to true; once true, it is left alone whatever
        // later settings say.
        if (flag == null || !flag)
            if (settings.apv) {
                StaticCache.entries.put(initializer, true);
            }
        TypedHolder service =viewabilityService;
        // A viewability failure is only logged, so the result is still posted below.
        try {
            service.reportRecsReceived(_currentTimeMillis, rec);
        } catch (Exception e) {
            AnalyticsTracker.getInstance().logException("ViewabilityService - reportRecsReceived() - ", e);
        }
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new TaskRunnable(3, this, rec));
    }
}
