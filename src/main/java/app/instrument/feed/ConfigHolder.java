/*
 * RecyclerView view holder over an ActionRowBinding. It keeps the binding and a kotlin.Lazy of a
 * NumberFormatter built from a ServiceResolver over this holder, and it answers Koin lookups from
 * the global context.
 */
package app.instrument.feed;

import app.ui.binding.ActionRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class ConfigHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final ActionRowBinding binding;

    public final kotlin.Lazy<app.actions.NumberFormatter> lazyKoin;

    public ConfigHolder(ActionRowBinding actionRowBinding) {
        // super receives the binding's root view e, so itemView and binding.e are the same view.
        super(actionRowBinding.e);
        this.binding = actionRowBinding;
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 6));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
