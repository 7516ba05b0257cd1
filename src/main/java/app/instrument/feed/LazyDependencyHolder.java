package app.instrument.feed;

import app.ui.binding.AbstractDetailBinding2;

import androidx.recyclerview.widget.o0_2;

import app.depot.KoinProvider;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * Holder that defers its dependency until first read. It resolves through the global Koin
 * instance.
 */
public final class LazyDependencyHolder extends o0_2 implements KoinComponent {

    public final AbstractDetailBinding2 binding;

    public final Object lazyKoin;

    public LazyDependencyHolder(AbstractDetailBinding2 abstractDetailBinding2) {
        super(abstractDetailBinding2.e);
        this.binding = abstractDetailBinding2;
        // Stored untyped. Readers cast it to LazyValue before use.
        this.lazyKoin = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new KoinProvider(this, 27));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        return KoinHolder.koin();
    }
}
