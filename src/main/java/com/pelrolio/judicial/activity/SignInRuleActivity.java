package com.pelrolio.judicial.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rules of the daily sign-in, as the sign-in page applies them.
 */
public class SignInRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EmptyActivity.pageOf(this, "规则说明",
                "1. 每天可签到一次，签到可获得果儿。\n"
                        + "2. 连续签到的天数显示在签到页，中断后重新计算。\n"
                        + "3. 完成任务列表中的任务可获得任务标明的果儿。"));
    }
}
