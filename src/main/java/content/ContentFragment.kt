package content

import androidx.fragment.app.Fragment

/** The content screen, as the main activity titles it. */
open class ContentFragment : Fragment()
