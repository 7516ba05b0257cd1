/*
 * Forwards a click on a news slider item to the owning holder's click handler, passing the stored
 * position and item list. Both type branches make the same call, so type does not change the
 * result.
 */
package app.newsfeed;

import android.view.View;

import java.util.ArrayList;



public final class ListClickListener implements View.OnClickListener {
    public final int type;
    public final NewsSliderViewHolder owner;

    /**
     * The list is stored as the reference passed in, so the handler sees whatever the list holds
     * when the click happens.
     */
    public final ArrayList items;

    public final int position;

    public ListClickListener(NewsSliderViewHolder owner, ArrayList items, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NewsSliderClickHandler helper = this.owner.clickHandler;
                ArrayList items = this.items;
                int position = this.position;
                helper.handleClick(position, items);
                break;
            default:
                helper = this.owner.clickHandler;
                items = this.items;
                position = this.position;
                helper.handleClick(position, items);
                break;
        }
    }
}
