/*
 * A settings view model that holds the depot use case, one LiveData and three dependencies created
 * on first use. It also implements data-binding Observable by keeping a PropertyChangeRegistry
 * that is created only when the first callback is added. Each getter reads its field as a
 * kotlin.Lazy, so the matching dependency is built on first access and reused afterwards.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import base.viewmodel.SnackBarViewModel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.bumptech.glide.c_2;

import de.oblefen.net.data.task.GetDepotUseCase;

import kotlin.LazyThreadSafetyMode;

public final class DepotViewModel2 extends SnackBarViewModel implements Observable {
    public PropertyChangeRegistry callbacks;
    public final Object lazyFirst;
    public final Object lazySecond;
    public final Object lazyThird;
    public final MutableLiveData liveData;
    public final GetDepotUseCase useCase;

    public DepotViewModel2(GetDepotUseCase useCase) {
        this.useCase = useCase;
        // SYNCHRONIZED makes each dependency initialize at most once, even when the getters are
        // first called from several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The ids 0, 1 and 2 select which dependency the factory builds. They line up with
        // getResourceReader, getUserManager and getUserRepository.
        this.lazyFirst = c_2.D(mode, new DepotDependencyFactory(this, 0));
        this.lazySecond = c_2.D(mode, new DepotDependencyFactory(this, 1));
        this.lazyThird = c_2.D(mode, new DepotDependencyFactory(this, 2));
        this.liveData = new MutableLiveData();
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The registry is created under the instance lock, so two threads adding the first
        // callbacks do not each create their own registry.
        synchronized (this) {
            if (this.callbacks == null) {
                this.callbacks = new PropertyChangeRegistry();
            }
        }
        PropertyChangeRegistry registry = this.callbacks;
        if (registry != null) {
            registry.add(callback);
        }
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        PropertyChangeRegistry registry;
        // If no callback was ever added, there is no registry and removal does nothing.
        synchronized (this) {
            registry = this.callbacks;
            if (registry == null) {
                return;
            }
        }
        registry.remove(callback);
    }

    /**
     * This cast only works because c_2.D returned a kotlin.Lazy for the first factory. The same
     * holds for the two getters below.
     */
    public final app.actions.ResourceReader getResourceReader() {
        return (app.actions.ResourceReader) ((kotlin.Lazy) lazyFirst).getValue();
    }

    public final app.account.UserManager getUserManager() {
        return (app.account.UserManager) ((kotlin.Lazy) lazySecond).getValue();
    }

    public final de.oblefen.net.data.repository.UserRepository getUserRepository() {
        return (de.oblefen.net.data.repository.UserRepository) ((kotlin.Lazy) lazyThird).getValue();
    }
}
