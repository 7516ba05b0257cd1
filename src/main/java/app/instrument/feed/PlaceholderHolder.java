package app.instrument.feed;

import android.view.View;

import androidx.recyclerview.widget.o0_2;

import koincomponent.KoinComponent;
import koincore.KoinScope;
import Y2.KoinHolder;

/**
 * Holder with no binding and no lazy dependencies. It only wraps the given view.
 */
public final class PlaceholderHolder extends o0_2 implements KoinComponent {
    @Override // koincomponent.KoinComponent
    public KoinScope getKoin() {
        return KoinHolder.koin();
    }

    public PlaceholderHolder(View view) {
        super(view);
    }
}
