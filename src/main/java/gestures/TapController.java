package gestures;

/**
 * Something that reacts to taps on a view; the touch handler keeps the time of the last tap here
 * and whether the current one came within 300 ms of it.
 */
public abstract class TapController {
    public long lastTapTime;
    public boolean repeatedTap;

    public abstract void handleTap();
}
