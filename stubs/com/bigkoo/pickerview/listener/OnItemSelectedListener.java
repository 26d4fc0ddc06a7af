// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this tree's callers:
// told the index a WheelView settles on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
