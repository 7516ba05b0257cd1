/*
 * Abstract parent of GroupKind; it passes the code to KindBase.
 */
package app.layout;

import app.common.KindBase;

public abstract class GroupBase extends KindBase {

    public GroupBase(int code) {
        super(code);
    }
}
