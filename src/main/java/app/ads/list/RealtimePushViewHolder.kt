/*
 * A base view holder that provides the RtPushView members: deferred and job slots that start as
 * null, and three services fetched from Koin the first time each one is used. Each service is also
 * exposed as a public Lazy, which allows isInitialized checks. The delegated property reads
 * through that same Lazy, so each lookup happens at most once per holder.
 */
package app.ads.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.push.view.RtPushView
import de.oblefen.net.push.data.model.IQuoteInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

abstract class RealtimePushViewHolder(view: View) : RecyclerView.ViewHolder(view), KoinComponent, RtPushView {
    override var deferred: Deferred<Flow<IQuoteInfo?>?>? = null
    override var job: Job? = null

    val realtimePushManagerLazy = lazy {
        getKoin().get<RealtimePushManager>()
    }
    override val realtimePushManager: RealtimePushManager by realtimePushManagerLazy

    val textFormatUtilLazy = lazy {
        getKoin().get<NumberFormatter>()
    }
    override val textFormatUtil: NumberFormatter by textFormatUtilLazy

    val dateUtilLazy = lazy {
        getKoin().get<DateFormatter>()
    }
    override val dateUtil: DateFormatter by dateUtilLazy
}
