package toolsdetail

import androidx.fragment.app.Fragment

/** One tool's screen, as the main activity titles it. */
open class ToolDetailFragment : Fragment()
