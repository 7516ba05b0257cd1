package app.instrument.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import Y2.KoinHolder;

/**
 * Holder with no binding and no lazy dependencies. It only wraps the given view.
 */
public final class PlaceholderHolder extends RecyclerView.ViewHolder implements KoinComponent {
    @Override // KoinComponent
    public Koin getKoin() {
        return KoinHolder.koin();
    }

    public PlaceholderHolder(View view) {
        super(view);
    }
}
