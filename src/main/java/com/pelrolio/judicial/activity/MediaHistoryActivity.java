/*
 * Hosts the learning-history list fragment in a frame layout under a titled toolbar. A right-hand
 * text button switches that fragment between edit mode and normal mode, using its own label as the
 * mode state.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.fragment.HistoryMediaShowHistoryItemFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(desc = "媒体首页面", path = "/mediaHistory")
public class MediaHistoryActivity extends BaseActivity {
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // framelayout is assigned in initViewsAndEvents, so before that this returns null.
        return framelayout;
    }

    private FrameLayout framelayout;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_history_list;
    }

    @Override
    protected void initViewsAndEvents() {
        framelayout = findViewById(R.id.media_history_framelayout);
        mToolbar.setVisibility(View.VISIBLE);
        rightText.setText("编辑");
        // The button gets its label here but is hidden, and nothing in this class shows it again.
        rightText.setVisibility(View.GONE);
        setTitle("学习记录");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The same fragment instance is captured by the click lambda, so the toggle acts on the
        // fragment that was committed.
        HistoryMediaShowHistoryItemFragment instance = HistoryMediaShowHistoryItemFragment.getInstance();
        transaction.replace(R.id.media_history_framelayout, instance);
        transaction.commit();

        // toggles the fragment between edit and normal mode
        rightText.setOnClickListener(view -> {
            // The label holds the mode: "编辑" means normal mode, so a tap sets "取消" and calls
            // editor(); "取消" sets "编辑" back and calls editorCancle(); any other label does
            // nothing.
            String editor = rightText.getText().toString();
            if(TextUtils.equals(editor,"编辑")){
                rightText.setText("取消");
                instance.editor();
            }else if(TextUtils.equals(editor,"取消")){
                rightText.setText("编辑");
                instance.editorCancle();
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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


}
