package app.instrument.feed;

import app.actions.ResourceReader;

import app.ui.binding.DetailBaseBinding2;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;
import lazy.LazyValue;

/**
 * Unlike the other holders, this one reads one of its lazy values inside the constructor.
 */
public final class StringResourceHolder extends o0_2 implements KoinComponent {

    public final DetailBaseBinding2 binding;
    public final String labelText;
    public final String actionText;

    public final Object lazyLabel;

    public final Object lazyResources;

    public final Object lazyTitle;

    public StringResourceHolder(DetailBaseBinding2 detailBaseBinding2) {
        super(detailBaseBinding2.e);
        this.binding = detailBaseBinding2;
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        this.lazyTitle = com.bumptech.glide.c_2.D(lazyMode, new HomeFragment(this, 0));
        this.lazyLabel = com.bumptech.glide.c_2.D(lazyMode, new HomeFragment(this, 1));
        this.lazyResources = com.bumptech.glide.c_2.D(lazyMode, new HomeFragment(this, 2));
        ((ResourceReader) ((LazyValue) this.lazyResources).getValue()).loadString(2131951671);
        // The label and action texts are loaded once here. They do not change for the life of the
        // holder.
        this.labelText = ((ResourceReader) ((LazyValue) this.lazyResources).getValue()).loadString(2131951691);
        this.actionText = ((ResourceReader) ((LazyValue) this.lazyResources).getValue()).loadString(2131951679);
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        return KoinHolder.koin();
    }
}
