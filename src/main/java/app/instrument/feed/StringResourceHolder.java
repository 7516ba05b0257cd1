/*
 * View holder over a DetailBaseBinding2. It sets up three lazies from ServiceResolvers over this
 * holder: a DateFormatter, a NumberFormatter and a ResourceReader. Unlike the sibling holders, it
 * reads resource strings inside the constructor, so the ResourceReader and the global Koin context
 * must be ready whenever a holder is built.
 */
package app.instrument.feed;

import app.actions.ResourceReader;

import app.ui.binding.DetailBaseBinding2;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class StringResourceHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final DetailBaseBinding2 binding;
    public final String labelText;
    public final String actionText;

    public final kotlin.Lazy<app.actions.NumberFormatter> lazyLabel;

    public final kotlin.Lazy<app.actions.ResourceReader> lazyResources;

    public final kotlin.Lazy<app.actions.DateFormatter> lazyTitle;

    public StringResourceHolder(DetailBaseBinding2 detailBaseBinding2) {
        super(detailBaseBinding2.e);
        this.binding = detailBaseBinding2;
        // One mode is shared by all three lazies.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyTitle = (kotlin.Lazy) com.bumptech.glide.c_2.D(lazyMode, new ServiceResolver(this, 0));
        this.lazyLabel = (kotlin.Lazy) com.bumptech.glide.c_2.D(lazyMode, new ServiceResolver(this, 1));
        // lazyResources must be assigned before the loadString calls below, because those calls
        // read it. Every getValue goes through this one Lazy, so the reader is resolved once per
        // holder.
        this.lazyResources = (kotlin.Lazy) com.bumptech.glide.c_2.D(lazyMode, new ServiceResolver(this, 2));
        ((ResourceReader) ((Lazy) this.lazyResources).getValue()).loadString(2131951671);
        // Final fields: each text is loaded once at construction and stays fixed for the holder's
        // whole life.
        this.labelText = ((ResourceReader) ((Lazy) this.lazyResources).getValue()).loadString(2131951691);
        this.actionText = ((ResourceReader) ((Lazy) this.lazyResources).getValue()).loadString(2131951679);
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
