package ui.backgesture;

import backevent.BackEventCompat;

/**
 * Listen to the progress for a back gesture.
 */
public interface BackProgressListener {

    /**
     * Called when back gesture has started.
     */
    void onBackStarted(BackEventCompat backEvent);

    /**
     * Called on a progress update with back gesture.
     *
     * @param backEvent A BackEvent providing progress.
     */
    void onBackProgressed(BackEventCompat backEvent);

    /**
     * Called when back gesture has cancelled.
     */
    void onBackCancelled();

    /**
     * Called when back gesture has committed successfully.
     */
    void onBackInvoked();
}
