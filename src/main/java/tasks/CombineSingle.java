/*
 * Single whose subscribe behavior depends on kind. Kind 0 subscribes a CallableTask through a
 * CompositeCallback. Kind 1 subscribes a SourceTask through a ResultCallback that also holds the
 * extra Single. Any other kind zips an array of Singles through a ZipCoordinator given the extra
 * MainActivity.
 */
package tasks;

import adapters.CompositeCallback;

import app.client.info.MultiAdapter;

import main.MainActivity;

import app.rx.ResultCallback;

import reactive.Single;
import reactive.SingleObserver;

import sources.SourceTask;

import zip.ZipCoordinator;

public final class CombineSingle extends Single {
    public final int kind;
    public final Object extra;
    public final Object source;

    public CombineSingle(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override // reactive.Single
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0:
                CompositeCallback compositeCallback = new CompositeCallback(this, false, 21, singleObserver);
                ((CallableTask) this.source).subscribe(compositeCallback);
                return;
            case 1:
                ResultCallback resultCallback = new ResultCallback(3, singleObserver, (Single) this.extra);
                ((SourceTask) this.source).subscribe(resultCallback);
                return;
            default:
                // For these kinds, source must be a Single array and extra a MainActivity; any
                // other type fails here with ClassCastException.
                Single[] sources = (Single[]) this.source;
                int length = sources.length;
                // Exactly one source skips the coordinator and is subscribed directly with a
                // wrapper. An empty array takes the coordinator path with length 0, so no source
                // is subscribed.
                if (length != 1) {
                    ZipCoordinator zipCoordinator = new ZipCoordinator(singleObserver, length, (MainActivity) this.extra);
                    singleObserver.onSubscribe(zipCoordinator);
                    // isDisposed is checked before each source, so once the coordinator reports
                    // disposed, the remaining sources are not subscribed.
                    for (int i = 0; i < length && !zipCoordinator.isDisposed(); i++) {
                        Single single = sources[i];
                        if (single == null) {
                            // A null entry reports a NullPointerException tagged with its index
                            // and stops the loop. Sources before it have already been subscribed.
                            zipCoordinator.innerError(new NullPointerException("One of the sources is null"), i);
                            return;
                        }
                        // Source i is paired with the coordinator's observer i.
                        single.subscribe(zipCoordinator.observers[i]);
                    }
                    return;
                }
                sources[0].subscribe(new CompositeCallback(25, singleObserver, new MultiAdapter(this, 20)));
                return;
        }
    }
}
