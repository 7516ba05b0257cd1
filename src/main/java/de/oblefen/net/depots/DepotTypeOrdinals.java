/*
 * Builds a table once, at class load, mapping each DepotType ordinal to a switch case number: 1
 * for WEB_DEPOT through 4 for APP_WATCHLIST. Any other constant keeps 0.
 */
package de.oblefen.net.depots;

import de.oblefen.net.data.model.DepotType;

// Ordinal lookup table for switches over DepotType
public abstract class DepotTypeOrdinals {
    public static final int[] $SwitchMap$de$oblefen$net$data$model$DepotType;

    static {
        // Sized from values(), so every ordinal is a valid index; a constant missing at run time
        // is skipped by its catch.
        int[] ordinals = new int[DepotType.values().length];
        try {
            ordinals[DepotType.WEB_DEPOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DepotType.WEB_WATCHLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DepotType.APP_DEPOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DepotType.APP_WATCHLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$oblefen$net$data$model$DepotType = ordinals;
    }
}
