/*
 * Confirmation screen shown after an appointment is booked. It reads three strings from the
 * launching extras, writes them into text views, and colours four fixed character ranges of a tips
 * string resource. Its single button opens the my-appointments screen and finishes this one.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

public class MineAppointmentSuccessActivity extends BaseActivity {

    TextView mineAppointmentSuccessSubjectName;
    TextView mineAppointmentSuccessDate;
    TextView mineAppointmentSuccessText3;
    TextView mineAppointmentSuccessClassPhase;
    TextView mineActivityNyAppointment;
    /**
     * Extra keys the caller must use. A missing extra yields a null string and leaves that view's
     * text empty.
     */
    public static final String SUBJECT_NAME = "SUBJECT_NAME";
    public static final String TEACHER_NAME = "TEACHER_NAME";
    public static final String SUBJECT_DATE = "SUBJECT_DATE";
    private String subjectName;
    private String teacherName;
    private String subjectDate;


    @Override
    protected void getBundleExtras(Bundle extras) {
        subjectName = extras.getString(SUBJECT_NAME);
        teacherName = extras.getString(TEACHER_NAME);
        subjectDate = extras.getString(SUBJECT_DATE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_appointment_success;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
       return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        findIds();
        initView();
        initClick();


    }

    private void initClick() {
        mineActivityNyAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the next screen removes this page from the back stack,
                // so Back does not return to it.
                readyGo(MineMyAppointmentActivity.class);
                finish();
            }
        });
    }

    private void initView() {
        // The subject name goes to the `class_phase` view, and the teacher name goes to the view
        // whose id ends in `subjectName`.
        mineAppointmentSuccessClassPhase.setText(subjectName);
        mineAppointmentSuccessSubjectName.setText(teacherName);
        mineAppointmentSuccessDate.setText(subjectDate);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.mine_appointment_success_tips_2));
        // Spans use fixed character offsets into the string resource: start is inclusive, end is
        // exclusive. Editing or translating the text shifts what is coloured. A string shorter
        // than 41 characters makes `setSpan` throw `IndexOutOfBoundsException`.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mine_tablayout_text_blue)), 7, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mine_tablayout_text_blue)), 24, 28, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mine_tablayout_text_blue)), 31, 33, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mine_tablayout_text_blue)), 37, 41, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mineAppointmentSuccessText3.setText(ssb);
    }

    private void findIds() {
        mineActivityNyAppointment = (TextView) findViewById(R.id.mine_appointment_success_myAppointment);
        mineAppointmentSuccessSubjectName = (TextView) findViewById(R.id.mine_appointment_success_subjectName);
        mineAppointmentSuccessDate = (TextView) findViewById(R.id.mine_appointment_success_date);
        mineAppointmentSuccessClassPhase = (TextView) findViewById(R.id.mine_appointment_success_class_phase);
        // The field named `Text3` is bound to the view with id `mine_appointment_success_text4`.
        mineAppointmentSuccessText3 = (TextView) findViewById(R.id.mine_appointment_success_text4);
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading target is given, and nothing in this screen calls the base class's loading,
        // empty or error toggles.
        return null;
    }
}
