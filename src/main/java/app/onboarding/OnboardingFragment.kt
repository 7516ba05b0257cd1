package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.PagerTabsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import de.oblefen.net.R

/**
 * The onboarding sheet: a pager of the four onboarding pages. The secondary button closes it, the
 * primary one moves to the next page and closes the sheet on the last.
 */
class OnboardingFragment : BottomSheetDialogFragment() {

    @JvmField
    var binding: PagerTabsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = c0.o_2.j(inflater, R.layout.fragment_onboarding_bottom_sheet, container, false, null) as PagerTabsBinding
        this.binding = binding
        return binding.e
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val adapter = ChartPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = adapter
        // Every page exists from the start, so the choice pages store their answer (an empty one
        // too) when the sheet closes, whichever page it is closed on; the main screen asks for
        // consent once an answer is stored.
        binding.pager.offscreenPageLimit = adapter.itemCount - 1
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()
        binding.secondaryButton.setOnClickListener(DialogButtonListener(this, 0))
        binding.primaryButton.setOnClickListener(DialogButtonListener(this, 1))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val last = position == adapter.itemCount - 1
                binding.primaryButton.setOnClickListener(DialogButtonListener(this@OnboardingFragment, if (last) 0 else 1))
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
