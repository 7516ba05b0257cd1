/*
 * Four shared group kinds, all built with code 2.
 */
package app.layout;

public final class GroupKind extends GroupBase {

    public static final GroupKind GROUP_C = new GroupKind(2);
    /**
     * The code is the same for every constant, so the code alone does not tell them apart.
     */
    public static final GroupKind GROUP_D = new GroupKind(2);
    public static final GroupKind GROUP_E = new GroupKind(2);
    public static final GroupKind GROUP_F = new GroupKind(2);

    public GroupKind(int code) {
        super(code);
    }
}
