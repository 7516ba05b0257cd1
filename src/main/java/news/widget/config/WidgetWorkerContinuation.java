/*
 * Continuation that, on resume, stores the result and calls its owning worker's performWork with
 * itself.
 */
package news.widget.config;

import de.oblefen.net.widget.news.NewsWidgetWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetWorkerContinuation extends ContinuationImpl {
    public int[] appWidgetIds;
    public int count;
    public int index;
    public final NewsWidgetWorker owner;
    public Object result;
    public int step;
    public NewsWidgetWorker worker;
    public int label;

    public WidgetWorkerContinuation(NewsWidgetWorker newsWidgetWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = newsWidgetWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is kept in a field because performWork receives only this continuation.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performWork(this);
    }
}
