package app.task3;

import app.sync.Lock;

import app.taskbase.BaseTask;

/**
 * A lazily created singleton BaseTask that holds a HandlerExecutor.
 */
public final class TaskExecutor extends BaseTask {

	public final HandlerExecutor executor;
	public static volatile TaskExecutor instance;
	public static final Lock lock = new Lock(1);

	/**
	 * Sets up the TaskExecutor with a new HandlerExecutor.
	 */
	public TaskExecutor() {
		// Create the HandlerExecutor backing this instance:
		this.executor = new HandlerExecutor();
	}

	/**
	 * Returns the shared TaskExecutor, creating it on first use.
	 */
	public static TaskExecutor getInstance() {
		// Double-checked locking: the volatile field means a non-null read sees a fully built
		// instance.
		if (instance != null) {
			return instance;
		}

		synchronized (TaskExecutor.class) {
			// Checked again under the lock so that racing threads create only one instance.
			if (instance == null) {
				instance = new TaskExecutor();
			}
		}
		return instance;
	}

}
