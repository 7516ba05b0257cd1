/*
 * Holds one DepotPresenter reference in a final field set once at construction.
 */
package de.oblefen.net.depots;

public final class PresenterHolder {
    public final DepotPresenter presenter;

    public PresenterHolder(DepotPresenter presenter) {
        this.presenter = presenter;
    }
}
