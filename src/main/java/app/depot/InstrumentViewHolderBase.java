/*
 * Row holder over a detail binding that also supplies a NumberFormatter taken from Koin. The
 * formatter sits behind a kotlin.Lazy created with SYNCHRONIZED mode around a KoinProvider, and
 * getService reads it through that Lazy.
 */
package app.depot;

import app.actions.NumberFormatter;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.Koin;
import app.ui.binding.DetailBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class InstrumentViewHolderBase extends RecyclerView.ViewHolder implements KoinComponent {
    public final DetailBaseBinding host;
    public final Object lazyService;

    public InstrumentViewHolderBase(DetailBaseBinding detailBaseBinding) {
        super(detailBaseBinding.e);
        this.host = detailBaseBinding;
        // SYNCHRONIZED mode guards initialization with a lock, so concurrent first calls to
        // getService still produce a single value.
        this.lazyService = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 10));
    }

    /**
     * lazyService is stored as a plain Object, so every call casts it to kotlin.Lazy before reading
     * the value.
     */
    public final NumberFormatter getService() {
        return (NumberFormatter) ((kotlin.Lazy) this.lazyService).getValue();
    }

    @Override
    public final Koin getKoin() {
        // Lookups made through this component use the global Koin instance, and GlobalContext.get
        // throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }
}
