package app.commodity;

import app.instruments.ui.TabsViewHolder;

import functions.Factory;

import kotlin.Unit;

/**
 * The id given to the constructor picks the behaviour. Id 0 returns the owner's view-model
 * factory; any other id reselects the tab at the current tab position.
 */
public final class TabPositionAction implements Factory {
    public final int $r8$classId;
    public final CommodityCalrolinFragment owner;

    public TabPositionAction(CommodityCalrolinFragment commodityCalrolinFragment, int i) {
        this.$r8$classId = i;
        this.owner = commodityCalrolinFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.owner.getViewModelFactory();
            default:
                CommodityCalrolinFragment commodityCalrolinFragment = this.owner;
                ((TabsViewHolder) commodityCalrolinFragment.getAdapter().getPresenter().getTabsHolder().getValue()).selectTab(commodityCalrolinFragment.getTabsClickedAction().getTabPosition());
                return Unit.INSTANCE;
        }
    }
}
