/*
 * Task that moves a CallableTask's subscription onto a Scheduler. The observer first receives a
 * DisposableEmitter, the emitter is then scheduled to subscribe the source, and the scheduler's
 * returned handle is stored in the emitter's resources.
 */
package tasks;

import base.BaseTask;

import disposables.Disposable;
import rx.disposable.ReferenceDisposable;

import helpers.DisposableHelper;

import reactive.Scheduler;
import reactive.TaskObserver;

public final class SubscribeTask extends BaseTask {
    public final CallableTask source;
    public final Scheduler subscriber;

    public SubscribeTask(CallableTask callableTask, Scheduler scheduler) {
        this.source = callableTask;
        this.subscriber = scheduler;
    }

    @Override // base.BaseTask
    public final void subscribeActual(TaskObserver taskObserver) {
        DisposableEmitter disposableEmitter = new DisposableEmitter(taskObserver, this.source);
        // onSubscribe comes before scheduling so the observer can dispose even before the
        // scheduled work starts.
        taskObserver.onSubscribe(disposableEmitter);
        Disposable disposable = this.subscriber.scheduleDirect(disposableEmitter);
        ReferenceDisposable reference = disposableEmitter.resources;
        // Storing the handle in resources lets a dispose of the emitter also reach the scheduled
        // run.
        DisposableHelper.replace(reference, disposable);
    }
}
