/*
 * A TrackingEvent for application lifecycle or internet-connection changes: the constructor's kind
 * picks the type string and its state picks the action.
 */
package app.consent;

public final class StateEvent extends TrackingEvent {

  public final int kind;

  /**
   * With kind 2, sourceName returns "view"; this constructor sets no type, action, comment or
   * category.
   */
  public StateEvent() {
    super();
    kind = 2;
  }

  @Override
  public final String sourceName() {
    switch (kind) {
      case 0:
        return "application";
      case 1:
        return "internetConnection";
      default:
        return "view";
    }
  }

  public StateEvent(int state, int kind) {
    super();
    this.kind = kind;
    // Kind 1 means connectivity with states 1 to 3, and any other kind is treated as application
    // with states 1 to 4. For example, (2, 1) gives internetConnection/lost and (4, 0) gives
    // application/crashed. Any other state reaches throw null, which raises NullPointerException.
    switch (kind) {
      case 1:
        this.type = "internetConnection";
        switch (state) {
          case 1:
            this.action = "established";
            break;
          case 2:
            this.action = "lost";
            break;
          case 3:
            this.action = "switchedInterface";
            break;
          default:
            throw null;
        }
        this.comment = EventParams.create(2, null, "comment");
        this.category = EventParams.create(3, null, "category");
        return;
      default:
        this.type = "application";
        switch (state) {
          case 1:
            this.action = "start";
            break;
          case 2:
            this.action = "enterBackground";
            break;
          case 3:
            this.action = "enterForeground";
            break;
          case 4:
            this.action = "crashed";
            break;
          default:
            throw null;
        }
        this.comment = EventParams.create(2, null, "comment");
        this.category = EventParams.create(3, null, "category");
        return;
    }
  }
}
