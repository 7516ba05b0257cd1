package async

/** A coroutine Job under the name the callbacks use. */
typealias Worker = kotlinx.coroutines.Job
