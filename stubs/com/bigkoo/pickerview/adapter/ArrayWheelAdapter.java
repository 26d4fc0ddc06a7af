// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this tree's callers:
// the items of one WheelView, shown by IPickerViewData text or else by toString.
package com.bigkoo.pickerview.adapter;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    public String getItemText(int index) {
        T item = getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }
}
