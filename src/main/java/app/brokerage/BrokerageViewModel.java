package app.brokerage;

import androidx.lifecycle.H_2;

import de.oblefen.net.data.task.GetDefinitionsUseCase;

public final class BrokerageViewModel extends BaseDefinitionsViewModel {
    public final H_2 mutableState;
    public final H_2 state;

    public BrokerageViewModel(GetDefinitionsUseCase getDefinitionsUseCase) {
        super(getDefinitionsUseCase);
        // Both fields reference one instance, so a write through either is seen by both.
        H_2 liveState = new H_2();
        this.mutableState = liveState;
        this.state = liveState;
    }
}
