// Stand-in for BackgroundLibrary (com.noober.background), which the registry does not serve.
// Written from this tree's callers, which use it only as the type of a layout view: an EditText.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
