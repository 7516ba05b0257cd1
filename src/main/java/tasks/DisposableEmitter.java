/*
 * Observer, disposable and runnable in one object that bridges a scheduled subscription. Kind 0
 * wraps a CallableTask for a TaskObserver, and kind 1 wraps a Single for a SingleObserver; the
 * constructor used fixes the kind. run subscribes the wrapped task with this object, the upstream
 * disposable is kept in the AtomicReference this class extends, and events are forwarded
 * downstream. A separate resources slot holds another disposable, and dispose clears both.
 */
package tasks;

import disposables.Disposable;
import rx.disposable.ReferenceDisposable;

import helpers.DisposableHelper;

import reactive.Single;
import reactive.SingleObserver;
import reactive.TaskObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableEmitter extends AtomicReference implements TaskObserver, Disposable, Runnable, SingleObserver {
    public final int kind;
    public final Object downstream;
    /**
     * Second slot, separate from the AtomicReference value. SubscribeTask stores the scheduler's
     * handle here, while the upstream subscription lives in this object itself.
     */
    public final ReferenceDisposable resources;
    public final Object task;

    public DisposableEmitter(TaskObserver taskObserver, CallableTask callableTask) {
        this.kind = 0;
        this.downstream = taskObserver;
        this.task = callableTask;
        this.resources = new ReferenceDisposable(2);
    }

    @Override // reactive.TaskObserver
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // setOnce fills the AtomicReference slot with the upstream's disposable, which
                // isDisposed and dispose then consult.
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }

    @Override // disposables.Disposable
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override // disposables.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The upstream slot is disposed first, then resources, so one dispose call covers
                // both the subscription and the scheduled work.
                DisposableHelper.dispose(this);
                ReferenceDisposable reference = this.resources;
                DisposableHelper.dispose(reference);
                return;
            default:
                DisposableHelper.dispose(this);
                ReferenceDisposable reference2 = this.resources;
                DisposableHelper.dispose(reference2);
                return;
        }
    }

    /**
     * Neither onComplete nor onSuccess checks kind. Each assumes the downstream type that matches
     * the constructor used.
     */
    @Override // reactive.TaskObserver
    public void onComplete() {
        ((TaskObserver) this.downstream).onComplete();
    }

    @Override // reactive.TaskObserver
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((TaskObserver) this.downstream).onError(th);
                return;
            default:
                ((SingleObserver) this.downstream).onError(th);
                return;
        }
    }

    @Override // reactive.SingleObserver
    public void onSuccess(Object obj) {
        ((SingleObserver) this.downstream).onSuccess(obj);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Called by the scheduler, so the wrapped task is subscribed, and does its work, on the
        // scheduler's thread with this object as its observer.
        switch (this.kind) {
            case 0:
                ((CallableTask) this.task).subscribe(this);
                return;
            default:
                ((Single) this.task).subscribe(this);
                return;
        }
    }

    /**
     * Kind 1 constructor; resources starts out the same way as for kind 0.
     */
    public DisposableEmitter(SingleObserver singleObserver, Single single) {
        this.kind = 1;
        this.downstream = singleObserver;
        this.task = single;
        this.resources = new ReferenceDisposable(2);
    }
}
