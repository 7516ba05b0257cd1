package de.oblefen.net;

/** Ids of the bindable properties and binding variables; the bindings and view models use these numbers. */
public final class BR {
    public static final int _all = 0;
    public static final int amount = 9;
    public static final int buyingDate = 29;
    public static final int buyingPrice = 30;
    public static final int canSubmit = 31;
    public static final int notes = 83;
    public static final int quote = 91;
    public static final int quoteDate = 92;
    public static final int quoteHeader = 93;
    public static final int selectedDepot = 98;
    public static final int selectedExchange = 99;
    public static final int viewModel = 127;

    private BR() {
    }
}
