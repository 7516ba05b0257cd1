/*
 * Builds a row of main tab views and, beneath it, a scrollable group of sub tab chips whose titles
 * depend on the main tab position and the selected tab. Every tab or chip click is reported as an
 * Int on tabsClickedActionChannel. setTabs must run after onFinishInflate has bound the views, and
 * it fills the row only once. rebuildChips runs again whenever the selected tab changes. The
 * selected tab lives in selectedIndex and the chip last clicked per tab in tabIndexCache; a tab
 * click copies that cache into selectedPositions, which decides the highlighted chip.
 */
package de.oblefen.net.ui.tabs

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import C3.ViewModelLazy
import E9.InstrumentTabs
import app.ui.binding.QuoteCardBinding
import Me.setSelectedStyle
import X3.ChipLayoutParams
import org.koin.core.context.GlobalContext
import c0.DataBindingUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Container showing the main tabs and the sub tab chips of the selected tab.
 */
class TabsContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), KoinComponent {

    /**
     * Set in onFinishInflate; setTabs, rebuildChips and both click listeners read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewModelLazy
    /**
     * Set by the first setTabs call that builds the row; rebuildChips reads mainTabPosition and
     * instrumentType from it, so it must not run before that call.
     */
    private lateinit var tabs: CommonViewType.Tabs
    /**
     * Used on the outer side of the first and last chip, while innerMargin separates neighbouring
     * chips.
     */
    private val outerMargin = resources.getDimensionPixelOffset(R.dimen.activity_min)
    private val innerMargin = resources.getDimensionPixelOffset(R.dimen.activity_quarter)
    /**
     * Maps a tab index to the chip index that gets the selected style when chips are rebuilt; a
     * tab with no entry reads as 0, so its first chip is highlighted.
     */
    private val selectedPositions = SparseIntArray()
    /**
     * Index of the main tab marked selected; it is also the base of the value sent for a chip
     * click.
     */
    var selectedIndex: Int = 0
    /**
     * Maps a tab index to the chip last clicked under that tab; chipClickListener writes it, and a
     * tab click copies it into selectedPositions.
     */
    val tabIndexCache = SparseIntArray()
    /**
     * Channel() has no buffer, so each send in the listeners suspends until a receiver takes the
     * value.
     */
    val tabsClickedActionChannel: Channel<Int> = Channel()
    /**
     * Resolved from the global Koin instance on first use, so Koin must be started before
     * rebuildChips reads its context.
     */
    private val tabUtil: InstrumentTabs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<InstrumentTabs>()
    }
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewModelLazy.bind(this)
    }

    fun setTabs(tabs: CommonViewType.Tabs) {
        with(binding) {
            val tabContainer = container as LinearLayout
            val chipGroup = chipContainer as ChipGroup
            // Any existing tab or chip view means the row was already built, so later calls return
            // without replacing the tabs or the views.
            if (tabContainer.childCount != 0 || chipGroup.childCount != 0) return

            this@TabsContainer.tabs = tabs

            tabs.tabs.forEachIndexed { index, title ->
                val quoteCardBinding = DataBindingUtil.inflate<QuoteCardBinding>(LayoutInflater.from(context), 2131558665, this@TabsContainer, false, null)

                quoteCardBinding.setText(title)
                // The click listener tells the tabs apart by these ids (tab1..tab4, in order).
                listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4).getOrNull(index)?.let { quoteCardBinding.container.id = it }
                quoteCardBinding.container.setOnClickListener(tabClickListener)

                // On a first build the first tab is selected and chip 0 is recorded for it;
                // otherwise the view at selectedIndex is marked, e.g. selectedIndex 2 marks the
                // third view.
                if (index == 0 && selectedPositions.size() == 0) {
                    quoteCardBinding.container.isSelected = true
                    selectedIndex = index
                    selectedPositions.put(index, 0)
                } else {
                    if (selectedIndex == index) {
                        quoteCardBinding.container.isSelected = true
                    }
                }

                tabContainer.addView(quoteCardBinding.root)
            }
            // Chips are built only after the loop, once selectedIndex is settled.
            rebuildChips()
        }
    }

    fun rebuildChips() {
        // For instrument tabs no chips are built or removed; the group keeps whatever it holds.
        if (tabs.instrumentType != null) return

        // sub tab titles depend on the main tab and the selected tab
        val utilContext = tabUtil.context
        // Example: mainTabPosition 0 with selectedIndex 1 takes the second array of that group,
        // and position 7 has chips only for selectedIndex 1. Positions without a branch get an
        // empty array, which clears the group below.
        val subTabs: Array<String> = when (tabs.mainTabPosition) {
            0 -> when (selectedIndex) {
                0 -> utilContext.resources.getStringArray(2130903109)
                1 -> utilContext.resources.getStringArray(2130903110)
                2 -> utilContext.resources.getStringArray(2130903111)
                else -> emptyArray()
            }
            1 -> when (selectedIndex) {
                0 -> utilContext.resources.getStringArray(2130903124)
                1 -> utilContext.resources.getStringArray(2130903125)
                else -> emptyArray()
            }
            4 -> utilContext.resources.getStringArray(2130903072)
            5 -> utilContext.resources.getStringArray(2130903079)
            7 -> if (selectedIndex == 1) {
                utilContext.resources.getStringArray(2130903113)
            } else {
                emptyArray()
            }
            else -> emptyArray()
        }

        if (subTabs.isNotEmpty()) {
            with(binding) {
                val scrollViewContainer = scrollView as HorizontalScrollView
                val chipGroup = chipContainer as ChipGroup

                // reset
                if (chipGroup.childCount != 0) {
                    chipGroup.removeAllViews()
                }

                subTabs.forEachIndexed { index, subTab ->
                    val chip = Chip(context, null).apply {
                        text = subTab
                        isCheckable = false
                        isClickable = true
                        setTextColor(context.getColor(R.color.textOnError))
                        if (context != null) {
                            this.chipBackgroundColor = ColorStateList.valueOf(context.getColor(R.color.background))
                        }
                    }

                    // Both sides start at outerMargin, but one of the branches below always
                    // overrides them.
                    val chipParams = ChipLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(outerMargin, 0, outerMargin, 0)
                    }

                    // Only the chip whose index equals the stored position for the current tab
                    // gets the selected style; the others keep the colours set above.
                    if (selectedPositions.get(selectedIndex) == index) {
                        chip.setSelectedStyle(true)
                    }

                    // With three chips the margins are [outer, inner], [inner, inner], [inner,
                    // outer]; a single chip takes the first branch and gets an inner right margin.
                    if (index == 0){
                        chipParams.setMargins(outerMargin, 0, innerMargin, 0)
                    } else if (index == subTabs.size - 1) {
                        chipParams.setMargins(innerMargin, 0, outerMargin, 0)
                    } else {
                        chipParams.setMargins(innerMargin, 0, innerMargin, 0)
                    }

                    chip.setOnClickListener(chipClickListener)
                    chipGroup.addView(chip, chipParams)
                }

                scrollViewContainer.run {
                    // Posted so the scroll runs after the new chips are laid out, which returns
                    // the strip to its start.
                    post {
                        scrollTo(0, 0)
                    }
                }
            }
        } else {
            with(binding) {
                val chipGroup = chipContainer as ChipGroup
                if (chipGroup.childCount != 0) {
                    chipGroup.removeAllViews()
                }
            }
        }
    }

    /**
     * Runs in a new coroutine on the main dispatcher because send suspends; the view id gives the
     * tab index, and any id other than tab1 to tab4 throws IllegalStateException.
     */
    private val tabClickListener = View.OnClickListener { view ->
        CoroutineScope(mainDispatcher).launch {
            val index = when (view.id) {
                R.id.tab1 -> 0
                R.id.tab2 -> 1
                R.id.tab3 -> 2
                R.id.tab4 -> 3
                else -> error("")
            }

            with(binding) {
                val tabContainer = container as LinearLayout
                // Clicking the tab that is already selected falls back to the first tab, e.g.
                // clicking tab 2 while it is selected marks tab 0 and sends 0.
                if (index == selectedIndex) {
                    tabContainer.children.forEachIndexed { index, view ->
                        if (index == 0) {
                            view.isSelected = true
                        } else {
                            view.isSelected = false
                        }
                    }

                    selectedIndex = 0
                    // Restores the chip last clicked under tab 0, or chip 0 if there is none,
                    // before the chips are rebuilt.
                    selectedPositions.put(selectedIndex, tabIndexCache.get(selectedIndex))
                    rebuildChips()
                } else {
                    // Only the old tab and the new tab change state; the other views are left as
                    // they are.
                    tabContainer.children.forEachIndexed { i, view ->
                        if (i == selectedIndex) {
                            view.isSelected = false
                        }
                        if (i == index) {
                            view.isSelected = true
                        }
                    }
                    selectedIndex = index
                    // If chip 3 was last clicked under tab 1, clicking tab 1 records 3 here, so
                    // rebuildChips highlights that chip.
                    selectedPositions.put(index, tabIndexCache.get(selectedIndex))
                    rebuildChips()
                }
            }
            tabsClickedActionChannel.send(selectedIndex)
        }
    }

    private val chipClickListener = View.OnClickListener { view ->
        CoroutineScope(mainDispatcher).launch {
            view.isSelected = true
            val chipGroup = binding.chipContainer as ChipGroup
            // unselect old tab
            chipGroup.children.forEachIndexed { index, child ->
                if (child is Chip) {
                    // Every chip is restyled, so only the clicked one keeps the selected style.
                    child.setSelectedStyle(child == view)
                }
            }

            val index = chipGroup.indexOfChild(view)
            // Only tabIndexCache changes here; selectedPositions picks the value up on the next
            // tab click.
            tabIndexCache.put(selectedIndex, index)
            // The sent value adds the chip index to the tab index, e.g. tab 1 and chip 2 send 3.
            tabsClickedActionChannel.send(selectedIndex + index)
        }
    }
}
