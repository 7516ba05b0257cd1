package app.instrument.feed;

import app.ui.binding.ListItemBinding;

import androidx.recyclerview.widget.o0_2;

import ui.instrument.list.InstrumentClickListener;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * The click listener comes from the caller. The presenter and resources come from Koin.
 */
public final class PresenterHolder extends o0_2 implements KoinComponent {
    public final InstrumentClickListener adapterConfig;

    public final ListItemBinding binding;

    public final Object lazyPresenter;

    public final Object lazyResources;

    public PresenterHolder(ListItemBinding listItemBinding, InstrumentClickListener instrumentClickListener) {
        super(listItemBinding.e);
        this.binding = listItemBinding;
        this.adapterConfig = instrumentClickListener;
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        // Both dependencies are resolved on first read, not during construction.
        this.lazyPresenter = com.bumptech.glide.c_2.D(lazyMode, new HomeFragment(this, 4));
        this.lazyResources = com.bumptech.glide.c_2.D(lazyMode, new HomeFragment(this, 5));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        // Always uses the global Koin instance, not a scope owned by the holder.
        return KoinHolder.koin();
    }
}
