/*
 * Lets the user pick one of two papers from a radio group and turns that choice into a
 * DBQuestionHistoryEntity for the caller. The checked button is stored as "1" or "2". getData
 * builds the record from that value, or shows a toast and returns null if nothing has been chosen.
 */
package com.pelrolio.communitycomponent.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.library.eventbus.EventCenter;

public class TkIntelligenceGroupFragment extends BaseFragment {

    private RadioGroup inteGroupVolumesRg;

    /**
     * Stays null until a radio button is checked, then holds "1" or "2".
     */
    private String msg = null;

    /**
     * Callers must handle null. For example, choosing the second paper gives the request JSON
     * {"code":"2"}, the name 卷二 and the question type ZNZJ.
     */
    public DBQuestionHistoryEntity getData() {
        if (TextUtils.isEmpty(msg)) {
            showToast("请选择内容");
            return null;
        }
        DBQuestionHistoryEntity historyEntity = new DBQuestionHistoryEntity();
        historyEntity.setZjmcRequestJson("{\"code\":\"" + msg + "\"}");
        // Any value other than "1" is named 卷二.
        if (TextUtils.equals(msg, "1")) {
            historyEntity.setHomeShowName("卷一");
        } else {
            historyEntity.setHomeShowName("卷二");
        }
        historyEntity.setQuestionType("ZNZJ");
        return historyEntity;
    }

    @Override
    protected void initViewsAndEvents() {
        findViews();
        initViews();
        initClick();
    }

    private void initClick() {
        // Checked ids other than the two volume buttons leave the previous choice unchanged.
        inteGroupVolumesRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.inte_group_volumes_one) {
                msg = "1";
            } else if(checkedId == R.id.inte_group_volumes_two){
                msg = "2";
            }
        });
    }

    private void findViews() {
        inteGroupVolumesRg = (RadioGroup) view.findViewById(R.id.inte_group_volumes_rg);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void initViews() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_intelligence_group;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
