/*
 * Callback bound to a BrokerageLandingFragment whose action field selects one of two behaviours.
 * Action 0 receives a step number and drives navigation: step 5 swaps the landing card for the
 * overview card in the parent's child fragment manager, and step 3 switches tab. Any other action
 * receives a Boolean, and when it is true it derives the step from the web user's preferred broker
 * and writes it into the entry view model.
 */
package app.brokerage;

import app.account.UserManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.oblefen.net.R;
import de.oblefen.net.data.model.User;
import de.oblefen.net.data.model.UserKt;



public final class BrokerageStateObserver implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int action;
    public final BrokerageLandingFragment host;

    public BrokerageStateObserver(BrokerageLandingFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                Integer step = (Integer) obj;
                BrokerageLandingFragment fragment = this.host;
                if (step != null && step.intValue() == 5) {
                    Fragment parentFragment = fragment.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        // The transaction runs only when the child manager exists and holds no
                        // fragment tagged as the overview, so a step 5 that arrives after the
                        // overview is present does nothing.
                        if (!(childFragmentManager == null || childFragmentManager.findFragmentByTag("BrokerageOverviewFragment") != null)) {
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            transaction.setReorderingAllowed(true);
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            // The landing fragment is removed in the same transaction only if it
                            // is found by its tag.
                            Fragment landingFragment = childFragmentManager.findFragmentByTag("BrokerageLandingFragment");
                            if (landingFragment != null) {
                                transaction.remove(landingFragment);
                            }
                            // The overview is added under the same tag that the check above
                            // searches for.
                            transaction.add(R.id.card_container_layout, new BrokerageOverviewFragment(), "BrokerageOverviewFragment");
                            transaction.commit();
                        }
                    }
                } else if (step != null && step.intValue() == 3 && fragment.isResumed()) {
                    fragment.navigateToTab(3);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((Boolean) obj) {
                    BrokerageEntryViewModel value = (BrokerageEntryViewModel) this.host.getViewModelLazy().getValue();
                    User user = ((UserManager) ((kotlin.Lazy) value.detailLazy).getValue()).getWebUser();
                    if (!UserKt.isUserEmpty(user)) {
                        // Example: a non-empty user with preferred broker id 0 gets step 3, and
                        // any other id, for example 7, gets step 5; an empty user leaves the step
                        // unchanged.
                        value.mutableStep.setValue(user.getPreferredBrokerId() == 0 ? 3 : 5);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
