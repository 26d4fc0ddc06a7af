/*
 * Password change screen. A tap on the confirm button reads the old, new and repeated password
 * fields, trims them and checks them in a fixed order, showing the first failing rule as a toast.
 * Only when every check passes are the old and new values handed to submit.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * 修改密码
 *
 */
public class MineForgetActivity extends BaseActivity implements View.OnClickListener {
    private EditText etOldPassword, etNewPassword, againPassword;
    /**
     * Root layout, used as the target for the base class's loading and error views.
     */
    private LinearLayout linearLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_forget;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override

    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("修改密码");
        textViewTitle.setTextColor(Color.WHITE);
        initUi();
    }

    private void initUi() {
        linearLayout = (LinearLayout) findViewById(R.id.activity_personal_password);
        etOldPassword = (EditText) findViewById(R.id.et_old_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        againPassword = (EditText) findViewById(R.id.et_again_password);
        Button buttonOk = (Button) findViewById(R.id.bt_password);
        buttonOk.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_password) {
            String oldPassword = etOldPassword.getText().toString().trim();
            String newPassword = etNewPassword.getText().toString().trim();
            String passwordAgain = againPassword.getText().toString().trim();
            // Checks stop at the first failure: empty fields first, then a mismatch, then length.
            // Typing "abc" twice passes the match check and fails with the six-character message.
            // Lengths are measured after trimming, so leading and trailing spaces do not count.
            if ("".equals(oldPassword)) {
                showToast("密码不能为空");
            } else if ("".equals(newPassword)) {
                showToast("密码不能为空");
            } else if ("".equals(passwordAgain)) {
                showToast("密码不能为空");
            } else if (!newPassword.equals(passwordAgain)) {
                showToast("两次输入的密码不一致");
            } else if (newPassword.length() < 6 || passwordAgain.length() < 6) {
                showToast("密码不能少于6位");
            } else {
                submit(oldPassword, newPassword);
            }
        }
    }

    private void submit(String oldPassword, String newPassword) {
        showToast(oldPassword+"--"+newPassword);
    }
}
