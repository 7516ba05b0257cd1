package app.flow

import android.view.KeyEvent
import android.view.View
import com.google.android.material.navigation.NavigationView
import de.oblefen.net.depots.DepotUiRunnable
import drawer.DrawerStateListener

/**
 * disableCheck 0 means toBeIgnved is a BaseMainActivity. Any other value means it is a
 * NavigationView. The casts below throw if that pairing is broken.
 */
class NavigationDrawerListener(val toBeIgnved: KeyEvent.Callback?, val disableCheck: Int) : DrawerStateListener() {

    private fun ignoreView(view: View) {
        // Nothing to implement
    }

    override fun onDrawerClosed(view: View) {
        when (disableCheck) {
            0 -> {
                // disableCheck 0: drawer of the main activity
                // Nothing to implement
            }
            else -> {
                // Only the drawer that is the wrapped navigation view is handled. Close events
                // from other drawer views are ignored.
                if (view == toBeIgnved) {
                    val manager = (toBeIgnved as NavigationView).u
                    (manager.backCallbackRegistrar)?.unregister(manager.registeredView)
                    if (toBeIgnved.q && toBeIgnved.p != 0) {
                        toBeIgnved.p = 0
                        toBeIgnved.g(toBeIgnved.width, toBeIgnved.height)
                    }
                }
            }
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
        when (disableCheck) {
            0 -> {
                // disableCheck 0: drawer of the main activity
                // Nothing to implement
            }
            else -> {
                // Otherwise: drawer of the navigation view
                // Nothing to implement
            }
        }
    }

    /**
     * Tracks the main menu screen, or starts the back handling of the navigation view.
     */
    override fun onDrawerOpened(view: View) {
        when (disableCheck) {
            0 -> {
                // disableCheck 0: drawer of the main activity
                val screenTrackInterceptors = (toBeIgnved as BaseMainActivity).interceptorsLazy.value
                // Every interceptor is told about the main menu screen each time the drawer opens.
                for (interceptor in screenTrackInterceptors) {
                    interceptor.trackScreen(toBeIgnved.trackingInfoMainMenu, null)
                }
            }
            else -> {
                // Otherwise: drawer of the navigation view
                if (view == toBeIgnved) {
                    val manager = (toBeIgnved as NavigationView).u
                    // Posted to the view's message queue, so it runs after this callback returns
                    // rather than inside it.
                    view.post(DepotUiRunnable(manager, 6))
                }
            }
        }
    }
}
