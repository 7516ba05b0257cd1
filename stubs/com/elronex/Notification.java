// Stand-in for the push SDK's (com.elronex, not served) received notification.
package com.elronex;

import java.util.Date;
import java.util.Map;

public class Notification {
    private final String id;
    private final String title;
    private final String text;
    private final String mediaUrl;
    private final Date createdAtDate;
    private final Map<String, Object> customData;

    public Notification(String id, String title, String text, String mediaUrl, Date createdAtDate,
                        Map<String, Object> customData) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.mediaUrl = mediaUrl;
        this.createdAtDate = createdAtDate;
        this.customData = customData;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getText() { return text; }

    public String getMediaUrl() { return mediaUrl; }

    public Date getCreatedAtDate() { return createdAtDate; }

    public Map<String, Object> getCustomData() { return customData; }
}
