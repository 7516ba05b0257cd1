// Plain stand-in for MPAndroidChart's Chart (not served): draws each data set as a plain line, bars, candles or slices, with its limit lines.
package v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.List;

public abstract class c_2 extends View {
    /** drag, scale and pinch switches */
    public boolean l0 = true;
    public boolean m0;
    public boolean n0;
    public final t2.a_2 s = new t2.a_2(animation -> invalidate());
    public final E2.i_2 r = new E2.i_2();
    public final w2.i_2 i = new w2.i_2();
    public final E2.g_2 c0 = new E2.g_2();

    private final w2.c_2 description = new w2.c_2();
    private final w2.c_2 legend = new w2.c_2();
    private final w2.j_2 axisLeft = new w2.j_2();
    private final w2.j_2 axisRight = new w2.j_2();
    protected x2.h_2 data;
    private String noDataText = "";
    private int noDataTextColor = 0xFF000000;
    private boolean drawGridBackground;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean touchEnabled = true;
    private w2.h_2 marker;
    private D2.m_2 xAxisRenderer;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
    }

    /** As the library's Chart: 50dp where the layout leaves the size open (a chart added to a wrapping frame). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
            Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    public w2.c_2 getDescription() {
        return description;
    }

    public w2.c_2 getLegend() {
        return legend;
    }

    public w2.i_2 getXAxis() {
        return i;
    }

    public w2.j_2 getAxisLeft() {
        return axisLeft;
    }

    public w2.j_2 getAxisRight() {
        return axisRight;
    }

    public void setData(x2.h_2 data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public x2.h_2 getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.i();
        }
        invalidate();
    }

    /** Recomputes the chart from its data. */
    public void c() {
        notifyDataSetChanged();
    }

    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * This flag is only stored here. The stub handles no touch events, unlike the library's Chart,
     * which drags, zooms and highlights on touch.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Empty here, as are the next three setters and setDrawMarkers. In MPAndroidChart's Chart,
     * these setters change zooming, tap highlighting, gesture callbacks and marker drawing; this
     * stub keeps none of them.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartGestureListener(Object listener) {
    }

    /**
     * The marker is kept but never drawn here. The library's Chart draws it over a highlighted
     * entry.
     */
    public void setMarker(w2.h_2 marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean draw) {
    }

    /**
     * The renderer is kept but unused. This stub draws no axes, axis labels, legend or
     * description, all of which the library's Chart renders.
     */
    public void setXAxisRenderer(D2.m_2 renderer) {
        xAxisRenderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            canvas.drawColor(gridBackgroundColor);
        }
        List<x2.j_2> sets = data == null ? new ArrayList<>() : data.allSets();
        boolean empty = true;
        for (x2.j_2 set : sets) {
            empty &= set.j.isEmpty();
        }
        paint.setTextSize(14f * getResources().getDisplayMetrics().density);
        // The no-data text is drawn when there is no data, and also when the data holds no sets or
        // only empty ones. The library's Chart draws it only when no data is set.
        if (empty) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawSets(canvas, sets);
    }

    /** Lines, bars and candles (high-low wick, open-close body) over the x and y range of all entries, then the limit lines. */
    protected void drawSets(Canvas canvas, List<x2.j_2> sets) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        boolean bars = false;
        for (x2.j_2 set : sets) {
            bars |= set instanceof x2.b_2;
            for (Object item : set.j) {
                Entry entry = (Entry) item;
                minX = Math.min(minX, entry.a());
                maxX = Math.max(maxX, entry.a());
                maxY = Math.max(maxY, entry instanceof CandleEntry ? ((CandleEntry) entry).d : entry.b());
            }
        }
        if (!bars) {
            minY = Float.MAX_VALUE;
            for (x2.j_2 set : sets) {
                minY = Math.min(minY, set.k);
                for (Object item : set.j) if (item instanceof CandleEntry) minY = Math.min(minY, ((CandleEntry) item).e);
            }
        }
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        float width = getWidth();
        float height = getHeight();
        float barWidth = width / (spanX + 2f) * 0.8f;
        paint.setStrokeWidth(2f);
        for (x2.j_2 set : sets) {
            paint.setColor(set.color);
            Entry previous = null;
            for (Object item : set.j) {
                Entry entry = (Entry) item;
                float x = bars ? (entry.a() - minX + 1f) / (spanX + 2f) * width : (entry.a() - minX) / spanX * width;
                float y = height - (entry.b() - minY) / spanY * height;
                if (set instanceof x2.b_2) {
                    paint.setStyle(Paint.Style.FILL);
                    float base = height - (0f - minY) / spanY * height;
                    canvas.drawRect(x - barWidth / 2f, Math.min(y, base), x + barWidth / 2f, Math.max(y, base), paint);
                } else if (entry instanceof CandleEntry) {
                    CandleEntry c = (CandleEntry) entry;
                    float half = width / (spanX + 1f) * 0.35f, top = height - (Math.max(c.g, c.f) - minY) / spanY * height;
                    float bottom = height - (Math.min(c.g, c.f) - minY) / spanY * height;
                    // A rising candle is filled, a falling one outlined (the data set's styles where it sets them).
                    Paint.Style style = set instanceof x2.g_2 ? (c.f >= c.g ? ((x2.g_2) set).w : ((x2.g_2) set).v) : null;
                    paint.setStyle(style != null ? style : c.f >= c.g ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawLine(x, height - (c.d - minY) / spanY * height, x, height - (c.e - minY) / spanY * height, paint);
                    canvas.drawRect(x - half, top, x + half, Math.max(bottom, top + 1f), paint);
                } else if (previous != null) {
                    float px = (previous.a() - minX) / spanX * width;
                    float py = height - (previous.b() - minY) / spanY * height;
                    canvas.drawLine(px, py, x, y, paint);
                }
                previous = entry;
            }
        }
        for (w2.j_2 axis : new w2.j_2[] {axisLeft, axisRight}) {
            for (w2.g_2 line : axis.limitLines) {
                float y = height - (line.limit - minY) / spanY * height;
                paint.setColor(line.h);
                canvas.drawLine(0f, y, width, y, paint);
                paint.setColor(line.e);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.label, width, y - 4f, paint);
            }
        }
    }
}
