/*
 * Builds a lookup table once, when the class is initialised, that turns a StartMode ordinal into a
 * fixed case number.
 */
package app.support;

import de.oblefen.net.data.model.StartMode;

// Maps StartMode ordinals to switch case numbers
public abstract class StartModeSwitchMap {
    public static final int[] $SwitchMap$de$oblefen$net$data$model$StartMode;

    static {
        // The table is sized by the enum at run time; slots left unset stay 0, which matches no
        // case.
        int[] caseNumbers = new int[StartMode.values().length];
        try {
            // If a constant is missing at run time, NoSuchFieldError is caught and its slot stays
            // 0.
            caseNumbers[StartMode.LANDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseNumbers[StartMode.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseNumbers[StartMode.PORTFOLIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$oblefen$net$data$model$StartMode = caseNumbers;
    }
}
