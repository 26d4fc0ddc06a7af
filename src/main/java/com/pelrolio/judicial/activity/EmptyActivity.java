/*
 * Shows a title bar and one message, built in code with no layout file. onCreate reads the "title"
 * extra and passes it with the empty message to pageOf. pageOf is also used by
 * LearnTeacherRemarkActivity.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolio.judicial.R;

/**
 * Stands in for a study entry (homework, exams, Q&A, collections) that the user has no class
 * for: the entry's title over an empty message.
 */
public class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras, or no "title" key, title is null and the bar shows only "<  ".
        String title = extras == null ? null : extras.getString("title");
        setContentView(pageOf(this, title, getString(R.string.common_empty_msg)));
    }

    /**
     * A back-and-title bar over one centred text; shared by the plain text screens.
     */
    static View pageOf(final AppCompatActivity activity, String title, CharSequence text) {
        float density = activity.getResources().getDisplayMetrics().density;
        // 16 dp converted to pixels. At density 2.0 this is 32 px, and at 3.0 it is 48 px.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // ARGB value: opaque white.
        root.setBackgroundColor(0xFFFFFFFF);
        TextView titleView = new TextView(activity);
        titleView.setText("<  " + (title == null ? "" : title));
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF333333);
        titleView.setPadding(padding, padding, padding, padding);
        // The whole title bar acts as the back control: a tap finishes the hosting activity.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        root.addView(titleView);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xFF666666);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Full width is needed so the horizontal centre gravity centres the text across the screen
        // rather than within a text-wide box.
        root.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
