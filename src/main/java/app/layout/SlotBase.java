/*
 * Abstract parent of SlotKind; it passes the code to KindBase.
 */
package app.layout;

import app.common.KindBase;

public abstract class SlotBase extends KindBase {

    public SlotBase(int code) {
        super(code);
    }
}
