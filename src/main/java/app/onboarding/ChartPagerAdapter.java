/*
 * Supplies a fixed four-page onboarding sequence to a ViewPager2 and builds a new fragment each
 * time the pager asks for a position.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ChartPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        // Position 0 is the slide page, 1 selection, 2 depot overview and 3 info. Any other
        // position gets a plain empty Fragment, which ViewPager2 never requests while getItemCount
        // returns 4.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return position != 3 ? new Fragment() : new OnboardingInfoFragment();
                }
                return new DepotOverviewOnboardingFragment();
            }
            return new OnboardingSelectionFragment();
        }
        return new OnboardingSlideFragment();
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    public ChartPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
