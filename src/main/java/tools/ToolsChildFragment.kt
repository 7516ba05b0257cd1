package tools

import androidx.fragment.app.Fragment

/** A page inside the tools screen; the main activity shows the back icon while one says it needs it. */
open class ToolsChildFragment : Fragment() {
    open fun showsBackButton(): Boolean = false
}
