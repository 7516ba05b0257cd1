/*
 * Badge drawable that paints its shape through the ShapeModelDrawable parent and then draws a text
 * label centred on its bounds. Drawing first scales the badge around a pivot. It then shifts the
 * badge up and sideways by getHorizontalShift so it stays within anchorBounds. createShapeModel
 * reuses that same shift to offset the shape's edge whenever the bounds change and
 * updateShapeOnBounds is set. Intrinsic size comes from the text paint and the measured text
 * width, padded and raised to at least minWidth and minHeight.
 */
package app.ui.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import callbacks.IndexedCallback;

import shape.OffsetEdge;
import shape.ShapeModelBuilder;
import shape.ShapeModelDrawable;
import shape.SizedEdge;

import stylecallback.TextStyleCallback;

import textdrawable.TextDrawableDelegate;
import textdrawable.TextDrawableHelper;

import textstyle.TextStyle;

/**
 * Shape drawable that draws a centered text label.
 */
public final class TextBadgeDrawable extends ShapeModelDrawable implements TextDrawableDelegate {

    /** A fraction that scales the x-axis scale of the badge. */
    public float scaleX = 1.0F;

    /** A fraction that scales the y-axis scale of the badge. */
    public float scaleY = 1.0F;

    /**
     * Fraction of the badge height that is used as the vertical pivot point when the badge is
     * scaled.
     */
    public float pivotYFraction = 0.5F;

    /**
     * Fraction that defines the alpha of badge drawable. {@link #alphaFraction} value should be in
     * the range of [0, 1]
     */
    public float alphaFraction = 1.0F;

    /**
     * Extra space kept between the badge and anchorBounds; getHorizontalShift subtracts it on the
     * right side and adds it on the left.
     */
    public int edgeMargin;

    /**
     * Corner size of the badge shape; it also sets the upward shift in draw and the usable width
     * in createShapeModel.
     */
    public int badgeRadius;

    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TextDrawableHelper textHelper = new TextDrawableHelper(this);
    /**
     * Offset subtracted in both edge comparisons of getHorizontalShift.
     */
    public int edgeOffset;
    public final IndexedCallback updateCallback =
            new IndexedCallback(this, 2);

    public CharSequence text;

    /** Frame inside which the badge is kept horizontally. */
    public final Rect anchorBounds = new Rect();

    /**
     * Padding added on each side of the text width in getIntrinsicWidth.
     */
    public int horizontalPadding;
    public int minWidth;
    public int minHeight;
    public boolean updateShapeOnBounds;

