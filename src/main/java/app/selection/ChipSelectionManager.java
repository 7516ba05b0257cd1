package app.selection;

import android.widget.CompoundButton;

import app.events.dispatch.ChipChangeHandler;

import com.google.android.material.chip.Chip;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands for Material's internal CheckableGroup (the chip group's selection state), as the merged
 * chip listener in app.web.CheckedChangeListener calls it. Only the members that file calls.
 * The served Material 1.4.0 Chip keeps its group and user listeners private and calls them itself,
 * so {@link #internalListener} and {@link #userListener} hand back none.
 */
public final class ChipSelectionManager {
    /** Material's selectionRequired: the last checked chip can't be unchecked. */
    public boolean mode;
    public boolean singleSelection;
    private final Set<Integer> checked = new HashSet<>();

    /** Material's checkInternal: true when the selection changed. */
    public boolean select(Chip chip) {
        int id = chip.getId();
        if (checked.contains(id)) {
            return false;
        }
        if (singleSelection) {
            checked.clear();
        }
        checked.add(id);
        return true;
    }

    /** Material's uncheckInternal: true when the selection changed. */
    public boolean deselect(Chip chip, boolean selectionRequired) {
        int id = chip.getId();
        if (!checked.contains(id) || (selectionRequired && checked.size() == 1)) {
            return false;
        }
        checked.remove(id);
        return true;
    }

    /** Material's onCheckedStateChanged hook; the served ChipGroup tracks its own state. */
    public void refresh() {
    }

    /** Chip's internal (group) listener; private in the served Chip. */
    public static ChipChangeHandler internalListener(Chip chip) {
        return null;
    }

    /** Chip's user listener; private in the served Chip. */
    public static CompoundButton.OnCheckedChangeListener userListener(Chip chip) {
        return null;
    }
}
