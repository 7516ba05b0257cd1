/*
 * Shared stateless task that, on every subscription, first hands the observer a no-op disposable
 * and then completes at once, with no other signal.
 */
package tasks;

import base.BaseTask;

import helpers.EmptyDisposable;

import reactive.TaskObserver;

public final class EmptyTask extends BaseTask {
    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override // base.BaseTask
    public final void subscribeActual(TaskObserver taskObserver) {
        taskObserver.onSubscribe(EmptyDisposable.INSTANCE);
        taskObserver.onComplete();
    }
}
