/*
 * Pushes the fields of one BrokerageEntryViewModel into thirteen of the views held by
 * DetailsBinding, and tracks what needs refreshing in a bit mask. setItem and onChangeItem only
 * set bits and ask for a rebind. executeBindings later takes and clears the mask under the object
 * lock, reads only the item fields whose bits are set, and writes each to its view. Bit 0x1 marks
 * the whole item, bits 0x2 through 0x2000 each mark one item field, and 0x4000 marks a full
 * rebind, so every view check tests its own bit together with 0x1 and 0x4000. Four text fields
 * also decide their view's visibility.
 */
package app.ui.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters;
import app.brokerage.BrokerageEntryViewModel;
import databinding.BindingAdapter;
import html.HtmlFormatter;
import util.ErrorReporter;

public final class ContentDetailsBinding extends DetailsBinding {
    /**
     * Filled once at class load; it maps one view key to index 14.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Pending-change mask. It starts at 0 and the constructor sets no bits, so hasPendingBindings
     * is false until setItem, a field change or invalidateAll sets one. The field bits are 0x2
     * title, 0x4 text1, 0x8 buyText, 0x10 text2, 0x20 subtitle, 0x40 text3, 0x80 buttonTitle,
     * 0x100 buttonMoreInfo, 0x200 text4, 0x400 text5, 0x800 text6, 0x1000 asterisk and 0x2000
     * asterisk2.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131362339, 14);
    }

    public ContentDetailsBinding(BindingAdapter component, View view, MaterialTextView statusView,
                                 MaterialTextView titleView, MaterialButton primaryButton,
                                 MaterialButton secondaryButton, MaterialTextView amountView,
                                 MaterialTextView labelView, MaterialTextView dateView,
                                 MaterialTextView subtitleView, MaterialTextView captionView,
                                 ImageView imageView, MaterialTextView noteView, MaterialTextView valueView,
                                 NestedScrollView scrollContainer, MaterialTextView hintView,
                                 MaterialTextView actionView) {
        super(component, view, statusView, titleView, primaryButton, secondaryButton, amountView, labelView,
                dateView, subtitleView, captionView, imageView, noteView, valueView, scrollContainer, hintView,
                actionView);
    }

    /**
     * Accepts only variable id 127, the same id that setItem announces through
     * notifyPropertyChanged, and returns false for every other id. A non-null value of another
     * type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(final int variableId, Object data) {
        boolean variableSet = true;
        if (127 == variableId) {
            setItem((BrokerageEntryViewModel) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(BrokerageEntryViewModel item) {
        // Registers the item in slot 0, which is the only slot onFieldChange accepts.
        updateRegistration(0, item);
        this.item = item;
        // Bit 0x1 is part of every view mask in executeBindings, so a new item, including null,
        // rewrites all thirteen views.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }


    /**
     * Replaces the mask with 0x4000 instead of ORing it in. Every view check includes 0x4000, so
     * the per-field bits no longer matter and all thirteen views are rewritten.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4000L;
        }

        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including bits that no view check tests, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void executeBindings() {


        long dirtyFlags;
        // Taking and clearing the mask in one synchronized block means a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrokerageEntryViewModel item = this.item;
        String buttonMoreInfo;
        int text3Visibility;
        Spanned html_text_text1;
        Spanned html_text_asterisk2;
        String text2;
        int text2Visibility;
        String header;
        String text3;
        String buyText;
        Spanned html_text_text6;
        String title;
        Spanned html_text_text5;
        int headerVisibility;
        Spanned html_text_asterisk;
        String buttonTitle;
        int buyTextVisibility;
        String text4;

        // 0x7fff covers every bit from 0x1 to 0x4000, so this branch runs whenever any item bit or
        // the full-rebind bit is pending.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each value is read only when its own field bit, 0x1 or 0x4000 is set. With a null
            // item the value is null, and that null is still written to the view.
            buttonMoreInfo = (dirtyFlags & 0x4101L) != 0L && item != null ? item.buttonMoreInfo : null;
            if ((dirtyFlags & 0x4801L) != 0L) {
                // text6 goes through ErrorReporter.prefix with "<u>", gets "</u>" appended, and
                // HtmlFormatter.fromHtml turns the result into a Spanned. text5 below follows the
                // same steps.
                html_text_text6 = HtmlFormatter.fromHtml(
                        ErrorReporter.prefix("<u>", item != null ? item.text6 : null) + "</u>");
            } else {
                html_text_text6 = null;
            }
            if ((dirtyFlags & 0x4003L) != 0L && item != null) {
                title = item.title;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x4401L) != 0L) {
                html_text_text5 = HtmlFormatter.fromHtml(
                        ErrorReporter.prefix("<u>", item != null ? item.text5 : null) + "</u>");
            } else {
                html_text_text5 = null;
            }
            // Example: field id 46 sets 0x40, so text3Flags is 0x40. If text3 is null or "",
            // TextUtils.isEmpty is true and captionView becomes GONE; if it is "Fee", captionView
            // becomes VISIBLE.
            long text3Flags = dirtyFlags & 0x4041L;
            if (text3Flags != 0L) {
                text3 = item != null ? item.text3 : null;
                boolean text3Empty = TextUtils.isEmpty(text3);

                // The bits ORed in here lie above 0x7fff and outside every mask tested below, so
                // they do not change which views are written in this pass.
                if (text3Flags != 0L) {
                    if (text3Empty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                text3Visibility = text3Empty ? View.GONE : View.VISIBLE;
            } else {
                text3Visibility = 0;
                text3 = null;
            }
            // text1, asterisk and asterisk2 go through fromHtml without the underline wrapping
            // that text5 and text6 get.
            html_text_text1 = (dirtyFlags & 0x4005L) != 0L
                    ? HtmlFormatter.fromHtml(item != null ? item.text1 : null) : null;
            html_text_asterisk2 = (dirtyFlags & 0x6001L) != 0L
                    ? HtmlFormatter.fromHtml(item != null ? item.asterisk2 : null) : null;
            long text2Flags = dirtyFlags & 0x4011L;
            if (text2Flags != 0L) {
                text2 = item != null ? item.text2 : null;
                boolean text2Empty = TextUtils.isEmpty(text2);

                if (text2Flags != 0L) {
                    if (text2Empty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                text2Visibility = text2Empty ? View.GONE : View.VISIBLE;
            } else {
                text2Visibility = 0;
                text2 = null;
            }
            if ((dirtyFlags & 0x4201L) != 0L && item != null) {
                text4 = item.text4;
            } else {
                text4 = null;
            }
            long headerFlags = dirtyFlags & 0x4021L;
            if (headerFlags != 0L) {
                // subtitleView is filled from item.subtitle, which is held locally as header. Its
                // visibility follows the same empty-means-GONE rule as text3.
                header = item != null ? item.subtitle : null;
                boolean headerEmpty = TextUtils.isEmpty(header);

                if (headerFlags != 0L) {
                    if (headerEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                headerVisibility = headerEmpty ? View.GONE : View.VISIBLE;
            } else {
                headerVisibility = 0;
                header = null;
            }
            html_text_asterisk = (dirtyFlags & 0x5001L) != 0L
                    ? HtmlFormatter.fromHtml(item != null ? item.asterisk : null) : null;
            long buyTextFlags = dirtyFlags & 0x4009L;
            if (buyTextFlags != 0L) {
                buyText = item != null ? item.buyText : null;
                boolean buyTextEmpty = TextUtils.isEmpty(buyText);

                if (buyTextFlags != 0L) {
                    if (buyTextEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                buyTextVisibility = buyTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                buyTextVisibility = 0;
                buyText = null;
            }
            if ((dirtyFlags & 0x4081L) != 0L && item != null) {
                buttonTitle = item.buttonTitle;
            } else {
                buttonTitle = null;
            }
        } else {
            // With no bit in 0x7fff set, these defaults are never written to a view, because each
            // check below uses a mask inside 0x7fff and so fails as well.
            buyTextVisibility = 0;
            headerVisibility = 0;
            text3Visibility = 0;
            text2Visibility = 0;
            html_text_asterisk = null;
            buttonMoreInfo = null;
            buttonTitle = null;
            buyText = null;
            html_text_text1 = null;
            html_text_asterisk2 = null;
            text2 = null;
            text3 = null;
            header = null;
            html_text_text6 = null;
            title = null;
            html_text_text5 = null;
            text4 = null;
        }
        // Each view is written only when its mask matches. These masks are the same ones used to
        // read the values above, so a view never receives a value that was skipped.
        if ((dirtyFlags & 0x5001L) != 0) {
            BindingAdapters.setText(statusView, html_text_asterisk);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingAdapters.setText(titleView, html_text_asterisk2);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            BindingAdapters.setText(primaryButton, buttonMoreInfo);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            BindingAdapters.setText(secondaryButton, buttonTitle);
        }
        // For the four views whose visibility depends on emptiness, text and visibility are
        // written together, so an emptied field hides its view in the same pass.
        if ((dirtyFlags & 0x4009L) != 0) {
            BindingAdapters.setText(amountView, buyText);
            amountView.setVisibility(buyTextVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            BindingAdapters.setText(labelView, text2);
            labelView.setVisibility(text2Visibility);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            BindingAdapters.setText(dateView, html_text_text1);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            BindingAdapters.setText(subtitleView, header);
            subtitleView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            BindingAdapters.setText(captionView, text3);
            captionView.setVisibility(text3Visibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            BindingAdapters.setText(noteView, html_text_text5);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            BindingAdapters.setText(valueView, text4);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            BindingAdapters.setText(hintView, html_text_text6);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            BindingAdapters.setText(actionView, title);
        }
    }

    /**
     * Only slot 0, where setItem registers the item, is handled; changes reported for any other
     * slot return false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((BrokerageEntryViewModel) object, fieldId);
    }

    /**
     * Maps a property id of the item to its dirty bit and returns true; an unknown id returns
     * false and leaves the mask unchanged. It only marks bits and does not call requestRebind
     * itself.
     */
    private boolean onChangeItem(BrokerageEntryViewModel item, int fieldId) {
        boolean result = true;
        // Id 0 sets 0x1, the same bit setItem uses, so it marks every view for rewriting.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return result;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return result;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return result;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return result;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return result;
        } else if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return result;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return result;
        } else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return result;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return result;
        } else if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return result;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return result;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return result;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return result;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return result;
        }
        return false;

    }
}
