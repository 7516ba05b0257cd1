/*
 * Click listener that runs one of three actions on a DepotSecuritiesViewHolder, picked by the
 * index given at construction. Index 0 turns value blurring on, index 1 toggles textSeven between
 * gone and visible, and any other index spins buttonThree and calls toggleTodayValue(true).
 */
package de.oblefen.net.depots;

import app.ui.binding.ToolbarBinding2;

import android.view.View;

public final class DepotExpandClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int caseIndex;
    public final DepotSecuritiesViewHolder owner;

    public DepotExpandClickListener(DepotSecuritiesViewHolder depotSecuritiesViewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = depotSecuritiesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                // This only ever sets blurring to true; nothing in this case turns it off.
                owner.setValuesBlurred(true);
                return;
            case 1:
                ToolbarBinding2 toolbarBinding2 = owner.itemBinding;
                // Each click flips textSeven between hidden and shown.
                if (toolbarBinding2.textSeven.getVisibility() == View.GONE) {
                    toolbarBinding2.textSeven.setVisibility(View.VISIBLE);
                    return;
                } else {
                    toolbarBinding2.textSeven.setVisibility(View.GONE);
                    return;
                }
            default:
                DepotSecuritiesViewHolder depotSecuritiesViewHolder = owner;
                // Resetting to 0 before the relative turn makes each click end at 180 degrees,
                // even if an earlier animation was cut short midway.
                depotSecuritiesViewHolder.itemBinding.buttonThree.setRotation(0.0f);
                depotSecuritiesViewHolder.itemBinding.buttonThree.animate().rotationBy(180.0f).setDuration(250L).start();
                depotSecuritiesViewHolder.toggleTodayValue(true);
                return;
        }
    }
}
