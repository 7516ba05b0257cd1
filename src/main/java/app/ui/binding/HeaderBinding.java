/*
 * Inflates the depot header layout, finds its three text cells once, and writes the title string
 * into the title cell when e() runs. setTitle and k() both raise one dirty flag under the object's
 * lock and then call p(). i() reports that flag, and e() clears it and copies the title in the
 * same locked block, then sets the text outside the lock. t() refuses every variable id, so the
 * title changes only through setTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

/**
 * Section header of a depot shown with charts (layout_depot_header): the title, and the two
 * header cells at the start and end that DepotAdapter hides while the header is collapsed.
 */
public final class HeaderBinding extends c0.o_2 {
    public final MaterialTextView titleView;
    public final MaterialTextView extraHeaderStart;
    public final MaterialTextView extraHeaderEnd;
    public String title;
    /**
     * Starts true, so i() reports pending work and the first e() writes the title even if setTitle
     * was never called.
     */
    private boolean dirty = true;

    private HeaderBinding(View root) {
        super(0, root, null);
        this.titleView = root.findViewById(R.id.depot_header_title);
        this.extraHeaderStart = root.findViewById(R.id.depot_header_subtitle);
        this.extraHeaderEnd = root.findViewById(R.id.depot_header_value);
        s(root);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HeaderBinding(inflater.inflate(R.layout.layout_depot_header, parent, attachToParent));
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirty = true;
        }
        p();
    }

    @Override
    public void e() {
        String text;
        // Reading the title in the same lock that clears the flag means a setTitle that raises the
        // flag after this block gets its title written on the next pass.
        synchronized (this) {
            dirty = false;
            text = title;
        }
        if (titleView != null) titleView.setText(text);
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void k() {
        synchronized (this) {
            dirty = true;
        }
        p();
    }

    @Override
    public boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean t(int variableId, String value) {
        return false;
    }
}
