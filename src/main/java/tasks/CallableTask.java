/*
 * Task that runs a Callable on each subscription and discards its return value. It then signals
 * onComplete, or onError with the thrown error, but only if the observer has not disposed in the
 * meantime.
 */
package tasks;

import base.BaseTask;

import rx.disposable.ReferenceDisposable;

import functions.EmptyRunnable;
import functions.Functions;

import java.util.concurrent.Callable;

import reactive.TaskObserver;

import v4.ErrorPlugins;

public final class CallableTask extends BaseTask {
    public final Callable callable;

    public CallableTask(Callable callable) {
        this.callable = callable;
    }

    @Override // base.BaseTask
    public final void subscribeActual(TaskObserver taskObserver) {
        EmptyRunnable emptyRunnable = Functions.EMPTY_RUNNABLE;
        // A fresh disposable for each subscription, handed out before the call so the observer can
        // cancel while the callable runs. Disposing cannot stop the callable; it only suppresses
        // the later terminal signal.
        ReferenceDisposable disposable = new ReferenceDisposable(emptyRunnable, 0);
        taskObserver.onSubscribe(disposable);
        try {
            this.callable.call();
        } catch (Throwable th) {
            com.bumptech.glide.c_2.T(th);
            if (!disposable.isDisposed()) {
                taskObserver.onError(th);
                return;
            } else {
                // An error that arrives after disposal is still passed to the global ErrorPlugins
                // hook instead of being dropped.
                ErrorPlugins.onError(th);
                return;
            }
        }
        // Same check on success: a disposed observer gets no onComplete.
        if (!disposable.isDisposed()) {
            taskObserver.onComplete();
        }
    }
}
