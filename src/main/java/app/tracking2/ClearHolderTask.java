/*
 * A background task that clears the holder's cached source. The next hierarchy comparison made by
 * HierarchyUpdateTask then starts with nothing cached. It returns null, which the base class
 * passes on when it advances the task queue.
 */
package app.tracking2;

import app.mpeg.MpegPsSeeker;

public final class ClearHolderTask extends ResultTask {
    @Override
    public final Object doInBackground(Object[] params) {
        this.holder.source = null;
        return null;
    }

    public ClearHolderTask(MpegPsSeeker holder) {
        super(holder);
    }
}
