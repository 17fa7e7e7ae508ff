/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves
   pre-AndroidX: only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks a date and time. show() opens a dialog with one NumberPicker for each field setType turns
 * on (year, month, day, hour, minute, second), kept inside setRangDate and starting at setDate.
 * Fields without a wheel keep their value from setDate.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar current = Calendar.getInstance();
    private final Wheel[] wheels = new Wheel[FIELDS.length];

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        current.setTime(builder.date.getTime());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (!builder.type[i]) {
                continue;
            }
            final int field = i;
            wheels[i] = new Wheel(context, builder.cyclic, new Runnable() {
                @Override
                public void run() {
                    set(field, min(field) + wheels[field].getValue());
                    fillFrom(field + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && builder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                row.addView(label);
            }
        }
        fillFrom(0);
        builder.style.open(context, row, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onTimeSelect(current.getTime(), v);
            }
        });
    }

    /** Keeps the fields from the given one on inside the range and refills their wheels. */
    private void fillFrom(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            int min = min(i);
            int max = max(i);
            int value = Math.max(min, Math.min(max, current.get(FIELDS[i])));
            set(i, value);
            if (wheels[i] != null) {
                List<String> texts = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    // Calendar months count from 0
                    String text = String.valueOf(FIELDS[i] == Calendar.MONTH ? v + 1 : v);
                    texts.add(builder.centerLabel || builder.labels[i] == null ? text : text + builder.labels[i]);
                }
                wheels[i].setItems(texts, value - min);
            }
        }
    }

    /** Sets a field; the day is held back to the last day of the month a year or month change gives. */
    private void set(int i, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (i < 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[i], value);
        if (i < 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** The lowest value field i may take, given the fields before it. */
    private int min(int i) {
        return sameUpTo(builder.start, i) ? builder.start.get(FIELDS[i]) : current.getActualMinimum(FIELDS[i]);
    }

    /** The highest value field i may take, given the fields before it. */
    private int max(int i) {
        return sameUpTo(builder.end, i) ? builder.end.get(FIELDS[i]) : current.getActualMaximum(FIELDS[i]);
    }

    /** Whether the current fields before i equal those of the bound. */
    private boolean sameUpTo(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (current.get(FIELDS[j]) != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends PickerStyle.Builder<Builder> {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean cyclic;
        private boolean centerLabel = true;
        private String[] labels = new String[6];
        private Calendar date = Calendar.getInstance();
        private Calendar start = Calendar.getInstance();
        private Calendar end = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Accepted for the call chain; the wheels keep the platform NumberPicker's text size. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The date the wheels start at. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest date the wheels offer. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label stands once beside its wheel; false: every item carries it. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
