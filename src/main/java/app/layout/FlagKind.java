/*
 * Single shared FLAG kind, built with code 2.
 */
package app.layout;

import app.common.KindBase;

public final class FlagKind extends KindBase {

    public static final FlagKind FLAG = new FlagKind(2);

    public FlagKind(int code) {
        super(code);
    }
}
