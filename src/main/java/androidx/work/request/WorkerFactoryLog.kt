/*
 * Holds the tag WorkLogger.tagWithPrefix builds from "WorkerFactory".
 */
package androidx.work.request

object WorkerFactoryLog {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("WorkerFactory")
}
