/*
 * Routes the login fragment's two observed values by index. A state string goes onto the form
 * title's error. Non-null credentials lead to a new BisonWebViewFragment, added to the parent
 * fragment's container.
 */
package app.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import de.oblefen.net.R
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.StartMode

// Index 0 shows a login error, any other index opens the web view once credentials exist.
class BisonLoginResultHandler(private val owner : BisonLoginFragment, private val index : Int) : Function1<Any?, Unit> {

    override fun invoke(observed: Any?) {

        when(index){
            0 -> {
                val it = observed as String?

                owner.formBinding?.title?.error = it
            }
            else -> {
                val it = observed as BisonCredentials?

                if(it != null){

                    // Without a parent fragment, no manager is found and nothing is added.
                    val fragmentManager = owner.parentFragment?.childFragmentManager

                    // The tag check keeps a second web view from being added, for example when
                    // LiveData delivers the credentials again after the view is recreated.
                    if (fragmentManager != null && fragmentManager.findFragmentByTag("BisonWebViewFragment") == null) {

                        val session: FragmentTransaction = fragmentManager.beginTransaction()
                        session.setReorderingAllowed(true)

                        val canNavigate = owner.canNavigate
                        val fragment: Fragment = BisonWebViewFragment()
                        // The navigation flag is copied from the login fragment, and the start
                        // mode is stored as the name of LOGIN.
                        fragment.arguments = Bundle().apply {
                            putBoolean(
                                "BisonBaseFragment.ARG_CAN_NAVIGATE_KEY",
                                canNavigate
                            )
                            putString(
                                "BisonWebViewFragment.ARG_START_MODE_KEY",
                                StartMode.LOGIN.name
                            )
                        }

                        session.add(
                            R.id.container,
                            fragment,
                            "BisonWebViewFragment"
                        )
                        session.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // Pressing back pops this transaction, which removes the web view and
                        // shows the login form again.
                        session.addToBackStack(null)
                        session.commit()
                    }
                }
            }

        }

    }


}
