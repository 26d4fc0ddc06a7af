/*
 * Shows the entry page of the diagnosis flow in one of two modes, chosen by the "content"
 * argument. With no content it offers to start, and the main button moves the host activity to the
 * next page. With content it shows a recent-assessment notice. In that mode the main button opens
 * EvaluationActivity with that content and leaves this page. The secondary button closes the host
 * activity.
 */
package com.pelrolio.judicial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.DiagnoseActivity;
import com.pelrolio.judicial.activity.EvaluationActivity;
import com.pelrolio.library.eventbus.EventCenter;

public class DiagnoseSplashFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_btn)
    TextView btn;
    @BindView(R.id.tv_finish)
    TextView btnFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Value from the arguments; empty or missing means start mode, otherwise notice mode.
     */
    private String content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_diagnose_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        btn.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // Arguments must be set before this runs, since they are read without a null check.
        content = getArguments().getString("content");
        if (TextUtils.isEmpty(content)) {
            btn.setText("立即诊断");
            btnFinish.setText("暂不诊断，谢谢");
            tvTitle.setText("学习诊断");
            tvContent.setText("我们准备了一份学习诊断，对您的学习可能有帮助，您要诊断吗？");
        } else {
            btn.setText("查看结果");
            btnFinish.setText("返回");
            tvTitle.setText("温馨提示");
            tvContent.setText("距离您最近的一次测评没有超过30天,请稍后再测");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                // Uses the same emptiness test as setup, so the action always matches the label
                // shown.
                if (TextUtils.isEmpty(content)) {
                    ((DiagnoseActivity) mContext).goNextPage();
                } else {
                    // The content is forwarded under the key "diagnose_position", and back is then
                    // pressed to leave this page.
                    Intent intent = new Intent(mContext, EvaluationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("diagnose_position", content);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().onBackPressed();
                }
                break;
            // The cast requires the host to be an Activity.
            case R.id.tv_finish:
                ((Activity) mContext).finish();
                break;
        }
    }


}
