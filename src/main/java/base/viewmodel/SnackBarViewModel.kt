/*
 * Gives view models one LiveData channel of one-shot snackbar texts, each wrapped in an Event.
 * Subclasses push either a plain string or a Result.Error, and the error overload decides whether
 * the failure is shown.
 */
package base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actions.RatingFlowException
import de.oblefen.net.data.model.Event
import de.oblefen.net.data.model.Result
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import org.koin.core.component.KoinComponent
import java.net.UnknownHostException

/**
 * Base class for adding functionality for snackBar usage
 */
abstract class SnackBarViewModel : ViewModel(), KoinComponent {

    private val _snackBarText = MutableLiveData<Event<String?>>()
    val snackBarText: LiveData<Event<String?>>
        get() = _snackBarText


    /**
     * Uses value, not postValue, so both overloads must run on the main thread. A 401
     * ResponseException gets past this check and is shown, while a 500 returns at 31.
     */
    fun showSnackBarMessage(e: Result.Error) {
        val exception = e.exception
        // Response errors reach the snackbar only when the status is Unauthorized; all others are
        // dropped.
        if (exception is ResponseException) {
            if (exception.response.status != HttpStatusCode.Unauthorized) {
                return
            }
        }

        // Failures from a missing host and RatingFlowException are never shown. Anything else is
        // shown with the error's message, which the Event type allows to be null.
        if (exception !is UnknownHostException && exception !is RatingFlowException) {
            _snackBarText.value = Event(e.message)
        }
    }

    fun showSnackBarMessage(msg: String) {
        _snackBarText.value = Event(msg)
    }
}
