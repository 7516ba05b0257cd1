/*
 * Handles the onboarding dialog's buttons. Action 1 moves the dialog's pager forward one page, and
 * any other action dismisses the dialog. The pager is read through the fragment's binding on each
 * click, so a click while the binding or pager is null does nothing.
 */
package app.onboarding;

import app.ui.binding.PagerTabsBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final OnboardingFragment dialog;

    public DialogButtonListener(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.dialog = onboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                OnboardingFragment onboardingFragment = this.dialog;
                PagerTabsBinding pagerTabsBinding = onboardingFragment.binding;
                ViewPager2 viewPager;
                // Either the binding or its pager may be null, so the current page is boxed and
                // null means there is no pager to move.
                Integer currentItem = (pagerTabsBinding == null || (viewPager = pagerTabsBinding.pager) == null) ? null : Integer.valueOf(viewPager.getCurrentItem());
                if (currentItem != null) {
                    PagerTabsBinding pagerTabsBinding2 = onboardingFragment.binding;
                    ViewPager2 nextViewPager;
                    if (pagerTabsBinding2 != null && (nextViewPager = pagerTabsBinding2.pager) != null) {
                        // No upper bound is checked here. ViewPager2 clamps an index past its last
                        // page to the last page, so clicking on the final page leaves it in place.
                        nextViewPager.setCurrentItem(currentItem.intValue() + 1);
                        return;
                    }
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
