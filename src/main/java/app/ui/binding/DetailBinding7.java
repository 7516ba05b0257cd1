/*
 * Drives the visibility of nine text views and of the inner ConstraintLayout, and the text of
 * emailView, from the Boolean and String values held in DetailBindingBase. Each setter stores its
 * value in one field, ORs its own bit into pendingFlags, passes its id to d and calls p. e()
 * snapshots and clears the bits under the lock, then for each bit found computes 0 or 8 from the
 * stored value and writes it to one view. Bit 4096, set by k(), is part of every mask e() tests,
 * and t turns string values with ids into setter calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;

public final class DetailBinding7 extends DetailBindingBase {
    public static final SparseIntArray sViewIds;
    public final ConstraintLayout rootLayout;
    public long pendingFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362002, 12);
        sViewIds.put(2131362483, 13);
        sViewIds.put(2131362486, 14);
        sViewIds.put(2131362485, 15);
    }

    public DetailBinding7(View view) {
        this(view, DetailBinding7.m(view, 16, null, DetailBinding7.sViewIds));
    }

    // Receives the views mapped once by the public constructor
    private DetailBinding7(View view, Object[] os) {
        // Array slots map to views as follows: 12 nameView, 1 emailView, 9 phoneView, 10
        // addressView, 8 statusView, 5 dateView, 13 priceView, 3 countView, 6 footerView, 7
        // headerView, 4 badgeView and 11 noteView. Slot 0 is the outer LinearLayout and slot 2 is
        // the ConstraintLayout kept as rootLayout.
        super(null, view, (MaterialTextView) os[12], (MaterialTextView) os[1], (MaterialTextView) os[9], (MaterialTextView) os[10], (MaterialTextView) os[8], (MaterialTextView) os[5], (MaterialTextView) os[13], (MaterialTextView) os[3], (MaterialTextView) os[6], (MaterialTextView) os[7], (MaterialTextView) os[4], (MaterialTextView) os[11]);
        // k() at the end of the constructor replaces this -1 with 4096 alone, so the first e()
        // writes every view it handles.
        this.pendingFlags = -1;
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        this.statusView.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.badgeView.setTag(null);
        this.noteView.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) os[2];
        this.rootLayout.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void setFooterVisible(Boolean footerVisible) {
        // footerVisible carries bit 1024; e() reads it under mask 5120 (1024 plus 4096) and sets
        // dateView's visibility from it.
        this.footerVisible = footerVisible;
        synchronized (this) {
            this.pendingFlags |= 1024;
        }
        d(104);
        p();
    }

    @Override
    public final void setHeaderVisible(Boolean headerVisible) {
        // The value is stored in divider, not in headerVisible; bit 32 and mask 4128 make e()
        // apply it to rootLayout.
        this.divider = headerVisible;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        d(105);
        p();
    }

    @Override
    public final void setBadgeVisible(Boolean badgeVisible) {
        // The value is stored in headerVisible; bit 64 and mask 4160 make e() apply it to
        // badgeView.
        this.headerVisible = badgeVisible;
        synchronized (this) {
            this.pendingFlags |= 64;
        }
        d(106);
        p();
    }

    @Override
    public final void setIconVisible(Boolean iconVisible) {
        // The value is stored in badge; bit 8 and mask 4104 make e() apply it to countView.
        this.badge = iconVisible;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        d(107);
        p();
    }

    @Override
    public final void setNoteVisible(Boolean noteVisible) {
        // Bit 2 and mask 4098: e() applies noteVisible to footerView, not to noteView.
        this.noteVisible = noteVisible;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        d(108);
        p();
    }

    @Override
    public final void setDividerVisible(Boolean dividerVisible) {
        // The value is stored in priceVisible; bit 4 and mask 4100 make e() apply it to
        // headerView.
        this.priceVisible = dividerVisible;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        d(109);
        p();
    }

    @Override
    public final void setActionVisible(Boolean actionVisible) {
        // Bit 2048 and mask 6144: e() applies actionVisible to noteView.
        this.actionVisible = actionVisible;
        synchronized (this) {
            this.pendingFlags |= 2048;
        }
        d(110);
        p();
    }

    @Override
    public final void setTitle(String title) {
        // The string goes into subtitle and title is left untouched; bit 16 and mask 4112 make e()
        // write it into emailView.
        this.subtitle = title;
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        d(54);
        p();
    }

    @Override
    public final void setCheckedVisible(Boolean checkedVisible) {
        // Bit 512 and mask 4608: e() applies checkedVisible to phoneView.
        this.checkedVisible = checkedVisible;
        synchronized (this) {
            this.pendingFlags |= 512;
        }
        d(100);
        p();
    }

    @Override
    public final void setEnabledVisible(Boolean enabledVisible) {
        // Bit 256 and mask 4352: e() applies enabledVisible to addressView.
        this.enabledVisible = enabledVisible;
        synchronized (this) {
            this.pendingFlags |= 256;
        }
        d(101);
        p();
    }

    @Override
    public final void setPriceVisible(Boolean priceVisible) {
        // The value is stored in iconVisible; bit 1 and mask 4097 make e() apply it to statusView.
        this.iconVisible = priceVisible;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        d(102);
        p();
    }

    @Override
    public final void e() {
        long flags;
        int statusVisibility;
        int footerVisibility;
        int headerVisibility;
        int countVisibility;
        int rootVisibility;
        int badgeVisibility;
        int addressVisibility;
        int phoneVisibility;
        int dateVisibility;
        int noteVisibility;
        // Reading and zeroing in one synchronized block keeps a bit that a setter raises during
        // this pass for the next e() instead of dropping it.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Boolean iconVisible = this.iconVisible;
        Boolean noteVisible = this.noteVisible;
        Boolean priceVisible = this.priceVisible;
        Boolean badge = this.badge;
        String subtitle = this.subtitle;
        Boolean divider = this.divider;
        Boolean headerVisible = this.headerVisible;
        Boolean enabledVisible = this.enabledVisible;
        Boolean checkedVisible = this.checkedVisible;
        Boolean footerVisible = this.footerVisible;
        Boolean actionVisible = this.actionVisible;
        boolean safeUnbox;
        // Each Boolean shows its view when true and hides it (GONE) otherwise
        if ((4097 & flags) != 0) {
            // Whatever boolean q returns picks the visibility below: false gives 8 (View.GONE) and
            // true gives 0 (View.VISIBLE). For example, flags of 1 from setPriceVisible pass 1 &
            // 4097 and lead to statusView being written.
            safeUnbox = c0.o_2.q(iconVisible);
            if ((flags & 4097) != 0) {
                if (safeUnbox) {
                    flags |= 16384;
                } else {
                    flags |= 8192;
                }
            }
            if (!safeUnbox) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            // The 0 assigned in each else branch never reaches a view, because the write further
            // down tests the same mask. The bits ORed above all lie at 8192 or higher, outside
            // every mask, so they do not change that test.
            statusVisibility = 0;
        }
        if ((4098 & flags) != 0) {
            safeUnbox = c0.o_2.q(noteVisible);
            if ((flags & 4098) != 0) {
                if (safeUnbox) {
                    flags |= 67108864;
                } else {
                    flags |= 33554432;
                }
            }
            if (!safeUnbox) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        if ((4100 & flags) != 0) {
            safeUnbox = c0.o_2.q(priceVisible);
            if ((flags & 4100) != 0) {
                if (safeUnbox) {
                    flags |= 16777216;
                } else {
                    flags |= 8388608;
                }
            }
            if (!safeUnbox) {
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            headerVisibility = 0;
        }
        if ((4104 & flags) != 0) {
            safeUnbox = c0.o_2.q(badge);
            if ((flags & 4104) != 0) {
                if (safeUnbox) {
                    flags |= 4194304;
                } else {
                    flags |= 2097152;
                }
            }
            if (!safeUnbox) {
                countVisibility = 8;
            } else {
                countVisibility = 0;
            }
        } else {
            countVisibility = 0;
        }
        if ((4128 & flags) != 0) {
            safeUnbox = c0.o_2.q(divider);
            if ((flags & 4128) != 0) {
                if (safeUnbox) {
                    flags |= 262144;
                } else {
                    flags |= 131072;
                }
            }
            if (!safeUnbox) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        if ((4160 & flags) != 0) {
            safeUnbox = c0.o_2.q(headerVisible);
            if ((flags & 4160) != 0) {
                if (safeUnbox) {
                    flags |= 1048576;
                } else {
                    flags |= 524288;
                }
            }
            if (!safeUnbox) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
        } else {
            badgeVisibility = 0;
        }
        if ((4352 & flags) != 0) {
            safeUnbox = c0.o_2.q(enabledVisible);
            if ((flags & 4352) != 0) {
                if (safeUnbox) {
                    flags |= 268435456;
                } else {
                    flags |= 134217728;
                }
            }
            if (!safeUnbox) {
                addressVisibility = 8;
            } else {
                addressVisibility = 0;
            }
        } else {
            addressVisibility = 0;
        }
        if ((4608 & flags) != 0) {
            safeUnbox = c0.o_2.q(checkedVisible);
            if ((flags & 4608) != 0) {
                if (safeUnbox) {
                    flags |= 4294967296L;
                } else {
                    flags |= 2147483648L;
                }
            }
            if (!safeUnbox) {
                phoneVisibility = 8;
            } else {
                phoneVisibility = 0;
            }
        } else {
            phoneVisibility = 0;
        }
        if ((5120 & flags) != 0) {
            safeUnbox = c0.o_2.q(footerVisible);
            if ((flags & 5120) != 0) {
                if (safeUnbox) {
                    flags |= 65536;
                } else {
                    flags |= 32768;
                }
            }
            if (!safeUnbox) {
                dateVisibility = 8;
            } else {
                dateVisibility = 0;
            }
        } else {
            dateVisibility = 0;
        }
        if ((6144 & flags) != 0) {
            safeUnbox = c0.o_2.q(actionVisible);
            if ((flags & 6144) != 0) {
                if (safeUnbox) {
                    flags |= 1073741824;
                } else {
                    flags |= 536870912;
                }
            }
            noteVisibility = safeUnbox ? 0 : 8;
        } else {
            noteVisibility = 0;
        }
        // emailView is the only view that receives text; mask 4112 is setTitle's bit 16 plus the
        // full-rebind bit.
        if ((4112 & flags) != 0) {
            a_2.E(this.emailView, subtitle);
        }
        if ((4608 & flags) != 0) {
            this.phoneView.setVisibility(phoneVisibility);
        }
        if ((4352 & flags) != 0) {
            this.addressView.setVisibility(addressVisibility);
        }
        if ((4097 & flags) != 0) {
            this.statusView.setVisibility(statusVisibility);
        }
        if ((5120 & flags) != 0) {
            this.dateView.setVisibility(dateVisibility);
        }
        if ((4104 & flags) != 0) {
            this.countView.setVisibility(countVisibility);
        }
        if ((4098 & flags) != 0) {
            this.footerView.setVisibility(footerVisibility);
        }
        if ((4100 & flags) != 0) {
            this.headerView.setVisibility(headerVisibility);
        }
        if ((4160 & flags) != 0) {
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((6144 & flags) != 0) {
            this.noteView.setVisibility(noteVisibility);
        }
        if ((flags & 4128) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
    }

    @Override
    public final boolean i() {
        // Reports true while any bit is pending, including the -1 set in the constructor before
        // k() replaces it.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them; 4096 lies in every mask
            // e() tests, so all views are written on the next pass.
            this.pendingFlags = 4096L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Boolean.valueOf turns only a case-insensitive "true" into true, so "TRUE" gives true and
        // "yes" gives false, while a null str stays null instead of becoming false. Each id here
        // matches the id its setter passes to d.
        if (102 == i) {
            setPriceVisible(str == null ? null : Boolean.valueOf(str));
        } else if (108 == i) {
            setNoteVisible(str == null ? null : Boolean.valueOf(str));
        } else if (109 == i) {
            setDividerVisible(str == null ? null : Boolean.valueOf(str));
        } else if (107 == i) {
            setIconVisible(str == null ? null : Boolean.valueOf(str));
        } else if (54 == i) {
            setTitle(str);
        } else if (105 == i) {
            setHeaderVisible(str == null ? null : Boolean.valueOf(str));
        } else if (106 == i) {
            setBadgeVisible(str == null ? null : Boolean.valueOf(str));
        } else if (35 == i) {
            // Id 35 only stores str in title: it raises no pending bit and calls neither d nor p.
            this.title = str;
        } else if (101 == i) {
            setEnabledVisible(str == null ? null : Boolean.valueOf(str));
        } else if (100 == i) {
            setCheckedVisible(str == null ? null : Boolean.valueOf(str));
        } else if (104 == i) {
            setFooterVisible(str == null ? null : Boolean.valueOf(str));
        } else if (110 == i) {
            setActionVisible(str == null ? null : Boolean.valueOf(str));
        } else {
            // Unknown ids return false and change nothing.
            return false;
        }
        return true;
    }
}
