/*
 * Holds one provider's session state (configuration, consent inputs and result, queued events and
 * send status) that the tasks in this package read and change. Work goes through dispatch to the
 * shared AnalyticsManager queue; requestSend, for example, wraps a SendEventsTask. setActive
 * switches consent tracking on by reading the current IAB TCF values and registering a preference
 * listener, or off by clearing the result and unregistering. loadConsent turns the TCF preference
 * strings into consentResult: a two-digit prefix followed by one four-hex-digit group per
 * configured vendor.
 */
package app.consent;

import app.actions.CallbackDispatcher;
import app.bridge.TaggedHolder2;
import app.core3.WrapperAdapter;
import app.parcel.TaskRunnable;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Controller class holding the current session information and processing data.
 */
public final class SessionController {

    public final WrapperAdapter settings;
    public final Application app;
    public final AnalyticsProvider origin;
    public SdkConfig config;
    public CallbackDispatcher callback;
    public TaggedHolder2 store;
    public TaskRunnable consentInfo;
    public final String name;
    public final String version;
    public int policyVersion;
    public final SharedPreferences prefs;
    public boolean enabled = true;
    public boolean active = false;
    /**
     * Set to 2 when IABTCF_PolicyVersion is not an int, and to 3 when a consent string preference
     * has another type.
     */
    public int status = 1;
    public String consentBits = "0000000000";
    /**
     * Null while tracking is off or when the policy version is below 2.
     */
    public String consentResult = null;
    public final Handler mainHandler;
    public final PreferenceChangeListener prefListener;
    /**
     * While false, SendEventsTask does nothing.
     */
    public boolean sending = false;
    /**
     * Set by a forced send request that arrives during a running send; cleared when nothing is
     * left to send or the device is offline.
     */
    public boolean pending = false;
    public Thread sendThread = null;
    public JSONArray events = new JSONArray();
    /** Set until the first start has run (action 9 clears it instead of reloading the config). */
    public boolean justStarted = true;
    /** The network type last seen; cleared before a new send is requested. */
    public Level2 network;

