package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

/**
 * Radio buttons that wrap onto several lines; one is checked at a time, reported by position.
 */
public class MultiLineRadioGroup extends WordWrapView {

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }

    private OnCheckedChangedListener listener;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a button with this text; returns its position. */
    public int append(String text) {
        RadioButton button = new RadioButton(getContext()) {
            @Override
            public void toggle() {
                // the checked state is set by setItemChecked from the click handler
            }
        };
        button.setText(text);
        final int position = getChildCount();
        button.setOnClickListener(v -> setItemChecked(position));
        addView(button);
        return position;
    }

    public void setItemChecked(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                boolean checked = i == position;
                boolean changed = ((RadioButton) child).isChecked() != checked;
                ((RadioButton) child).setChecked(checked);
                if (listener != null && changed && checked) {
                    listener.onItemChecked(this, i, true);
                }
            }
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }
}
