/*
 * Task that pairs a source task with a Consumer and an Action. Each subscription wraps the
 * downstream observer and this task in a new PeekObserver and subscribes that to the source, so
 * nothing runs until subscribe.
 */
package tasks;

import base.BaseTask;

import callbacks.Action;
import callbacks.Consumer;

import observers.PeekObserver;

import reactive.TaskObserver;

public final class ChainedTask extends BaseTask {
    public final Action errorHandler;
    public final Consumer mapper;
    public final BaseTask source;

    public ChainedTask(BaseTask baseTask, Consumer consumer, Action action) {
        this.source = baseTask;
        this.mapper = consumer;
        this.errorHandler = action;
    }

    @Override // base.BaseTask
    public final void subscribeActual(TaskObserver taskObserver) {
        PeekObserver peekObserver = new PeekObserver(this, taskObserver);
        // Every subscriber gets its own PeekObserver, so no per-subscription state is shared
        // between subscribers.
        this.source.subscribe(peekObserver);
    }
}
