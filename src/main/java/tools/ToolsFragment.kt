package tools

import androidx.fragment.app.Fragment

/** The tools screen, as the main activity titles it. */
open class ToolsFragment : Fragment()
