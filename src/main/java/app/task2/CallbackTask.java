/*
 * AsyncTask base whose onPostExecute passes the String result to deliverResult; the base version
 * clears the listener's currentTask and calls its runNext, and does nothing when no listener is
 * set.
 */
package app.task2;

import app.bridge.MainFragmentBinding;
import app.deeplink.IncludedLayouts;

import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask {
    public IncludedLayouts listener;
    public final MainFragmentBinding state;

    public CallbackTask(MainFragmentBinding state) {
        this.state = state;
    }

    public void deliverResult(String result) {
        IncludedLayouts listener = this.listener;
        if (listener != null) {
            listener.currentTask = null;
            listener.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        // The background result must be a String or null, or this cast throws.
        deliverResult((String) obj);
    }
}
