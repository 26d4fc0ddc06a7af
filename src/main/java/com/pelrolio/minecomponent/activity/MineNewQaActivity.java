/*
 * Hosts one question fragment in either ask mode or follow-up mode, chosen by the ifAppend extra.
 * Callers build the extras with getAskBundle, which carries the ids of what is being asked about,
 * or with getAskAgainBundle, which carries only the question being followed up. getBundleExtras
 * reads them back, and initViewsAndEvents creates the matching fragment.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineQaQuestionFragment;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 功能：新问答 -提问、追问
 */
@RouteNode(path = "/MineNewQaActivity", desc = "专属答疑-提问、追问")
public class MineNewQaActivity extends BaseActivity {

    /**
     * This comes from getBoolean, so it is false when the extra is missing, and the ask mode is
     * then used.
     */
    private Boolean isAppend;

    private String lawId;
    private String classId;
    private String serviceType;

    private String askSource;
    private String askEntityId;

    private String questionId;  //追问的id
    /**
     * Neither bundle builder sets videoTime, so it stays 0 unless a caller adds the extra itself.
     */
    private int videoTime = 0;

    /**
     * 提问所需的参数
     */
    public static Bundle getAskBundle(@Nullable String lawId, @Nullable String classId, @Nullable String serviceType,
                                      @Nullable String askSource, @Nullable String askEntityId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ifAppend", false);
        bundle.putString("lawId", lawId);
        bundle.putString("serviceType", serviceType);
        bundle.putString("classId", classId);

        bundle.putString("askSource", askSource);
        bundle.putString("askEntityId", askEntityId);
        return bundle;
    }

    public static Bundle getAskAgainBundle(@NonNull String questionId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ifAppend", true);
        bundle.putString("questionId", questionId);
        return bundle;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        isAppend = extras.getBoolean("ifAppend");
        lawId = extras.getString("lawId");
        // Bundle.getString with a default also returns "3" when the key holds null, which happens
        // when getAskBundle was given a null serviceType.
        serviceType = extras.getString("serviceType", "3");
        classId = extras.getString("classId");
        askSource = extras.getString("askSource");
        askEntityId = extras.getString("askEntityId");

        questionId = extras.getString("questionId");
        videoTime = extras.getInt("videoTime", 0);


    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_new_ask_question;
    }

    @Override
    protected void initViewsAndEvents() {
        MineQaQuestionFragment mineQaQuestionFragment = null;
        if (isAppend) {
            mineQaQuestionFragment = MineQaQuestionFragment.getAskAgainFragment(questionId);
        } else {
            // Only ask mode sets a title here.
            setTitle("提问");
            mineQaQuestionFragment = MineQaQuestionFragment.getAskFragment(lawId, classId, serviceType, askSource, askEntityId, videoTime);
        }
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so the new one is added only when the container is empty. Otherwise the instance just
        // built is never used.
        if (getSupportFragmentManager().findFragmentById(R.id.amnaq_fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.amnaq_fl, mineQaQuestionFragment).commit();
        }
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

}
