package base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actions.RatingFlowException
import app.network2.f_2
import de.oblefen.net.data.model.Event
import de.oblefen.net.data.model.Result
import org.koin.core.component.KoinComponent
import ra.w_2
import java.net.UnknownHostException

/**
 * Base class for adding functionality for snackBar usage
 */
abstract class SnackBarViewModel : ViewModel(), KoinComponent {

    private val _snackBarText = MutableLiveData<Event<String?>>()
    val snackBarText: LiveData<Event<String?>>
        get() = _snackBarText


    fun showSnackBarMessage(e: Result.Error) {
        val exception = e.exception
        // f_2 errors reach the snackbar only when exception.a.f() equals w_2.j; all others are
        // dropped.
        if (exception is f_2) {
            if (exception.a.f() != w_2.j) {
                return
            }
        }

        // Unknown host and rating flow errors never produce a snackbar.
        if (exception !is UnknownHostException && exception !is RatingFlowException) {
            _snackBarText.value = Event(e.message)
        }
    }

    fun showSnackBarMessage(msg: String) {
        // LiveData.setValue must run on the main thread.
        _snackBarText.value = Event(msg)
    }
}
