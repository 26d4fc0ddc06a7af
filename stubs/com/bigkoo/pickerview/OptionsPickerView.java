// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which the registry does not serve.
// Written from this tree's callers: a bottom dialog with one to three linked wheels (e.g. province,
// city, county). Turning a wheel refills the wheels to its right from the nested lists; 确定
// reports the three indexes (0 for a wheel that is not there) and closes the dialog.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Three wheels are always built, and setPicker hides the second or third when its list is null. A
 * nested list that is null or out of range gives an empty wheel rather than throwing. Moving wheel
 * 1 refills wheel 2 at index 0, which in turn refills wheel 3 at index 0.
 */
public class OptionsPickerView<T> extends PickerDialog {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1, wheel2, wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> fill2(0));
        wheel2.setOnItemSelectedListener(index -> fill3(0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill2(0);
    }

    private static <E> E get(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private void fill2(int select) {
        if (options2 == null) return;
        List<T> items = get(options2, wheel1.getCurrentItem());
        wheel2.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        wheel2.setCurrentItem(select);
        fill3(0);
    }

    private void fill3(int select) {
        if (options3 == null) return;
        List<T> items = get(get(options3, wheel1.getCurrentItem()), wheel2.getCurrentItem());
        wheel3.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        wheel3.setCurrentItem(select);
    }

    @Override
    void onSubmit(View submit) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), submit);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
