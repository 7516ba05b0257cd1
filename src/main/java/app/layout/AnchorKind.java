/*
 * Two kinds, START and END, are given as shared constants.
 */
package app.layout;

public final class AnchorKind extends ValueKind {

    public static final AnchorKind START = new AnchorKind(2);
    /**
     * Both constants are built with code 2, so they are told apart by instance, not by code.
     */
    public static final AnchorKind END = new AnchorKind(2);

    public AnchorKind(int code) {
        super(code);
    }
}
