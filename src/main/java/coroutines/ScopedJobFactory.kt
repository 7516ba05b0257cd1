package coroutines

import kotlinx.coroutines.Job

/** A job that is a child of [parent] (none when null). */
fun ScopedJob(parent: Job?): ScopedJob = Job(parent)
