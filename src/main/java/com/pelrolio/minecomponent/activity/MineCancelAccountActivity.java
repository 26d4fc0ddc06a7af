/*
 * Guards account cancellation behind a consent checkbox: checking it raises the button to full
 * opacity, and a tap opens MineCancelAccountVerifyActivity only while the box is checked,
 * otherwise it shows a toast. The screen subscribes to the event bus and closes itself when an
 * event with code 366 carries true.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;

/**
 * 注销账号
 */
public class MineCancelAccountActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckBox checkBox;
    private Button btnCancel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_cancel_account;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 注销流程结束后关闭本页
        if (eventCenter.getEventCode() == 366) {
            // The event data is cast to boolean, so an event with this code must carry a Boolean;
            // false keeps the screen open.
            boolean data = (boolean) eventCenter.getData();
           if (data){
               finish();
           }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true is what makes onEventComming receive the event that closes this screen.
        return true;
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
    protected void initViewsAndEvents() {
        setTitle("注销账号");
        checkBox = (CheckBox) findViewById(R.id.mine_cb_checkBox);
        btnCancel = (Button) findViewById(R.id.mine_btn_cancel);
        checkBox.setOnCheckedChangeListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Only the opacity changes, and the button stays clickable, so onClick checks the box again.
      if (isChecked){
         btnCancel.setAlpha(1f);
      }else {
          btnCancel.setAlpha(0.5f);
      }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_btn_cancel) {
            // An unchecked box blocks the move to verification and asks the user to read and agree
            // first.
            if (checkBox.isChecked()){
                //允许注销账号，跳转到注销界面
                readyGo(MineCancelAccountVerifyActivity.class);
            }else {
                showToast("请阅读并同意上述信息");
            }
        }
    }
}
