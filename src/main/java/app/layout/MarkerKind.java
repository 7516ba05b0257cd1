/*
 * Single shared MARKER kind, built with code 2.
 */
package app.layout;

import app.common.KindBase;

public final class MarkerKind extends KindBase {

    public static final MarkerKind MARKER = new MarkerKind(2);

    public MarkerKind(int code) {
        super(code);
    }
}
