/*
 * RecyclerView holder that simply wraps the supplied view with no extra state.
 */
package app.depot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
