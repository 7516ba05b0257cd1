package configsync

import android.content.Context
import appcore.AppInstance
import installations.InstallationsSource
import java.util.concurrent.ScheduledExecutorService

/** Firebase Remote Config's realtime handler: what it is made of and the listeners it shares. */
class RealtimeClient(
    @JvmField val app: AppInstance,
    @JvmField val installations: InstallationsSource,
    @JvmField val fetchHandler: FetchHandler,
    @JvmField val cacheClient: CacheClient,
    @JvmField val context: Context,
    @JvmField val namespace: String,
    @JvmField val listeners: MutableSet<Any?>,
    @JvmField val metadataClient: MetadataClient,
    @JvmField val executor: ScheduledExecutorService
)
