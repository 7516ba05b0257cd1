// Plain stand-in for MPAndroidChart's PieChart under its readable name (not served): one slice per entry.
package charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public class PieChartView extends v2.c_2 {
    public float rotationAngle;
    public float rawRotationAngle;
    public boolean rotateEnabled;
    public float minOffset;
    public RectF circleBox = new RectF();
    public boolean drawEntryLabels;
    public float[] drawAngles;
    public float[] absoluteAngles;
    public boolean drawHole;
    public boolean drawSlicesUnderHole;
    public boolean usePercentValues;
    public boolean drawRoundedSlices;
    public CharSequence centerText;
    public E2.d_2 centerTextOffset;
    public float holeRadiusPercent;
    public float transparentCircleRadiusPercent;
    public boolean drawCenterText;
    public float centerTextRadiusPercent;
    public float maxAngle;
    public float minAngleForSlices;
    private int holeColor = 0xFFFFFFFF;

    public PieChartView(Context context) {
        super(context);
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /**
     * The angle is not normalised to 0–360, and rawRotationAngle is left unset, unlike
     * MPAndroidChart.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    /**
     * Unlike MPAndroidChart's renderer, this draws only filled wedges and the hole, in the view's
     * largest centred square, with no offsets, slice space, labels, centre text or transparent
     * circle.
     */
    @Override
    protected void drawSets(Canvas canvas, List<x2.j_2> sets) {
        float size = Math.min(getWidth(), getHeight());
        circleBox.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        paint.setStyle(Paint.Style.FILL);
        for (x2.j_2 set : sets) {
            float total = 0f;
            for (Object item : set.j) {
                total += Math.max(0f, ((Entry) item).b());
            }
            float angle = rotationAngle;
            int index = 0;
            for (Object item : set.j) {
                float sweep = total > 0f ? Math.max(0f, ((Entry) item).b()) / total * 360f : 0f;
                List colors = set.colors;
                paint.setColor(colors != null && !colors.isEmpty() ? (Integer) colors.get(index % colors.size()) : set.color);
                canvas.drawArc(circleBox, angle, sweep, true, paint);
                angle += sweep;
                index++;
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), size / 2f * holeRadiusPercent / 100f, paint);
        }
    }
}
