package timeline

import androidx.fragment.app.Fragment

/** An instrument's timeline screen: its view model and the instrument it shows. */
class TimelineFragment : Fragment() {
    val viewModelLazy: Lazy<TimelineViewModel> = lazy { TimelineViewModel() }

    var instrumentId = 0
}
