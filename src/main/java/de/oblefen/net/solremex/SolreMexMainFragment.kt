/*
 * Hosts the alerts screen as a tab bar over a ViewPager2, with one page per entry of the alerts
 * string array. The pager adapter is built when the view is created. It is built again each time
 * the depot view model's logged-in state emits, so the login-dependent page is recreated while the
 * selected tab is kept. Reselecting a tab scrolls that tab's cached page to the top. The root
 * height is recorded on resume or passed in by the caller, and a runnable is posted to the main
 * looper when the fragment is shown again with a positive height.
 */
package de.oblefen.net.solremex

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AssetNamed
import app.base.SecureBaseFragment
import app.biometric.BiometricHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabViewPagerBinding
import de.oblefen.net.R
import extensions.getDepotViewModel
import org.koin.core.component.inject
import ui.ViewPagerHelper
import app.actions.InstrumentTabs
import de.oblefen.net.depots.DepotUiRunnable

class SolreMexMainFragment : SecureBaseFragment(), AssetNamed {

    private val biometricUtil by inject<BiometricHelper>()
    val tabUtil by inject<InstrumentTabs>()
    /**
     * Read when the fragment is constructed, which resolves the lazily injected tabUtil at that
     * point; it must stay declared after tabUtil, or the delegate would not yet be initialized.
     */
    private val tabTitles = tabUtil.context.resources.getStringArray(R.array.alerts)
    /**
     * Set only between onCreateView and onDestroyView; the login observer reads the view through
     * this field, so it does nothing once the field is cleared.
     */
    var binding: TabViewPagerBinding? = null
    /**
     * Zero means no height is known, and onHiddenChanged then posts nothing.
     */
    var rootHeight: Int = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TabViewPagerBinding.inflate(inflater, container, false)
        this.binding = binding

        // Without an activity there is no depot view model, so the pager gets no adapter and the
        // tabs get no titles.
        activity?.let {
            binding.viewPager.adapter = SolreMexPageAdapter(
                tabTitles.size,
                this,
                it.getDepotViewModel(),
                biometricUtil
            )

            val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager,
                { tab, position ->
                    tab.text = tabTitles[position]
                })
            mediator.attach()

            // Each emission rebuilds the adapter so that createFragment decides page 2 again
            // against the new login state; the emitted value itself is ignored.
            it.getDepotViewModel().loggedInStateObservable.observe(
                viewLifecycleOwner,
                { _ ->
                    this.binding?.let { binding ->
                        val selectedItem = binding.viewPager.currentItem
                        binding.viewPager.adapter = null
                        binding.viewPager.adapter = SolreMexPageAdapter(
                            tabTitles.size,
                            this,
                            it.getDepotViewModel(),
                            biometricUtil
                        )
                        binding.viewPager.currentItem = selectedItem
                    }
                }
            )
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabAdapter = binding.viewPager.adapter as SolreMexPageAdapter
                    // Looks up the weak cache filled in createFragment; a page that was collected
                    // or never created gives null, and then nothing scrolls.
                    val tabFragment = tabAdapter.getFragment(tab.position)

                    if (tabFragment?.view is ViewGroup) {
                        ViewPagerHelper.scrollToTop(
                            binding.viewPager,
                            tabFragment?.view as ViewGroup
                        )
                    }
                }
            }
        })

        return binding.root
    }

    // We're cleaning up the binding here.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stores the height to restore on the root view, then handles the visibility change.
     */
    fun onHiddenChanged(hidden: Boolean, fallbackHeight: Int) {
        // A caller-supplied height replaces whatever onResume recorded, and then the normal hide
        // and show handling runs with it.
        this.rootHeight = fallbackHeight
        onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Measured once the root has been laid out by resume; a missing binding records 0, which
        // suppresses the later post.
        this.rootHeight = binding?.root?.height ?: 0
    }

    /**
     * Restores the stored root height once the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            if (rootHeight > 0) {
                // Posted rather than run directly, so it executes on a later main-loop pass after
                // the show change has been handled.
                handler.post(DepotUiRunnable(this, 2))
            }
        }
    }


    override fun tag(): String = TAG

    companion object {
        const val TAG = "NotificationFragment"

        /** Titles each alerts tab from the tab titles. */
        @JvmStatic
        fun configureTab(fragment: SolreMexMainFragment, tab: TabLayout.Tab, position: Int) {
            // position must lie within the tab title array; this titles tabs the same way as the
            // mediator lambda in onCreateView.
            tab.text = fragment.tabTitles[position]
        }

        /** Gives the root view back the height it had before the fragment was hidden. */
        @JvmStatic
        fun runPostedAction(fragment: SolreMexMainFragment) {
            // Does nothing when the view is gone, because binding is null after onDestroyView.
            val layoutParams = fragment.binding?.root?.layoutParams
            layoutParams?.height = fragment.rootHeight
            fragment.binding?.root?.layoutParams = layoutParams
        }
    }

}
