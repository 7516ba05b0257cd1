package timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

/** View model of an instrument's timeline: the date picked for it. */
class TimelineViewModel : ViewModel() {
    val selectedDate = MutableLiveData<Date>()
}
