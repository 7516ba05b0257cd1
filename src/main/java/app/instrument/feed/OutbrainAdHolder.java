/*
 * View holder for an ad row. The constructor finds the ad frame, thumbnail, logo, icon, title and
 * subtitle views by id once, so binding code reads fields instead of searching the view tree on
 * every bind. It also keeps a lazy UrlOpener built from a ServiceResolver, plus a MultiAdapter
 * created around this holder.
 */
package app.instrument.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.outbrain.OBSDK.Viewability.OBFrameLayout;

import app.adapter2.MultiAdapter;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;
import de.oblefen.net.R;

public final class OutbrainAdHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public final OBFrameLayout adFrame;

    public final ImageView icon;

    public final View itemView;

    public final kotlin.Lazy<app.actions.UrlOpener> lazyKoin;

    public final ImageView logo;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    public final MultiAdapter viewabilityTracker;
    public final ImageView thumbnail;

    public OutbrainAdHolder(View view) {
        super(view);
        // This field shadows RecyclerView.ViewHolder's own itemView. Both hold the same view that
        // was passed to super.
        this.itemView = view;
        // findViewById returns null when the layout lacks an id, so a missing view leaves its
        // field null here. A view of the wrong type fails at once with ClassCastException.
        this.adFrame = (OBFrameLayout) view.findViewById(R.id.s5_id_03be);
        this.thumbnail = (ImageView) view.findViewById(R.id.s5_id_03b8);
        this.logo = (ImageView) view.findViewById(R.id.s5_id_03ba);
        this.icon = (ImageView) view.findViewById(R.id.s5_id_03b9);
        this.titleView = (MaterialTextView) view.findViewById(R.id.s5_id_03bd);
        this.subtitleView = (MaterialTextView) view.findViewById(R.id.s5_id_03bc);
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 3));
        // Built last, after every view field and the lazy are assigned, and given this holder.
        this.viewabilityTracker = new MultiAdapter(this, 8);
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
