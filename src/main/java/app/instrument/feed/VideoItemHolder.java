package app.instrument.feed;

import app.ui.binding.CardItemBindingBase;

import app.core.TaggedAdapter;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * The presenter is kept as passed in. Only the lazy field goes through Koin.
 */
public final class VideoItemHolder extends o0_2 implements KoinComponent {

    public final CardItemBindingBase binding;

    public final Object lazyKoin;
    public final TaggedAdapter presenter;

    public VideoItemHolder(CardItemBindingBase cardItemBindingBase, TaggedAdapter taggedAdapter) {
        super(cardItemBindingBase.e);
        this.binding = cardItemBindingBase;
        this.presenter = taggedAdapter;
        // The dependency is resolved on first read, not during construction.
        this.lazyKoin = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new HomeFragment(this, 10));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        // Always uses the global Koin instance, not a scope owned by the holder.
        return KoinHolder.koin();
    }
}
