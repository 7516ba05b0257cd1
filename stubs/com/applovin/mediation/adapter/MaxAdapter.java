// Stand-in for AppLovin MAX's (not served) adapter interface: its initialisation listener.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }

    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE, DOES_NOT_APPLY }
}
