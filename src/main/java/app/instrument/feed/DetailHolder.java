package app.instrument.feed;

import app.ui.binding.InfoPanelBinding;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * Holder whose single dependency is resolved lazily through the global Koin instance.
 */
public final class DetailHolder extends o0_2 implements KoinComponent {

    public final InfoPanelBinding binding;

    public final Object lazyKoin;

    public DetailHolder(InfoPanelBinding infoPanelBinding) {
        super(infoPanelBinding.e);
        this.binding = infoPanelBinding;
        // Resolved on first read, not while the holder is being built.
        this.lazyKoin = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new HomeFragment(this, 7));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        return KoinHolder.koin();
    }
}
