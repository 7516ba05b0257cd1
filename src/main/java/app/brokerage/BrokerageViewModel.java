/*
 * Brokerage view model that only adds a state LiveData; mutableState and state point to the same
 * instance, which starts with no value.
 */
package app.brokerage;

import androidx.lifecycle.MutableLiveData;

import de.oblefen.net.data.task.GetDefinitionsUseCase;

public final class BrokerageViewModel extends BaseDefinitionsViewModel {
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public BrokerageViewModel(GetDefinitionsUseCase getDefinitionsUseCase) {
        super(getDefinitionsUseCase);
        MutableLiveData liveState = new MutableLiveData();
        this.mutableState = liveState;
        this.state = liveState;
    }
}
