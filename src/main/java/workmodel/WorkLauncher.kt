package workmodel

/** Starts work through its [processor]. */
class WorkLauncher(val processor: Any)
