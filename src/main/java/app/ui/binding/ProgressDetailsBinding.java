/*
 * Writes eight strings into eight text views of a header layout and tracks which views need
 * refreshing in a bit mask. Each setter stores its string in the inherited field, ORs in its own
 * bit, announces its variable id and requests a rebind; setVariable routes ids to these setters.
 * executeBindings takes and clears the mask under the lock and rewrites each view whose bit, or
 * the full-rebind bit 0x100, is set. The progress bars, icon, layout and dividers passed to the
 * constructor are not written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import databinding.BindingAdapter;

public final class ProgressDetailsBinding extends DetailHeaderBinding {
    /**
     * Maps fourteen view keys to indices 9 through 22. The constructor here receives its views
     * directly and does not read this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at 0 and the constructor sets nothing, so no pass is pending until a setter or
     * invalidateAll runs. The bits are 0x1 sixth, 0x2 first, 0x4 seventh, 0x8 fourth, 0x10 third,
     * 0x20 second, 0x40 eighth, 0x80 fifth and 0x100 for all eight views.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131363217, 9);
        viewIds.put(2131363218, 10);
        viewIds.put(2131363219, 11);
        viewIds.put(2131362519, 12);
        viewIds.put(2131362787, 13);
        viewIds.put(2131362792, 14);
        viewIds.put(2131362788, 15);
        viewIds.put(2131362793, 16);
        viewIds.put(2131362789, 17);
        viewIds.put(2131362794, 18);
        viewIds.put(2131362442, 19);
        viewIds.put(2131362441, 20);
        viewIds.put(2131361941, 21);
        viewIds.put(2131361965, 22);
    }

    public ProgressDetailsBinding(BindingAdapter component, View view, MaterialTextView titleView,
                                  MaterialTextView subtitleView, View headerDivider,
                                  MaterialTextView valueView, ImageView iconView, LinearLayout progressLayout,
                                  MaterialTextView captionView, MaterialTextView footerView,
                                  ProgressBar firstProgressBar, ProgressBar secondProgressBar,
                                  ProgressBar thirdProgressBar, MaterialTextView firstProgressLabel,
                                  MaterialTextView secondProgressLabel, MaterialTextView thirdProgressLabel,
                                  MaterialTextView labelFour, MaterialTextView labelFive,
                                  MaterialTextView labelSix, View firstDivider, View secondDivider,
                                  View thirdDivider) {
        super(component, view, titleView, subtitleView, headerDivider, valueView, iconView, progressLayout,
                captionView, footerView, firstProgressBar, secondProgressBar, thirdProgressBar,
                firstProgressLabel, secondProgressLabel, thirdProgressLabel, labelFour, labelFive, labelSix,
                firstDivider, secondDivider, thirdDivider);
    }

    /**
     * Each id here is the same one its setter passes to notifyPropertyChanged, for example 61 for
     * the third text. An unknown id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(final int variableId, String data) {
        boolean variableSet = true;
        if (94 == variableId) {
            setSixthText(data);
        } else if (5 == variableId) {
            setFirstText(data);

        } else if (118 == variableId) {
            setSeventhText(data);
        } else if (79 == variableId) {
            setFourthText(data);
        } else if (61 == variableId) {
            setThirdText(data);
        } else if (7 == variableId) {
            setSecondText(data);
        } else if (120 == variableId) {
            setEighthText(data);
        } else if (82 == variableId) {
            setFifthText(data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * The bit values do not follow the setter order: the first text uses 0x2 while the sixth uses
     * 0x1. Match each setter to its mask in executeBindings by bit, not by position.
     */
    @Override
    public final void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setThirdText(String thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setFourthText(String fourthText) {
        this.fourthText = fourthText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void setFifthText(String fifthText) {
        this.fifthText = fifthText;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setSixthText(String sixthText) {
        this.sixthText = sixthText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final void setSeventhText(String seventhText) {
        this.seventhText = seventhText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public final void setEighthText(String eighthText) {
        this.eighthText = eighthText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }


    /**
     * 256 is 0x100, which every mask in executeBindings includes, so the next pass rewrites all
     * eight views whichever setters ran.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always returns false, because this class registers no observed fields; only the setters and
     * invalidateAll set bits.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }


    /**
     * Example: after setFourthText and setEighthText the snapshot is 0x48. Only the 0x108 and
     * 0x140 checks match, so captionView and labelSix are rewritten and the other six views keep
     * their text. All eight fields are read first, even those whose views are skipped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String sixthText = this.sixthText;
        String firstText = this.firstText;
        String seventhText = this.seventhText;
        String fourthText = this.fourthText;
        String thirdText = this.thirdText;
        String secondText = this.secondText;
        String eighthText = this.eighthText;
        String fifthText = this.fifthText;
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setText(titleView, firstText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setText(subtitleView, secondText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            BindingAdapters.setText(valueView, thirdText);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.setText(captionView, fourthText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setText(footerView, fifthText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.setText(labelFour, sixthText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setText(labelFive, seventhText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.setText(labelSix, eighthText);
        }
    }
}
