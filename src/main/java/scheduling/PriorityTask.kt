package scheduling

/** A task with the future of its result. */
class PriorityTask(val future: Any)
