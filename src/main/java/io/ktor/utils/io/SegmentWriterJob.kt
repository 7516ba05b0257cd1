package io.ktor.utils.io

import kotlinx.coroutines.Job

/** A writer coroutine and the channel it writes (ktor's WriterJob): [a] the channel to read, [b] the job. */
class SegmentWriterJob(@JvmField val a: t_2, @JvmField val b: Job)
