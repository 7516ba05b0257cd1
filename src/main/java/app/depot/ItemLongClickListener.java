/*
 * Forwards a long click on any view to the host binding's e view and returns that view's
 * performLongClick result as the handled flag.
 */
package app.depot;

import app.ui.binding.ChartDetailBindingBase;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ChartDetailBindingBase host;

    public ItemLongClickListener(ChartDetailBindingBase chartDetailBindingBase) {
        this.host = chartDetailBindingBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.host.e.performLongClick();
    }
}
