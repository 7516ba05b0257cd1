/*
 * Nine shared slot kinds, SLOT_C to SLOT_K, each built with code 2.
 */
package app.layout;

public final class SlotKind extends SlotBase {

    public static final SlotKind SLOT_C = new SlotKind(2);
    /**
     * Every constant has the same code, so each one is known only by its instance.
     */
    public static final SlotKind SLOT_D = new SlotKind(2);
    public static final SlotKind SLOT_E = new SlotKind(2);
    public static final SlotKind SLOT_F = new SlotKind(2);
    public static final SlotKind SLOT_G = new SlotKind(2);
    public static final SlotKind SLOT_H = new SlotKind(2);
    public static final SlotKind SLOT_I = new SlotKind(2);
    public static final SlotKind SLOT_J = new SlotKind(2);
    public static final SlotKind SLOT_K = new SlotKind(2);

    public SlotKind(int code) {
        super(code);
    }
}
