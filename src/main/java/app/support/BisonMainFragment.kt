/*
 * Hosts the bison child fragments and keeps the activity's navigation icon in step with their back
 * stack. It registers as the child back-stack listener in onCreate and removes itself in
 * onDestroy, so the listener spans the whole fragment lifetime rather than only the view's. Once
 * the view exists, it observes the view model's start mode and launches StartModeResolver in the
 * view model scope to produce that value. The root height recorded in onResume decides whether a
 * runnable is posted when the fragment is shown again.
 */
package app.support

import de.oblefen.net.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.AssetNamed
import app.base.SecureBaseFragment
import app.flow.BaseMainActivity
import app.solremex.LiveDataObserver
import app.ui.binding.AbstractBaseBinding
import de.oblefen.net.data.model.StartMode
import de.oblefen.net.depots.DepotUiRunnable
import de.oblefen.net.solremex.overview.OverviewActionHandler
import kotlinx.coroutines.launch

class BisonMainFragment : SecureBaseFragment(), AssetNamed, FragmentManager.OnBackStackChangedListener {
    /**
     * Set from the root's height at each resume. It stays 0 before the first resume or while the
     * root is unmeasured, and onHiddenChanged posts only when it is positive.
     */
    var viewHeight: Int = 0
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: AbstractBaseBinding? = null
    private val viewModel by viewModels<BisonMainViewModel>()

    /**
     * True while some child BisonBaseFragment reports canNavigate(); other child fragment types
     * never count.
     */
    fun isNavigationAllowed(): Boolean = childFragmentManager.fragments.any {
        it is BisonBaseFragment<*> && it.canNavigate
    }

    override fun onBackStackChanged() {
        // Outside a BaseMainActivity, back-stack changes are ignored.
        val mainActivity = activity as? BaseMainActivity ?: return

        // The icon shows only while a child allows navigating back.
        val hasBackstack = isNavigationAllowed()
        mainActivity.animateNavigationIcon(hasBackstack)
        mainActivity.setNavigationIconVisible(hasBackstack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_bison_main, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held until onDestroy.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && viewHeight > 0) {
            handler.post(DepotUiRunnable(this, 11))
        }
    }

    override fun onResume() {
        super.onResume()
        viewHeight = binding?.root?.height ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes
        // for a recreated view.
        viewModel.startMode.observe(viewLifecycleOwner, LiveDataObserver<StartMode>(OverviewActionHandler(this, 12), 7))
        val mainScope = viewModel.viewModelScope
        val exceptionHandler = viewModel.exceptionHandler
        // Each onViewCreated starts a new resolution in the view model scope, so it is not
        // cancelled with the view. Failures go to the view model's exceptionHandler.
        mainScope.launch(exceptionHandler) {
            // The coroutine's own scope is passed in so resolve can publish its result from a
            // child coroutine.
            StartModeResolver(viewModel).resolve(this)
        }
    }

    override fun tag(): String = "BisonMainFragment"
}
