package instrument

import androidx.fragment.app.Fragment

/** An instrument's chart screen, as the main activity tells it apart from the others (its toolbar hides the trade item). */
open class InstrumentChartFragment : Fragment()
