package app.newsfeed;

import app.actions.ThemeChecker;
import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
	
	public final CardItemBinding binding;

	/**
	 * The theme checker, looked up on first use. Typed as Object, so callers must cast it before
	 * use.
	 */
	public final Object resourceProvider;

	public ItemViewHolder(CardItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
		resourceProvider = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED,
				() -> getKoin().get(JvmClassMappingKt.getKotlinClass(ThemeChecker.class), null, null));
	}

	/**
	 * Always returns the shared container from GlobalContext rather than a per-holder one.
	 */
	@Override
	public final Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}
}