    public SessionController(Application app, AnalyticsProvider origin, String name, String version, String extra) {
        // Created here but registered only while setActive has switched tracking on.
        this.prefListener = new PreferenceChangeListener(this, 0);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.origin = origin;
        this.app = app;
        this.name = name;
        this.version = version;
        this.policyVersion = 2;
        this.settings = new WrapperAdapter(origin);
        // The package name plus "_preferences" is where the IABTCF_ keys are read; mode 0 is
        // private.
        this.prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    /**
     * Returns "" both for a missing key and for a value stored with another type, which also sets
     * status 3.
     */
    public final String getPrefString(SharedPreferences prefs, String key) {
        try {
            return prefs.getString(key, "");
        } catch (ClassCastException e) {
            this.status = 3;
            return "";
        }
    }

    /**
     * Adds 2^(i + offset) for each entry equal to 1: [1, 0, 1] gives 5 with offset 0, and 1024 +
     * 4096 = 5120 with offset 10.
     */
    public static double bitsToValue(ArrayList<Integer> bits, Integer offset) {
        int value = 0;
        for (int i = 0; i < bits.size(); i++) {
            if (bits.get(i) == 1) {
                value = (int) (value + Math.pow(2, i + offset));
            }
        }
        return value;
    }

    /**
     * Each character becomes its digit value, and non-digit characters are skipped after printing
     * the exception, so "1a0" gives [1, 0] and null gives an empty list.
     */
    public static ArrayList<Integer> digitsToList(String input) {
        ArrayList<Integer> bits = new ArrayList();
        if (input != null) {
            for (int i = 0; i < input.length(); i++) {
                char digit = input.charAt(i);
                try {
                    bits.add(Integer.valueOf(String.valueOf(digit)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bits;
    }

    public final synchronized void dispatch(SafeTask task) {
        AnalyticsManager.getInstance().enqueue(task);
    }

    /**
     * When enabling, config must already be set, because loadConsent reads its vendor IDs.
     */
    public static void setActive(SessionController session, boolean enabled) {
        session.active = enabled;
        PreferenceChangeListener listener = session.prefListener;
        SharedPreferences prefs = session.prefs;
        if (enabled) {
            session.loadConsent(prefs);
            prefs.registerOnSharedPreferenceChangeListener(listener);
        } else {
            session.consentResult = null;
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    public final void loadConsent(SharedPreferences prefs) {
        // An empty or absent TC string leaves consentResult as it was.
        if (prefs.getString("IABTCF_TCString", "").length() != 0) {
            int policyVersion;
            try {
                policyVersion = prefs.getInt("IABTCF_PolicyVersion", 0);
            } catch (ClassCastException e) {
                this.status = 2;
                this.consentResult = null;
                return;
            }
            // An absent policy version reads as 0 and, like any value below 2, clears the result.
            if (policyVersion < 2) {
                this.consentResult = null;
                return;
            }
            ArrayList<Integer> vendorList = this.config.getVendorIds();
            // An empty vendor list returns without changing consentResult.
            if (vendorList.size() == 0) {
                return;
            }
            vendorList = this.config.getVendorIds();
            String vendorConsents = getPrefString(prefs, "IABTCF_VendorConsents");
            String vendorLegitimateInterests = getPrefString(prefs, "IABTCF_VendorLegitimateInterests");
            String purposeConsents = getPrefString(prefs, "IABTCF_PurposeConsents");
            String purposeLegitimateInterests = getPrefString(prefs, "IABTCF_PurposeLegitimateInterests");
            String specialFeaturesOptIns = getPrefString(prefs, "IABTCF_SpecialFeaturesOptIns");
            if (vendorList.size() != 0) {
                StringBuilder sb = new StringBuilder("01");
                Iterator iterator = vendorList.iterator();
                while (iterator.hasNext()) {
                    Integer vendorId = (Integer) iterator.next();
                    List purposes = new ArrayList();
                    List legitimatePurposes = new ArrayList();
                    // Vendor IDs are 1-based positions in the vendor strings; an ID outside the
                    // string gives that vendor no purposes.
                    int index = vendorId - 1;
                    if (index >= 0 && vendorConsents != null && index < vendorConsents.length()) {
                        if (String.valueOf(vendorConsents.charAt(index)).equals("1")) {
                            purposes = digitsToList(purposeConsents);
                        }
                    }
                    index = vendorId - 1;
                    if (index >= 0 && vendorLegitimateInterests != null && index < vendorLegitimateInterests.length()) {
                        if (String.valueOf(vendorLegitimateInterests.charAt(index)).equals("1")) {
                            legitimatePurposes = digitsToList(purposeLegitimateInterests);
                        }
                    }
                    // Special-feature opt-ins are not per vendor, so every vendor's group carries
                    // the same high bits.
                    ArrayList specialFeatures = digitsToList(specialFeaturesOptIns);
                    ArrayList combined = new ArrayList();
                    // A purpose counts when either consent or legitimate interest is 1: purposes
                    // [1, 0, 0] and interests [0, 0, 1] give [1, 0, 1].
                    int max = Math.max(purposes.size(), legitimatePurposes.size());
                    for (int i = 0; i < max; i++) {
                        int legitimate = 0;
                        int consented = (i >= purposes.size() || i < 0) ? 0 : ((Integer) purposes.get(i)).intValue();
                        if (i < legitimatePurposes.size() && i >= 0) {
                            legitimate = ((Integer) legitimatePurposes.get(i)).intValue();
                        }
                        combined.add(Integer.valueOf(((consented == 1 ? 1 : 0) == 0 && (legitimate == 1 ? 1 : 0) == 0) ? 0 : 1));
                    }
                    // purpose bits start at bit 0, special feature bits at bit 10
                    sb.append(String.format("%04X", new Object[]{Long.valueOf((long) (bitsToValue(combined, Integer.valueOf(0)) + bitsToValue(specialFeatures, Integer.valueOf(10))))}));
                }
                // Lowercased; SendEventsTask parses each group with radix 16, which accepts either
                // case.
                this.consentResult = sb.toString().toLowerCase(Locale.ROOT);
                return;
            }
        }
    }

    /**
     * Only queues the task, so the send decision happens later on the AnalyticsManager queue.
     */
    public final void requestSend(boolean force, boolean retry) {
        this.dispatch(new SendEventsTask(this, force, retry));
    }
}
