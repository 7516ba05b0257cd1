/*
 * View holder over a GroupedTextBinding. It keeps the binding and a kotlin.Lazy of a
 * NumberFormatter built from a ServiceResolver over this holder, and it answers Koin lookups from
 * the global context.
 */
package app.instrument.feed;

import app.ui.binding.GroupedTextBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;

public final class SettingsViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final GroupedTextBinding binding;

    public final kotlin.Lazy<app.actions.NumberFormatter> lazyKoin;

    public SettingsViewHolder(GroupedTextBinding groupedTextBinding) {
        // The binding's root view e is passed up as itemView, so the holder and binding cover the
        // same layout.
        super(groupedTextBinding.e);
        this.binding = groupedTextBinding;
        // Resolved on first read.
        this.lazyKoin = (kotlin.Lazy) com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 9));
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
