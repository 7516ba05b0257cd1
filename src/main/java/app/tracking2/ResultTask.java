/*
 * Base class for the hierarchy tasks. It runs on AsyncTask, shares a holder whose source field the
 * subclasses read and write, and tells an optional TaskQueue when it finishes so the next task can
 * start.
 */
package app.tracking2;

import android.os.AsyncTask;

import app.mpeg.MpegPsSeeker;

import queue.TaskQueue;

public abstract class ResultTask extends AsyncTask {
    public final MpegPsSeeker holder;
    public TaskQueue listener;

    public ResultTask(MpegPsSeeker holder) {
        this.holder = holder;
    }

    /**
     * Subclasses that override this must call super. Otherwise currentTask stays set and the queue
     * never runs its next task.
     */
    public void dispatchResult(String path) {
        TaskQueue queue = this.listener;
        if (queue != null) {
            queue.currentTask = null;
            queue.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        // doInBackground must return a String or null, or this cast throws on the main thread.
        dispatchResult((String) obj);
    }
}
