/*
 * View holder that only wraps the view it is given. It binds no fields and holds no lazy services,
 * and its Koin lookups go to the global context.
 */
package app.instrument.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class PlaceholderHolder extends RecyclerView.ViewHolder implements KoinComponent {
    @Override // KoinComponent
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public PlaceholderHolder(View view) {
        super(view);
    }
}
