// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which the registry does not serve.
// Written from this tree's callers: an item that gives the text a picker wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
