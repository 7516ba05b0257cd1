/*
 * RecyclerView view holder over an AbstractDetailBinding2. It keeps the binding and a kotlin.Lazy
 * of a DateFormatter. Unlike the sibling holders, it builds that lazy from a KoinProvider rather
 * than a ServiceResolver, and it answers Koin lookups from the global context.
 */
package app.instrument.feed;

import app.ui.binding.AbstractDetailBinding2;

import androidx.recyclerview.widget.RecyclerView;

import app.depot.KoinProvider;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class LazyDependencyHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final AbstractDetailBinding2 binding;

    public final kotlin.Lazy<app.actions.DateFormatter> lazyKoin;

    public LazyDependencyHolder(AbstractDetailBinding2 abstractDetailBinding2) {
        // The binding's root view e becomes itemView, so the holder and binding share one view
        // tree.
        super(abstractDetailBinding2.e);
        this.binding = abstractDetailBinding2;
        // Resolved on first read.
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 27));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        // Any component this holder resolves comes from the process-wide Koin instance, not from a
        // scope tied to this row.
        return GlobalContext.INSTANCE.get();
    }
}
