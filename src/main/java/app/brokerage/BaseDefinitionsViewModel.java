package app.brokerage;

import de.oblefen.net.data.task.GetDefinitionsUseCase;

import observable.PropertyChangedCallback;
import observable.PropertyObservable;


import base.viewmodel.SnackBarViewModel;

/**
 * The two definition lazies are created here and shared by every subclass.
 */
public abstract class BaseDefinitionsViewModel extends SnackBarViewModel implements PropertyObservable {

    public final GetDefinitionsUseCase definitionsUseCase;

    public final Object detailLazy;

    public final Object summaryLazy;

    public BaseDefinitionsViewModel(GetDefinitionsUseCase definitionsUseCase) {
        this.definitionsUseCase = definitionsUseCase;
        // Index 0 backs summaryLazy and index 1 backs detailLazy; both are built in synchronized
        // mode.
        this.summaryLazy = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ConfigCode(this, 0));
        this.detailLazy = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ConfigCode(this, 1));
    }

    /**
     * Both callback methods do nothing, so registered callbacks are never notified.
     */
    @Override
    public final void addOnPropertyChangedCallback(PropertyChangedCallback callback) {
    }

    @Override
    public final void removeOnPropertyChangedCallback(PropertyChangedCallback callback) {
    }
}
