/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves
   pre-AndroidX: the wheel both pickers use, a plain NumberPicker. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A NumberPicker over a list of texts; its value is the index of the chosen text. A scroll and a
 * call to setValue both run onChange (NumberPicker.setValue itself tells no listener), so the
 * columns that depend on this one follow either way.
 */
class Wheel extends NumberPicker {
    private final boolean cyclic;
    private final Runnable onChange;

    Wheel(Context context, boolean cyclic, Runnable onChange) {
        super(context);
        this.cyclic = cyclic;
        this.onChange = onChange;
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Wheel.this.onChange.run();
            }
        });
    }

    /** Replaces the texts and selects an index, without running onChange. */
    void setItems(List<String> items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        super.setValue(Math.min(Math.max(selected, 0), getMaxValue()));
        setWrapSelectorWheel(cyclic);
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
        onChange.run();
    }
}
