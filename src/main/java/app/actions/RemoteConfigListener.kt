/*
 * Handles two steps of remote config startup in one listener class, picked by type. Type 0
 * receives the init task and, on success, starts fetchAndActivate with a type-1 listener. Any
 * other type receives that fetch result: on success it calls config's onCancel and logs info, and
 * on failure it passes the error message to onResponse and logs an error. While config is null,
 * only the logging happens.
 */
package app.actions

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.LogLevel

class RemoteConfigListener<T>(private val owner: RemoteConfigInitializer, private val type: Int):
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when(type) {
            0 -> {
                if (task.isSuccessful) {
                    owner.remoteConfig.fetchAndActivate().addOnCompleteListener(
                        RemoteConfigListener(
                            owner,
                            1
                        )
                    )
                } else {
                    // A failed init ends the chain, so no fetch is started.
                    owner.config?.onResponse("Remote config init failed! " + task.exception?.message)
                }
            }
            else -> {
                if (task.isSuccessful) {
                    owner.config?.onCancel()
                    owner.host.logIfEnabled(
                        LogLevel.INFO,
                        "Remote config fetched successfully!"
                    )

                } else {
                    // If the exception or its message is null, a fixed failure text is sent
                    // instead.
                    owner.config?.onResponse(task.exception?.message ?: "Remote config fetch " +
                        "failed!")
                    owner.host.logIfEnabled(
                        LogLevel.ERROR,
                        "Remote config fetch failed! " + task.exception?.message
                    )
                }
            }
        }
    }
}