    public TextBadgeDrawable(Context context, int styleRes) {
        super(context, null, 0, styleRes);
        this.context = context;
        TextPaint textPaint = textHelper.textPaint;
        // The text paint takes the display density and centred alignment, so the x passed to
        // drawText later is the middle of the label.
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draw a {@link TextBadgeDrawable} onto given {@link Canvas} object. */
    @Override
    public final void draw(Canvas canvas) {
        // save and the matching restore keep the scale and translate below from affecting later
        // drawing on this canvas.
        canvas.save();
        float shiftX = getHorizontalShift();
        // shiftY equals badgeRadius times (1 - √2), which is never positive for a non-negative
        // radius; a radius of 10 gives about -4.14, moving the badge up.
        float shiftY = (float) ((double) badgeRadius
                - Math.sqrt(2.0) * (double) badgeRadius);
        float sx = scaleX;
        float sy = scaleY;
        float left = getBounds().left;
        float halfWidth = getBounds().width() * 0.5F;
        float top = getBounds().top;

        // Scaling pivots on the horizontal centre and at pivotYFraction of the height; at 0.5, a
        // badge 40 px tall with top 0 scales around y 20.
        canvas.scale(sx, sy, left + halfWidth, top + getBounds().height() * pivotYFraction);
        canvas.translate(shiftX, shiftY);
        super.draw(canvas);

        if (text != null) {
            Rect bounds = getBounds();

            float center = bounds.centerY();
            TextDrawableHelper helper = textHelper;
            Paint metricsPaint = helper.textPaint;
            Paint.FontMetrics metrics = fontMetrics;

            metricsPaint.getFontMetrics(metrics);

            // Because ascent is negative, this lowers the baseline from the centre by half the
            // text height; centre 20, ascent -12 and descent 4 give 20 - (-8 / 2) = 24.
            int baseline = (int) (center - (metrics.descent + metrics.ascent) / 2.0F);

            TextStyle style = helper.textStyle;
            TextPaint textPaint = helper.textPaint;

            // Drawable state, style and alpha are applied only when a text style is set; otherwise
            // the paint keeps its earlier settings and alphaFraction is ignored.
            if (style != null) {
                textPaint.drawableState = super.getState();
                TextStyle currentStyle = helper.textStyle;
                TextStyleCallback styleCallback = helper.styleCallback;

                currentStyle.applyToPaint(context, textPaint, styleCallback);

                // Example: an alphaFraction of 0.5 gives 127.5, truncated to alpha 127.
                textPaint.setAlpha((int) (alphaFraction * 255.0F));
            }

            CharSequence label = text;

            center = (float) bounds.centerX();

            canvas.drawText(label, 0, label.length(), center, (float) baseline, textPaint);
        }

        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        float textSize = textHelper.textPaint.getTextSize();

        // Height is the text size, raised to minHeight when smaller.
        return (int) Math.max(textSize, (float) minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float padding = (float) horizontalPadding;

        float textWidth;
        if (text == null) {
            textWidth = 0.0F;
        } else {
            TextDrawableHelper helper = textHelper;
            textWidth = helper.getTextWidth(text.toString());
        }

        // Example: padding 8, text width 20 and minWidth 24 give max(36, 24) = 36; a null text
        // measures as width 0.
        return (int) Math.max(2.0F * padding + textWidth, (float) minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The shape is rebuilt only when updateShapeOnBounds is set, with its edge set to one
        // offset by the current horizontal shift.
        if (updateShapeOnBounds) {
            ShapeModelBuilder builder =
                    drawableState.shapeModel.toBuilder();
            OffsetEdge shape = createShapeModel();
            builder.edge = shape;

            setShapeAppearanceModel(builder.build());
        }
    }

    /** Horizontal offset that keeps the badge inside {@link #anchorBounds}. */
    public final float getHorizontalShift() {
        Rect frame = anchorBounds;

        int delta = frame.right - getBounds().right;
        int part = edgeOffset;
        delta -= part + edgeMargin;

        // A negative delta means the badge passes the right limit, and that negative value is
        // returned as a shift to the left; for example, anchor right 100, badge right 110, offset
        // 0 and margin 4 give -14. Only otherwise is the left side checked, returning a positive
        // overhang or 0.
        if (delta >= 0) {
            frame = anchorBounds;

            part = frame.left - getBounds().left;
            delta = edgeOffset;
            delta = part - delta + edgeMargin;
            if (delta > 0) {
                return delta;
            } else {
                return 0.0F;
            }
        } else {
            frame = anchorBounds;
            part = frame.right - getBounds().right;
            delta = edgeOffset;

            return part - delta - edgeMargin;
        }
    }

    /** Edge whose offset follows the horizontal shift, clamped to the usable width. */
    public final OffsetEdge createShapeModel() {
        float shift = -getHorizontalShift();
        double available = (double) getBounds().width();
        float radius = badgeRadius;
        available -= Math.sqrt(2.0) * (double) radius;
        float maxOffset = ((float) available) / 2.0F;
        // The edge offset is the opposite of the horizontal shift, clamped to ±(width - √2·radius)
        // / 2. Width 40 and radius 10 give a limit of about 12.93, so a shift of -14 becomes
        // 12.93.
        return new OffsetEdge((new SizedEdge(badgeRadius)), Math.min(Math.max(shift, -maxOffset), maxOffset));
    }
}
