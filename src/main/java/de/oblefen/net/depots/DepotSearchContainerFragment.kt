/*
 * Builds a bottom sheet that shows depot search pages as tabs in a ViewPager2. onCreateView
 * inflates the layout, creates the binding by hand and picks the pages from the user accounts
 * present and the investmentPortfolioFragmentOnly argument. It also wires the tab titles to the
 * page map's keys. onViewCreated then runs setupView and posts an empty result under
 * DepotSearchBottomSheetFragment.
 */
package de.oblefen.net.depots

import app.account.AuthViewModel
import app.account.UserManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import binding.DepotSearchBottomSheetViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotSearchBottomSheetAdapter
import de.oblefen.net.finapi.DepotSearchFragment
import de.oblefen.net.finapi.InvestmentPortfolioFragment
import org.koin.android.ext.android.get
import app.util3.BaseEncoder

class DepotSearchContainerFragment :
    BaseDepotBottomSheetFragment<DepotSearchBottomSheetViewBinding>() {

    override var binding: DepotSearchBottomSheetViewBinding? = null

    override lateinit var viewModel: AuthViewModel
    override val assetName: String = resourcesUtil.getString(R.string.dss_bottom_title_depot)
    override var shouldTrack = true
    
    private val userManager: UserManager by lazy {
        get()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.depot_search_bottom_sheet_view, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image_image_view)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        // Without these views the binding cannot be built, so creating the view fails at once
        // rather than later on a null pager.
        if (imageView == null || tabLayout == null || viewPager == null) {
            // report the first required view that is missing
            val missingId = when {
                imageView == null -> R.id.image_image_view
                tabLayout == null -> R.id.tab_layout
                else -> R.id.view_pager
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = DepotSearchBottomSheetViewBinding(view as LinearLayout, viewPager, tabLayout)
        // The insertion order of this map is the tab order, because titles are read back by
        // position from its keys. For example, with only a web user the tabs are Web Depot, Web
        // Watchlist and Wertpapierdepot, and position 1 is titled Web Watchlist.
        val fragments = mutableMapOf<String, Fragment>()


        // A null or false argument adds a depot page and a watchlist page for each account type
        // present.
        when (arguments?.getBoolean("investmentPortfolioFragmentOnly")) {
            true -> {
                // only the investment portfolio tab is shown
            }
            else -> {
                if (userManager.hasAppUser()) {
                    fragments["App Depot"] = DepotSearchFragment.newInstance(this, DepotType.APP_DEPOT)
                }
                if (userManager.hasWebUser()) {
                    fragments["Web Depot"] = DepotSearchFragment.newInstance(this, DepotType.WEB_DEPOT)
                }
                if (userManager.hasAppUser()) {
                    fragments["App Watchlist"] = DepotSearchFragment.newInstance(this, DepotType.APP_WATCHLIST)
                }
                if (userManager.hasWebUser()) {
                    fragments["Web Watchlist"] = DepotSearchFragment.newInstance(this, DepotType.WEB_WATCHLIST)
                }
            }
        }
        
        // This page is always added last, so it is the final tab, and the only one when the
        // argument is true.
        fragments["Wertpapierdepot"] =
            InvestmentPortfolioFragment.newInstance(
                DepotType.DEPOT_BROKERAGE,
                arguments?.getBoolean("investmentPortfolioFragmentOnly")
                    ?: false)
        
        binding?.pager?.adapter = DepotSearchBottomSheetAdapter(this, fragments)

        
        // The pager adapter is set above because TabLayoutMediator's attach throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = fragments.keys.elementAt(position)
        }.attach()

        // With no activity attached, viewModel stays uninitialized and any later read throws
        // UninitializedPropertyAccessException.
        activity?.let {
            viewModel = BaseEncoder.getDepotViewModel(it)
        }

        return view
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Listeners registered for this key on the activity's fragment manager receive an empty
        // Bundle once the view is set up.
        activity?.supportFragmentManager?.setFragmentResult(
            "DepotSearchBottomSheetFragment",
            Bundle.EMPTY
        )
    }

}
