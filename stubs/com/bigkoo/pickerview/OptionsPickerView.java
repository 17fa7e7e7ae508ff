/* Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves
   pre-AndroidX: only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks one item from each of up to three lists. show() opens a dialog with one NumberPicker per
 * list given to setPicker. With three lists the columns are linked: column 2 shows
 * options2Items.get(option1) and column 3 options3Items.get(option1).get(option2).
 */
public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private Wheel[] wheels;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        Context context = builder.context;
        int columns = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheels = new Wheel[columns];
        for (int i = 0; i < columns; i++) {
            final int column = i;
            wheels[i] = new Wheel(context, builder.cyclic[i], new Runnable() {
                @Override
                public void run() {
                    fillAfter(column);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setItems(texts(options1Items), builder.selected[0]);
        for (int i = 1; i < columns; i++) {
            wheels[i].setItems(texts(itemsOf(i)), builder.selected[i]);
        }
        builder.style.open(context, row, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        });
    }

    /** Refills the columns after the given one from the current selection, each back at 0. */
    private void fillAfter(int column) {
        for (int i = column + 1; i < wheels.length; i++) {
            wheels[i].setItems(texts(itemsOf(i)), 0);
        }
    }

    /** The list column 2 or 3 shows for the selection in the columns before it. */
    private List<T> itemsOf(int column) {
        List<T> items = at(options2Items, value(0));
        if (column == 2) {
            items = at(at(options3Items, value(0)), value(1));
        }
        return items != null ? items : Collections.<T>emptyList();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private int value(int column) {
        return column < wheels.length ? wheels[column].getValue() : 0;
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends PickerStyle.Builder<Builder> {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final boolean[] cyclic = new boolean[3];
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            style.buttonSize = size;
            return this;
        }

        /** Accepted for the call chain; the wheels keep the platform NumberPicker's text size. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        /** Accepted for the call chain; setPicker with three lists is always linked here. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        /** The indexes the columns start at. */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
