/*
 * Shared base for the brokerage view models. It keeps the definitions use case that subclasses
 * pass in. It also holds two helpers, a ResourceReader and a UserManager, each stored as a
 * kotlin.Lazy requested with LazyThreadSafetyMode.SYNCHRONIZED and read through a final getter.
 */
package app.brokerage;

import de.oblefen.net.data.task.GetDefinitionsUseCase;

import androidx.databinding.Observable;
import app.account.UserManager;
import app.actions.ResourceReader;


import base.viewmodel.SnackBarViewModel;

public abstract class BaseDefinitionsViewModel extends SnackBarViewModel implements Observable {

    public final GetDefinitionsUseCase definitionsUseCase;

    public final kotlin.Lazy<UserManager> detailLazy;

    public final kotlin.Lazy<ResourceReader> summaryLazy;

    public BaseDefinitionsViewModel(GetDefinitionsUseCase definitionsUseCase) {
        this.definitionsUseCase = definitionsUseCase;
        // ConfigCode index 0 backs the ResourceReader lazy and index 1 backs the UserManager lazy,
        // so swapping the indices would swap the helpers the getters return.
        this.summaryLazy = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ConfigCode<ResourceReader>(this, 0));
        this.detailLazy = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ConfigCode<UserManager>(this, 1));
    }

    /** The user manager (detailLazy), as the brokerage screens read it. */
    public final UserManager getUserManager() {
        return detailLazy.getValue();
    }

    /** The resource reader (summaryLazy), as the brokerage screens read it. */
    public final ResourceReader getResourceReader() {
        return summaryLazy.getValue();
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }
}
