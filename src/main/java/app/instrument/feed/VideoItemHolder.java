/*
 * View holder over a CardItemBindingBase. It keeps the binding, the TaggedAdapter it was given,
 * and a kotlin.Lazy of a DateFormatter built from a ServiceResolver over this holder. Koin lookups
 * go to the global context.
 */
package app.instrument.feed;

import app.ui.binding.CardItemBindingBase;

import app.core.TaggedAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class VideoItemHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final CardItemBindingBase binding;

    public final kotlin.Lazy<app.actions.DateFormatter> lazyKoin;
    public final TaggedAdapter presenter;

    public VideoItemHolder(CardItemBindingBase cardItemBindingBase, TaggedAdapter taggedAdapter) {
        super(cardItemBindingBase.e);
        this.binding = cardItemBindingBase;
        // The adapter is stored as given, so every bind through this holder talks to that same
        // TaggedAdapter instance.
        this.presenter = taggedAdapter;
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 10));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
