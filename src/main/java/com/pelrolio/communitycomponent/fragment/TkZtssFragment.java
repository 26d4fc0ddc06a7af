/*
 * Shows per-category question statistics under three tab labels, keeping each tab's rows in its
 * own cache and showing the selected one through finalData, the list the adapter holds. A tab
 * click or setShowZx changes questionType, setStyle marks the matching label selected, and setData
 * either copies the cached rows into finalData or asks the presenter to load them. The presenter
 * answers through getQuestionRecordData, which files the rows into a cache by their qtype and runs
 * setData again. zkgType, read from the arguments, decides which list activity a row opens, how
 * the continue button resumes, and which analytics event is sent.
 */
package com.pelrolio.communitycomponent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkObjectiveListActivity;
import com.pelrolio.communitycomponent.activity.TkSubjectiveListActivity;
import com.pelrolio.communitycomponent.adapter.ZtssRecyclerViewAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.presenter.ZtssPresenter;
import com.pelrolio.communitycomponent.presenter.impl.ZtssPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.view.ZtssView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.ArrayList;

public class TkZtssFragment extends BaseFragment implements View.OnClickListener, ZtssView, BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Selected tab, one of "ZT", "MC" or "FFBX"; "ZT" is shown first.
     */
    private String questionType = "ZT";
    /**
     * Per-tab caches; finalData is wrapped by the adapter, so it is only ever cleared and refilled
     * in place, never reassigned.
     */
    ArrayList<HomeQuestionStatisticsEntity> ztList = new ArrayList<>();
    ArrayList<HomeQuestionStatisticsEntity> mnList = new ArrayList<>();
    ArrayList<HomeQuestionStatisticsEntity> zxList = new ArrayList<>();
    ArrayList<HomeQuestionStatisticsEntity> finalData = new ArrayList<>();
    private TextView tvZt;
    private TextView tvMn;
    private TextView tvZx;
    private RecyclerView recyclerView;
    private ZtssRecyclerViewAdapter adapter;
    private ZtssPresenter presenter;
    private int zkgType;
    /**
     * May be set before the views exist; initViewsAndEvents then applies it to the "FFBX" label.
     */
    private boolean showZx = true;

    public static TkZtssFragment getInstance(String name, int zkgType) {
        TkZtssFragment fragment = new TkZtssFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putInt("zkgType", zkgType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ztss;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        zkgType = getArguments().getInt("zkgType");
        tvZt = (TextView) view.findViewById(R.id.tv_zt);
        tvMn = (TextView) view.findViewById(R.id.tv_mn);
        tvZx = (TextView) view.findViewById(R.id.tv_zx);
        if(!showZx){
            tvZx.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvZt.setOnClickListener(this);
        tvMn.setOnClickListener(this);
        tvZx.setOnClickListener(this);
        adapter = new ZtssRecyclerViewAdapter(finalData);
        // Vertical scrolling and nested scrolling are both turned off, so the list does not scroll
        // by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Rows and their continue buttons share one listener; onItemClicked tells them apart by
        // view id.
        adapter.setOnItemClickListener(R.id.rl_ztss_item, this);
        adapter.setOnItemClickListener(R.id.tv_continue, this);
        // The presenter is created before setData, which may call it for the first tab.
        presenter = new ZtssPresenterImpl(mContext, this);
        setStyle();
        setData();
    }

    /**
     * Before the views exist only the flag is stored; hiding the label while "FFBX" is selected
     * switches back to "ZT" and reloads.
     */
    public void setShowZx(boolean showZx) {
        this.showZx = showZx;
        if(tvZx != null){
            if(showZx){
                tvZx.setVisibility(View.VISIBLE);
            }else {
                tvZx.setVisibility(View.GONE);
                if(TextUtils.equals(questionType, "FFBX")){
                    questionType = "ZT";
                    setStyle();
                    setData();
                }
            }
        }
    }

    /**
     * Emptying all caches makes setData request the current tab again; the catch covers an adapter
     * that is still null, and setData catches that case too.
     */
    public void refreshData(){
        ztList.clear();
        mnList.clear();
        zxList.clear();
        finalData.clear();
        try {
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setData();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // An empty user id sends the user to login and nothing else happens.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            VerificationUtil.login(mContext);
            return;
        }
        if (view.getId() == R.id.rl_ztss_item) {
            String lawId = finalData.get(position).getLawId();
            Bundle bundle = new Bundle();
            bundle.putString(TkObjectiveListActivity.LAW_ID, lawId);
            bundle.putString(TkConstants.TITLE, finalData.get(position).getLawName());
            bundle.putString(TkConstants.QUESTION_TYPE,questionType);
            // A zkgType equal to neither constant opens nothing.
            if(zkgType == TkConstants.TYPE_KGT){
                readyGo(TkObjectiveListActivity.class,bundle);
            }else if(zkgType == TkConstants.TYPE_ZGT){
                readyGo(TkSubjectiveListActivity.class,bundle);
            }
        } else if (view.getId() == R.id.tv_continue) {
            // The continue button resumes from the row's stored history entity, logging the
            // analytics event before navigating.
            DBQuestionHistoryEntity resultObject = finalData.get(position).getHistoryEntity();
            if(zkgType == TkConstants.TYPE_KGT){
                onKgEvent(mContext,resultObject);
                Go2Question.toKgtLatestHistoryQuestion(mContext, resultObject);

            }else if(zkgType == TkConstants.TYPE_ZGT){
                onZgEvent(mContext,resultObject);
                SubjectiveHelper.go2SubjectiveByHistory(mContext, finalData.get(position).getHistoryEntity());
            }
        }
    }


    private void onZgEvent(Context context, DBQuestionHistoryEntity resultObject) {
        // An unrecognised questionType sends the event with an empty id.
        String eventId = "";
        if(TextUtils.equals(questionType, "ZT")){
            eventId = "zg_zt_study";
        }else if(TextUtils.equals(questionType, "MC")){
            eventId = "zg_mn_study";
        }else if(TextUtils.equals(questionType, "FFBX")){
            eventId = "zg_vip_study";
        }
        HdAnalyticsUtil.onTkzgEvent(context,
                eventId,
                resultObject.getLaw(),
                resultObject.getQtype());
    }

    private void onKgEvent(Context context, DBQuestionHistoryEntity resultObject) {
        String eventId = "";
        if(TextUtils.equals(questionType, "ZT")){
            eventId = "kg_zt_study";
        }else if(TextUtils.equals(questionType, "MC")){
            eventId = "kg_mn_study";
        }else if(TextUtils.equals(questionType, "FFBX")){
            eventId = "kg_vip_study";
        }
        HdAnalyticsUtil.onTkkgEvent(context,
                eventId,
                resultObject.getLaw(),
                resultObject.getQtype());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_zt) {
            questionType = "ZT";
            setStyle();
            setData();
        } else if (v.getId() == R.id.tv_mn) {
            questionType = "MC";
            setStyle();
            setData();
        } else if (v.getId() == R.id.tv_zx) {
            questionType = "FFBX";
            setStyle();
            setData();
        }
    }

    private void setStyle() {
        if (TextUtils.equals(questionType, "ZT")) {
            tvZt.setSelected(true);
            tvMn.setSelected(false);
            tvZx.setSelected(false);
        } else if (TextUtils.equals(questionType, "MC")) {
            tvZt.setSelected(false);
            tvMn.setSelected(true);
            tvZx.setSelected(false);
        } else if (TextUtils.equals(questionType, "FFBX")) {
            tvZt.setSelected(false);
            tvMn.setSelected(false);
            tvZx.setSelected(true);
        }
    }

    /**
     * Example: the first switch to "MC" clears finalData and refreshes the adapter, so the
     * previous tab's rows are not left on screen; mnList is empty, so the presenter is asked, and
     * when its result fills mnList this method runs again and copies the cached rows in.
     */
    private void setData() {
        // Any exception, such as a null adapter or presenter, is printed and swallowed.
        try {
            finalData.clear();
            adapter.notifyDataSetChanged();
            if (TextUtils.equals(questionType, "ZT")) {
                if (ztList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(ztList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(BaseLazyFragment.TAG_LOG, questionType, zkgType);
                }
            } else if (TextUtils.equals(questionType, "MC")) {
                if (mnList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(mnList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(BaseLazyFragment.TAG_LOG, questionType,zkgType);
                }
            } else if(TextUtils.equals(questionType, "FFBX")){
                if (zxList.size() > 0) {
                    finalData.clear();
                    finalData.addAll(zxList);
                    adapter.notifyDataSetChanged();
                } else {
                    presenter.loadQuestionRecordData(BaseLazyFragment.TAG_LOG, questionType, zkgType);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getQuestionRecordData(ArrayList<HomeQuestionStatisticsEntity> data) {
        // A null or empty result changes nothing, so the tab's cache stays empty and the next
        // setData for it requests again.
        if (data != null && data.size() > 0) {
            data.get(0).getZkg();
            // Rows are filed by the qtype of the first item, not by the tab that was selected when
            // the request went out; setData then redraws whatever tab is now selected.
            String qtype = data.get(0).getQtype();
            if (TextUtils.equals(qtype, "ZT")) {
                ztList.clear();
                ztList.addAll(data);
            } else if (TextUtils.equals(qtype, "MC")) {
                mnList.clear();
                mnList.addAll(data);
            } else if (TextUtils.equals(qtype, "FFBX")) {
                zxList.clear();
                zxList.addAll(data);
            }
            setData();
        }
    }
}
