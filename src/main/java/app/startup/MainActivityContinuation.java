/*
 * Continuation state for a suspending MainActivity routine: each resume stores the result, marks
 * the flags and re-enters MainActivity.resumeSuspended with this object.
 */
package app.startup;

import app.coroutines.ContinuationImpl;

import de.oblefen.net.ui.activity.MainActivity;

public final class MainActivityContinuation extends ContinuationImpl {

    public final MainActivity activity;
    public Object result;
    public int resumeFlags;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = mainActivity;
    }

    public int pendingIndex;
    public int pendingCount;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the lower flag bits intact.
        this.resumeFlags |= Integer.MIN_VALUE;
        return MainActivity.resumeSuspended(this.activity, this);
    }
}
