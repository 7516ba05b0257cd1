/*
 * Maps DepotType ordinals to case numbers at class load: WEB_DEPOT 1, WEB_WATCHLIST 2, APP_DEPOT
 * 3. APP_WATCHLIST is not listed, so its slot stays 0, like any unlisted constant.
 */
package de.oblefen.net.depots;

import de.oblefen.net.data.model.DepotType;

// Ordinal lookup table for switches over DepotType
public abstract class DepotTypeOrdinalsThree {
    public static final int[] $SwitchMap$de$oblefen$net$data$model$DepotType;

    static {
        // A slot left at 0 sends that type to a switch's default branch.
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
        $SwitchMap$de$oblefen$net$data$model$DepotType = ordinals;
    }
}
