package work

import android.content.Context
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.instrument.tabs.ThunkAction
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

/**
 * WorkManager's WorkProgressUpdater (androidx.work.impl.utils, whose fields are package-private in
 * 2.8.1) under the name the code uses: stores the progress of a running worker in the
 * WorkDatabase on the task executor; ThunkAction kind 6 does the write.
 */
class ProgressUpdater(
    val workDatabase: WorkDatabase,
    val taskExecutor: TaskExecutor,
) : androidx.work.ProgressUpdater {

    override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> {
        val future = SettableFuture.create<Void>()
        taskExecutor.executeOnTaskThread {
            try {
                ThunkAction(this, id, data, 6).invoke()
                future.set(null)
            } catch (throwable: Throwable) {
                future.setException(throwable)
            }
        }
        return future
    }

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}
