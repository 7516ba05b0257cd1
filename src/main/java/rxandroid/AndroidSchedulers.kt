package rxandroid

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxAndroid's AndroidSchedulers (not on the class path): the main-thread scheduler. */
object AndroidSchedulers {
    @JvmField
    val MAIN_THREAD: Scheduler = Schedulers.from({ Handler(Looper.getMainLooper()).post(it) }, false)
}
