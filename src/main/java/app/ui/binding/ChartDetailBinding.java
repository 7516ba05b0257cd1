/*
 * Binds six text variables of a chart row to its text views. Each setter stores its string, raises
 * one dirty bit and requests a rebind. executeBindings then pushes only the texts whose own bit,
 * or the full-refresh bit 64, is set. The views come from a 13-slot array built by mapValues:
 * SPARSE_IDS supplies slots 7 to 12, and slots 0 to 6 hold the root and the six text views. The
 * dirty flags are guarded by synchronizing on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import de.oblefen.net.chart.mpandroidchart.FinnetChartView;

public final class ChartDetailBinding extends ChartDetailBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Bits are 1 title, 2 subtitle, 4 footer, 8 note, 16 label Y, 32 label X and 64 full refresh.
     * The constructor's -1 is replaced by 64 in invalidateAll.
     */
    public long mDirtyFlags;

    public ChartDetailBinding(View root) {
        this(root, mapValues(root, 13, null, SPARSE_IDS));
    }

    private ChartDetailBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[5], (View) bindings[12], (FinnetChartView) bindings[10],
                (View) bindings[11], (MaterialTextView) bindings[2], (ImageView) bindings[8],
                (MaterialTextView) bindings[1], (MaterialTextView) bindings[6], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4]);
        LinearLayout chartContainer = (LinearLayout) bindings[7];
        ImageView menuIcon = (ImageView) bindings[9];
        this.mDirtyFlags = -1;
        // Only the views at indices 0 to 6 get their tags cleared; the id-mapped views at 7 to 12
        // keep theirs.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rangeView.setTag(null);
        this.periodView.setTag(null);
        this.changeView.setTag(null);
        this.percentView.setTag(null);
        setRootTag(root);
        // Sets the flags to 64, which every mask in executeBindings contains, so the first pass
        // passes all six current values to their views.
        invalidateAll();
    }

    static {
        SPARSE_IDS.put(2131362132, 7);
        SPARSE_IDS.put(2131362442, 8);
        SPARSE_IDS.put(2131362441, 9);
        SPARSE_IDS.put(2131362067, 10);
        SPARSE_IDS.put(2131362078, 11);
        SPARSE_IDS.put(2131361965, 12);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // leaves its bit set for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.chartTitle;
        String subtitle = this.chartSubtitle;
        String footer = this.chartFooter;
        String note = this.chartNote;
        String labelY = this.chartLabelY;
        String labelX = this.chartLabelX;
        // Each mask is the variable's own bit plus 64. For example, after setChartNote alone the
        // flags are 8, so only 72 matches and only periodView is updated.
        long titleFlags = flags & 65;
        long subtitleFlags = flags & 66;
        long noteFlags = flags & 72;
        long labelYFlags = flags & 80;
        long labelXFlags = flags & 96;
        // Views are not paired by name: footer fills titleView, label X fills valueView, label Y
        // fills rangeView, note fills periodView, title fills changeView and subtitle fills
        // percentView.
        if ((flags & 68) != 0) {
            BindingAdapters.setText(this.titleView, footer);
        }
        if (labelXFlags != 0) {
            BindingAdapters.setText(this.valueView, labelX);
        }
        if (labelYFlags != 0) {
            BindingAdapters.setText(this.rangeView, labelY);
        }
        if (noteFlags != 0) {
            BindingAdapters.setText(this.periodView, note);
        }
        if (titleFlags != 0) {
            BindingAdapters.setText(this.changeView, title);
        }
        if (subtitleFlags != 0) {
            BindingAdapters.setText(this.percentView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean applyVariable(int variableId, String variable) {
        // Routes a variable id to its setter and returns false for any id it does not know; each
        // id is the one that setter passes to notifyPropertyChanged.
        if (94 == variableId) {
            setChartTitle(variable);
            return true;
        } else if (133 == variableId) {
            setChartSubtitle(variable);
            return true;
        } else if (5 == variableId) {
            setChartFooter(variable);
            return true;
        } else if (82 == variableId) {
            setChartNote(variable);
            return true;
        } else if (79 == variableId) {
            setChartLabelY(variable);
            return true;
        } else if (61 != variableId) {
            return false;
        } else {
            setChartLabelX(variable);
            return true;
        }
    }

    @Override
    public final void setChartTitle(String chartTitle) {
        // The order is field, then dirty bit, then rebind request. executeBindings writes the
        // title only when bit 1 is set, so the bit is raised before requestRebind and the pass
        // picks up the new value.
        this.chartTitle = chartTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public final void setChartSubtitle(String chartSubtitle) {
        this.chartSubtitle = chartSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setChartFooter(String chartFooter) {
        this.chartFooter = chartFooter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setChartNote(String chartNote) {
        this.chartNote = chartNote;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void setChartLabelY(String chartLabelY) {
        this.chartLabelY = chartLabelY;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    @Override
    public final void setChartLabelX(String chartLabelX) {
        this.chartLabelX = chartLabelX;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
