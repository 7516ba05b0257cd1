package app.consent;

import java.util.ArrayList;
import java.util.List;

/**
 * An audience-measurement event: type and action name it (identifier "type.action"), with
 * optional comment, category and parameters; the session fills in id, state and the application.
 * impressionUrls are the tracker URLs of an event that stands for an ad impression.
 */
public abstract class TrackingEvent {
  public String type;
  public String action;
  public Object comment;
  public Object category;
  public Object parameters;
  public Object id;
  public Object state;
  public Object application;
  public final List<String> impressionUrls = new ArrayList<>();

  /** The source the event is reported under ("application", "internetConnection", "view"). */
  public abstract String sourceName();

  public String identifier() {
    return type + "." + action;
  }
}
