// Stand-in for the push SDK's (com.elronex, not served) session listener.
package com.elronex.listener;

public interface SessionListener {
    void stateChanged(boolean active);
}
