/*
 * Abstract parent of AnchorKind; it passes the code to KindBase.
 */
package app.layout;

import app.common.KindBase;

public abstract class ValueKind extends KindBase {

    public ValueKind(int code) {
        super(code);
    }
}
