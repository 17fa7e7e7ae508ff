/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves:
   only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A bar chart that keeps its data, axes and settings; this stand-in draws nothing. groupBars
 * really moves the entries into their groups.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private OnChartValueSelectedListener selectionListener;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public Description getDescription() {
        return description;
    }

    /** Above this many entries no values are drawn over the bars. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** The data set last, or null. */
    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    /** Nothing is cached from the data here; only asks for a redraw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Puts the i-th entry of every data set side by side in group i. Each group is
     * (barWidth + barSpace) * dataSetCount + groupSpace wide, the first starts at fromX, and each
     * bar sits centred in its barWidth + barSpace slot after groupSpace / 2. Set the bar width
     * before calling this.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = data.getDataSetCount();
        float barWidth = data.getBarWidth();
        float groupWidth = (barWidth + barSpace) * setCount + groupSpace;
        int groups = 0;
        for (int s = 0; s < setCount; s++) {
            groups = Math.max(groups, data.getDataSetByIndex(s).getEntryCount());
        }
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < setCount; s++) {
                BarDataSet set = data.getDataSetByIndex(s);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + (barWidth + barSpace) / 2f);
                }
                x += barWidth + barSpace;
            }
        }
        invalidate();
    }
}
