package bankintegration

import androidx.fragment.app.Fragment

/** The bank-integration web view, as the main activity tells it apart from the others (its toolbar hides the trade item). */
open class BankIntegrationWebViewFragment : Fragment()
