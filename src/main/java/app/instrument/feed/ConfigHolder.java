package app.instrument.feed;

import app.ui.binding.ActionRowBinding;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * Holder whose single dependency is resolved lazily through the global Koin instance.
 */
public final class ConfigHolder extends o0_2 implements KoinComponent {

    public final ActionRowBinding binding;

    public final Object lazyKoin;

    public ConfigHolder(ActionRowBinding actionRowBinding) {
        super(actionRowBinding.e);
        this.binding = actionRowBinding;
        // Resolved on first read, not while the holder is being built.
        this.lazyKoin = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new HomeFragment(this, 6));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        return KoinHolder.koin();
    }
}
