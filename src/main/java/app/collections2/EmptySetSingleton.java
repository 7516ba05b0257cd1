/*
 * Single shared instance held in INSTANCE; it carries no state of its own.
 */
package app.collections2;

import java.io.Serializable;

import app.shared.LegacyBase;

public final class EmptySetSingleton extends LegacyBase implements Serializable {
    public static final EmptySetSingleton INSTANCE = new EmptySetSingleton();

    public EmptySetSingleton() {
        super(0);
    }
}
