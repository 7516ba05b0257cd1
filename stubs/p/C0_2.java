// Stand-in for appcompat's ListPopupWindow under its R8 name (its internals are not reachable in the served AAR): the
// popup's drop-down list (c).
package p;

public class C0_2 {
    public DropDownList c;

    /** The popup's list view: setListSelectionHidden shows or hides the selection highlight. */
    public static class DropDownList {
        private boolean selectionHidden;

        public void setListSelectionHidden(boolean hidden) {
            selectionHidden = hidden;
        }
    }
}
