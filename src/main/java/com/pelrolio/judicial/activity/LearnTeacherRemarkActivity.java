package com.pelrolio.judicial.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The teacher's remarks on a one-to-one session, passed in the "data" extra.
 */
public class LearnTeacherRemarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String remark = extras == null ? null : extras.getString("data");
        setContentView(EmptyActivity.pageOf(this, "老师评价", remark == null ? "" : remark));
    }
}
