package app.state;

import app.taskbase.TaskState;

/**
 * Holds an index and its associated TaskState.
 */
public final class Slot {

	/**
	 * Both fields are public and mutable, so any holder may change them.
	 */
	public int index;
	public TaskState state;
}
