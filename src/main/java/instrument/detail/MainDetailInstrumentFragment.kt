/*
 * Shows one instrument's detail screen. onCreate reads the instrument from the fragment arguments.
 * onCreateView inflates the layout, wraps its pager and tab strip in a binding, and gives the
 * pager an adapter built from that instrument, with tab titles taken from the adapter.
 * onViewCreated registers a page-change callback that relays out the pager once scrolling settles,
 * and onDestroyView unregisters it and drops the adapter and binding. Share data and instrument
 * info prefer the live entity value and fall back to the argument instrument.
 */
package instrument.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import base.BaseFragment
import base.InstrumentInfo
import app.base.InstrumentInfoProvider
import app.base.ShareData
import sharing.SharingFragment
import base.TagProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import databinding.MainDetailInstrumentDataBinding

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity

import di.InjectionSettings

import injection.FragmentInjector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pager.MainDetailPagerAdapter

import views.ViewLookup
import de.oblefen.net.R

/**
 * This component displays detailed information about an instrument.
 */
class MainDetailInstrumentFragment : BaseFragment(), TagProvider, InstrumentInfoProvider, SharingFragment {
    companion object {
        private const val ARG_INSTRUMENT_KEY = "MainDetailInstrumentFragment.ARG_INSTRUMENT_KEY"

        lateinit var instrumentId: String
    }

    /**
     * Non-null only between onCreateView and onDestroyView; onHiddenChanged dereferences it with
     * !!, so a hidden-state change outside that window throws.
     */
    var binding: MainDetailInstrumentDataBinding? = null

    /**
     * Assigned in onViewCreated and read again in onDestroyView so that the same instance is
     * unregistered; onDestroyView touches it only while binding is set.
     */
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    lateinit var instrument: Instrument

    /**
     * instrumentId lives in the companion, so every instance shares it; it must be assigned before tag()
     * runs or the lateinit read throws.
     */
    override fun tag(): String = "MainDetailInstrumentFragment.id_$instrumentId"

    /**
     * Reads arguments on first access and caches that result, so arguments replaced later are not
     * seen; SYNCHRONIZED ensures only one thread runs the block.
     */
    val lazyInitializer = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments
    }

    val instrumentLiveData = MutableLiveData<InstrumentEntity>()

    /**
     * Same object as instrumentLiveData, exposed as read-only LiveData; its value stays null until
     * something sets the entity, and callers then use the argument instrument instead.
     */
    val instrumentData: LiveData<InstrumentEntity> = instrumentLiveData

    fun requireInstrument(): Instrument {
        return instrument
    }

    /** What the toolbar's share item sends: the instrument's name and the link to its page. */
    override val shareObject: ShareData
        get() = ShareData.fromBaseData(instrumentData.value?.baseData ?: requireInstrument().baseData)

    /** When set, returned by [getInstrumentInfo] instead of the info built from the instrument. */
    @JvmField
    var instrumentInfo: InstrumentInfo? = null

    /**
     * Precedence is the explicit override, then the live entity, then the argument instrument; for
     * example, with no override and no entity yet, the info is built from the argument
     * instrument's baseData.
     */
    override fun getInstrumentInfo(): InstrumentInfo {
        instrumentInfo?.let {
            return it
        }
        instrumentData.value?.let {
            return InstrumentInfo.from(it.baseData)
        }
        return InstrumentInfo.from(requireInstrument().baseData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields a default Instrument() rather than an exception, so
        // requireInstrument always returns a value once onCreate has run.
        instrument = arguments?.getParcelable<Instrument>(ARG_INSTRUMENT_KEY) ?: Instrument()
        if (!InjectionSettings.skipInjection) {
            FragmentInjector.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.s5_layout_0084, container, false)
        // Holds the ID of the lookup in progress, so the thrown message names the first required
        // view that is absent.
        var missingId = 2131362552
        val pager = ViewLookup.findChildViewById(2131362552, view) as ViewPager2?
        if (pager != null) {
            missingId = 2131362553
            val tabs = ViewLookup.findChildViewById(2131362553, view) as TabLayout?
            if (tabs != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                val binding = MainDetailInstrumentDataBinding(root, pager, tabs)
                this.binding = binding
                pager.adapter = MainDetailPagerAdapter(this, requireInstrument())
                // attach() needs the pager adapter already set, which is why the adapter is
                // assigned first; each tab title comes from the adapter by position.
                TabLayoutMediator(tabs, pager) { tab, position ->
                    tab.text = (pager.adapter as MainDetailPagerAdapter).getPageTitle(position)
                }.attach()
                tabs.addOnTabSelectedListener(TabCallback(binding))
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.secondary as ViewPager2?)?.apply {
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
        (binding?.secondary as ViewPager2?)?.adapter = null
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When the screen is shown again, the reshow is passed on to the fragment of the
            // current page; if getFragment returns null, nothing happens.
            val adapter = (binding!!.secondary as ViewPager2).adapter as MainDetailPagerAdapter
            val fragment = adapter.getFragment((binding!!.secondary as ViewPager2).currentItem)
            fragment?.onHiddenChanged(false)
        }
    }

    private class TabCallback(
        val binding: MainDetailInstrumentDataBinding
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (binding.secondary as ViewPager2).setCurrentItem(tab.position, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Do nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Do nothing
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // When a swipe or smooth scroll comes to rest, the pager is handed to the relayout
                // helper.
                if (state == ViewPager2.SCROLL_STATE_IDLE) binding?.secondary?.let(ui.ViewPagerHelper::relayoutPending)
            }
        }
        binding?.let {
            (it.secondary as ViewPager2).registerOnPageChangeCallback(pageChangeCallback)
        }
        pageChangeCallback.onPageSelected(0)
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

}
