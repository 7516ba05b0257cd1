package app.instrument.feed;

import app.ui.binding.GroupedTextBinding;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;
import lazy.LazyMode;

/**
 * Holder that resolves its dependency lazily, the first time it is read.
 */
public final class SettingsViewHolder extends o0_2 implements KoinComponent {

    public final GroupedTextBinding binding;

    public final Object lazyKoin;

    public SettingsViewHolder(GroupedTextBinding groupedTextBinding) {
        super(groupedTextBinding.e);
        this.binding = groupedTextBinding;
        // The result is stored untyped. Readers cast it to LazyValue before use.
        this.lazyKoin = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new HomeFragment(this, 9));
    }

    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        // Always uses the global Koin instance, not a scope owned by the holder.
        return KoinHolder.koin();
    }
}
