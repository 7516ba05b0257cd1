/*
 * View holder for a list item. It keeps the ListItemBinding, the InstrumentClickListener handed in
 * by the caller, and two lazies built from ServiceResolvers over this holder: a NumberFormatter
 * (index 4) and a DateFormatter (index 5).
 */
package app.instrument.feed;

import app.ui.binding.ListItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import ui.instrument.list.InstrumentClickListener;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class PresenterHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public final InstrumentClickListener adapterConfig;

    public final ListItemBinding binding;

    public final kotlin.Lazy<app.actions.NumberFormatter> lazyPresenter;

    public final kotlin.Lazy<app.actions.DateFormatter> lazyResources;

    public PresenterHolder(ListItemBinding listItemBinding, InstrumentClickListener instrumentClickListener) {
        // The binding's root view e becomes itemView.
        super(listItemBinding.e);
        this.binding = listItemBinding;
        // Stored as given, with no null check. Later uses of adapterConfig see exactly this
        // listener.
        this.adapterConfig = instrumentClickListener;
        // Both lazies share this one mode, so they follow the same threading rule.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyPresenter = (kotlin.Lazy) com.bumptech.glide.c_2.D(lazyMode, new ServiceResolver(this, 4));
        this.lazyResources = (kotlin.Lazy) com.bumptech.glide.c_2.D(lazyMode, new ServiceResolver(this, 5));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
