package spans

import android.text.style.ReplacementSpan

/** A span that stands for one unit of text (an emoji); deletes around the cursor take it whole. */
abstract class Span : ReplacementSpan()
