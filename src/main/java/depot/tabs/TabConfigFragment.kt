/*
 * Base screen for reordering a tab set. Subclasses supply the preference key, title loading,
 * optional defaults and the fragment to refresh. This class inflates the list layout, attaches the
 * adapter and plays a hint animation. Both onCreateView and onResume are final, so subclasses
 * cannot change the layout or the animation.
 */
package depot.tabs

import account.deletion.TaskRunner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.InstrumentTabs
import app.click.ClickDispatcher
import app.navigation.FragmentStackManager
import app.ui.binding.ListHeaderBinding2
import base.fragment.BaseFragment
import de.oblefen.net.depots.DepotListAdapter2
import de.oblefen.net.util.FinnetLinearLayoutManager
import org.koin.core.component.inject

abstract class TabConfigFragment : BaseFragment() {


    /**
     * Both lateinit fields are set in onCreateView. onResume reads binding, so it relies on the
     * view having been created first.
     */
    lateinit var binding: ListHeaderBinding2
    lateinit var adapter: DepotListAdapter2

    abstract fun getPrefKey(): String
    abstract fun loadTabTitles(reloadFromPrefs: Boolean): ArrayList<String>
    abstract fun refreshTabFragment()

    open fun getDefaultTabs(): ArrayList<String> {
        return arrayListOf()
    }

    /**
     * tag() is called during construction, and the subclass override is the one that runs. This
     * works because each override returns a literal; an override that reads subclass fields would
     * see them uninitialised.
     */
    final override var assetName: String = tag()
    protected val tabSettings: InstrumentTabs by inject()
    protected val fragmentStackManager: FragmentStackManager by inject()


    override fun tag(): String {
        return "MainTabConfig"
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListHeaderBinding2.inflate(inflater, container, false)
        adapter = DepotListAdapter2(this@TabConfigFragment, this.preferencesUtil)

        // Without an attached activity, the list gets no layout manager or adapter, and the empty
        // text gets no click listener.
        if (activity != null) {
            with(binding.list) {
                layoutManager = FinnetLinearLayoutManager(1)
                // The qualified name is needed because inside with(binding.list) a bare adapter
                // means the RecyclerView's own property.
                adapter = this@TabConfigFragment.adapter
            }
            binding.emptyText.setOnClickListener(
                ClickDispatcher(this, 3)
            )
        }
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        // On every resume the icon is placed 20 px below the list's top at 70% opacity. It then
        // slides down 200 px over 1500 ms, and afterwards TaskRunner runs with this fragment.
        binding.iconView.y = binding.list.y + 20
        binding.iconView.alpha = 0.7f
        binding.iconView.visibility = View.VISIBLE
        binding.iconView.animate()
            .translationYBy(200f)
            .setDuration(1500).withEndAction(
                TaskRunner(
                    this@TabConfigFragment, 4
                )
            )
    }

}
