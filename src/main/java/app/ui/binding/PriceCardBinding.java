/*
 * Concrete binding for a price card, built from a root view alone, that writes four strings into
 * text views and colours the title. Each setter stores its string in an inherited field, ORs one
 * bit into dirtyFlags (0x1 detail, 0x2 title, 0x4 action, 0x8 subtitle) and reports its variable
 * id through d(). k() sets 0x10, a bit that every test in e() includes. e() takes a snapshot of
 * the flags under the lock, clears them, and updates only the views whose own bit or 0x10 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import a.a_2;
import c0.o_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import de.oblefen.net.R;

public final class PriceCardBinding
  extends ActionCardBinding
{
  /**
   * Holds view ids for slots 5 to 10 only; slots 0 to 4 are not in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Starts at -1, but the constructor's final k() replaces it with 16 before any setter can run.
   */
  public long dirtyFlags = -1L;
  public final FrameLayout rootFrame;
  public final MaterialTextView summaryText;
  
  static
  {
    viewIds.put(2131362529, 5);
    viewIds.put(2131362387, 6);
    viewIds.put(2131363094, 7);
    viewIds.put(2131361939, 8);
    viewIds.put(2131362838, 9);
    viewIds.put(2131361991, 10);
  }
  
  public PriceCardBinding(View paramView)
  {
    // The 11 matches slot indices 0 to 10, which the private constructor reads from the returned
    // array.
    this(paramView, o_2.m(paramView, 11, null, viewIds));
  }

  private PriceCardBinding(View paramView, Object[] bindings)
  {
    // Slots 10, 9, 7, 4, 3 and 2 go to the superclass in that order, and it decides which of them
    // become titleView, subtitleView and detailView. Slots 0 and 1 become rootFrame and
    // summaryText below.
    super(null, paramView, (MaterialButton)bindings[10], (ConstraintLayout)bindings[9], (ImageView)bindings[7], (MaterialTextView)bindings[4], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2]);
    Barrier barrier = (Barrier)bindings[8];
    MaterialCardView card = (MaterialCardView)bindings[6];
    LinearLayout layout = (LinearLayout)bindings[5];
    this.rootFrame = ((FrameLayout)bindings[0]);
    this.rootFrame.setTag(null);
    this.summaryText = ((MaterialTextView)bindings[1]);
    this.summaryText.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    s(paramView);
    // Must come last: it sets the 0x10 bit only after every view field is assigned, so the first
    // e() writes all views with every field already in place.
    k();
  }
  
  @Override
  public final void e()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String detail = this.labelTwo;
    String title = this.labelFour;
    String action = this.labelThree;
    String subtitle = this.labelOne;
    int color = 0;
    // 0x12 is the title bit 0x2 or the refresh bit 0x10. For example, setTitleText("Kauf X")
    // leaves 0x2, the title starts with "Kauf", and the first colour resource is chosen. A null
    // title, another prefix or a lowercase "kauf" picks the second, because startsWith is
    // case-sensitive.
    if ((flags & 0x12) != 0L)
    {
      boolean isPurchase = false;
      if (title != null) {
        isPurchase = title.startsWith("Kauf");
      }
      if ((flags & 0x12) != 0L) {
        flags |= isPurchase ? 0x40L : 0x20L;
      }
      color = o_2.h(isPurchase ? 2131099901 : 2131100691, this.titleView);
    }
    String summary;
    if ((flags & 0x18) != 0L) {
      // Formats price_card_summary with the price_card_alert string and labelOne. setSubtitleText
      // stores labelOne, so it changes summaryText, not subtitleView.
      summary = this.summaryText.getResources().getString(R.string.price_card_summary, new Object[] { this.summaryText.getResources().getString(R.string.price_card_alert), subtitle });
    } else {
      summary = null;
    }
    if ((flags & 0x18) != 0L) {
      a_2.E(this.summaryText, summary);
    }
    if ((flags & 0x12) != 0L)
    {
      // Colour and text change only on a title or refresh pass, so a pass started by another bit
      // leaves the title colour as it was.
      this.titleView.setTextColor(color);
      a_2.E(this.titleView, title);
    }
    // labelThree, stored by setActionText, is the string that lands in subtitleView.
    if ((flags & 0x14) != 0L) {
      a_2.E(this.subtitleView, action);
    }
    // labelTwo, stored by setDetailText, lands in detailView.
    if ((flags & 0x11) != 0L) {
      a_2.E(this.detailView, detail);
    }
  }
  
  @Override
  public final boolean i()
  {
    synchronized (this)
    {
      long l = this.dirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void k()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    p();
  }
  
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  @Override
  public final boolean t(int paramInt, String paramString)
  {
    // Four variable ids are routed to their setters, and each setter reports the same id through
    // d(). Any other id returns false with no change of state.
    if (55 == paramInt)
    {
      setDetailText(paramString);
      return true;
    }
    if (28 == paramInt)
    {
      setTitleText(paramString);
      return true;
    }
    if (121 == paramInt)
    {
      setActionText(paramString);
      return true;
    }
    if (36 == paramInt)
    {
      setSubtitleText(paramString);
      return true;
    }
    return false;
  }
  
  @Override
  public final void setTitleText(String paramString)
  {
    // labelFour is the string e() writes into titleView and tests for the purchase colour.
    this.labelFour = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    d(28);
    p();
  }
  
  @Override
  public final void setSubtitleText(String paramString)
  {
    this.labelOne = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    d(36);
    p();
  }
  
  @Override
  public final void setDetailText(String paramString)
  {
    this.labelTwo = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    d(55);
    p();
  }
  
  @Override
  public final void setActionText(String paramString)
  {
    this.labelThree = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    d(121);
    p();
  }
}
