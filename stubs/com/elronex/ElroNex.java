// Stand-in for the push/inbox SDK (com.elronex, not served): no push server, so nothing arrives; the
// channel's topics are listed here, and the subscription, its topics, attributes and the notifications
// delivered so far are kept on the device.
package com.elronex;

import android.content.Context;
import android.content.SharedPreferences;
import com.elronex.listener.TopicsListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElroNex {
    public static Context context;
    private static ElroNex instance;
    private final SharedPreferences prefs;

    private ElroNex(Context context) {
        prefs = context.getSharedPreferences("elronex", Context.MODE_PRIVATE);
    }

    public static synchronized ElroNex getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            instance = new ElroNex(context);
        }
        return instance;
    }

    public static synchronized void removeInstance() {
        instance = null;
    }

    /** A deferred refresh of the subscription; with no push server there is nothing to refresh. */
    public static void U(ElroNex elroNex) {}

    public boolean isSubscribed() { return prefs.getBoolean("subscribed", false); }

    public void subscribe() { prefs.edit().putBoolean("subscribed", true).apply(); }

    public void unsubscribe() { prefs.edit().putBoolean("subscribed", false).apply(); }

    public Set<String> getSubscriptionTopics() {
        return new HashSet<>(prefs.getStringSet("topics", Collections.emptySet()));
    }

    public void setSubscriptionTopics(String[] topics) {
        prefs.edit().putStringSet("topics", new HashSet<>(Arrays.asList(topics))).apply();
    }

    /** The channel's topics (id, name, description), as its push server would list them. */
    private static final String[][] TOPICS = {
        {"top-news", "Top-News", "Die wichtigsten Nachrichten des Tages"},
        {"dax-dow", "DAX und Dow Jones", "Die Zusammenfassung zum Handelsschluss"},
    };

    public void getAvailableTopics(TopicsListener listener) {
        List<ChannelTopic> topics = new ArrayList<>();
        for (String[] t : TOPICS) topics.add(new ChannelTopic(t[0], t[1], Collections.singletonMap("description", t[2])));
        listener.ready(topics);
    }

    /**
     * Received notifications, kept on the device as a JSON list ("notifications": id, title, text,
     * mediaUrl, createdAt in ms, customData); with no push server, only a delivery stored there shows.
     */
    public List<Notification> getNotifications() {
        List<Notification> out = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(prefs.getString("notifications", "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject n = all.getJSONObject(i);
                JSONObject data = n.optJSONObject("customData");
                Map<String, Object> customData = new HashMap<>();
                if (data != null) for (java.util.Iterator<String> k = data.keys(); k.hasNext(); ) { String key = k.next(); customData.put(key, data.get(key)); }
                out.add(new Notification(n.optString("id"), n.optString("title", null), n.optString("text"), n.optString("mediaUrl", null),
                        new Date(n.optLong("createdAt")), customData));
            }
        } catch (JSONException e) {
            return out;
        }
        return out;
    }

    private JSONObject attributes() {
        try {
            return new JSONObject(prefs.getString("attributes", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public Object getSubscriptionAttribute(String key) {
        return attributes().opt(key);
    }

    public void setSubscriptionAttribute(String key, String value) {
        JSONObject all = attributes();
        try {
            all.put(key, value);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString("attributes", all.toString()).apply();
    }

    public void pushSubscriptionAttributeValue(String key, String value) {
        JSONObject all = attributes();
        JSONArray values = all.optJSONArray(key);
        if (values == null) values = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            if (value.equals(values.optString(i))) return;
        }
        values.put(value);
        try {
            all.put(key, values);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString("attributes", all.toString()).apply();
    }

    public void pullSubscriptionAttributeValue(String key, String value) {
        JSONObject all = attributes();
        JSONArray values = all.optJSONArray(key);
        if (values == null) return;
        JSONArray kept = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            if (!value.equals(values.optString(i))) kept.put(values.opt(i));
        }
        try {
            all.put(key, kept);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString("attributes", all.toString()).apply();
    }

    /** The session state changed (active or not); the stand-in keeps no session. */
    public static void M(ElroNex owner, boolean active) {
    }
}
