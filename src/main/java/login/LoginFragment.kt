package login

import androidx.fragment.app.Fragment

/** The login screen, as the main activity tells it apart from the others (its toolbar hides the trade item). */
open class LoginFragment : Fragment()
