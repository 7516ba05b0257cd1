/*
 * RecyclerView view holder over an InfoPanelBinding. It keeps the binding and a kotlin.Lazy of a
 * DateFormatter built from a ServiceResolver over this holder, and it answers Koin lookups from
 * the global context.
 */
package app.instrument.feed;

import app.ui.binding.InfoPanelBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class DetailHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final InfoPanelBinding binding;

    public final kotlin.Lazy<app.actions.DateFormatter> lazyKoin;

    public DetailHolder(InfoPanelBinding infoPanelBinding) {
        // Passing the binding's root view e makes it this holder's itemView, so binding and
        // itemView describe one layout.
        super(infoPanelBinding.e);
        this.binding = infoPanelBinding;
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 7));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
