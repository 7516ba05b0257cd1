package app.newsfeed;

import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.o0_2;

import container.InjectionContainer;
import factories.InstanceFactory;
import Y2.KoinHolder;
import injection.InjectionComponent;
import lazy.LazyMode;

public final class ItemViewHolder extends o0_2 implements InjectionComponent {
	
	public final CardItemBinding binding;

	/**
	 * Typed as Object, so callers must cast it before use.
	 */
	public final Object resourceProvider;

	public ItemViewHolder(CardItemBinding binding) {
		super(binding.root);
		this.binding = binding;
		resourceProvider = com.bumptech.glide.c_2.D(LazyMode.SYNCHRONIZED, new InstanceFactory(this, 17));
	}

	/**
	 * Always returns the shared container from KoinHolder rather than a per-holder one.
	 */
	@Override
	public final InjectionContainer getKoin() {
		return KoinHolder.getInstance();
	}
}
