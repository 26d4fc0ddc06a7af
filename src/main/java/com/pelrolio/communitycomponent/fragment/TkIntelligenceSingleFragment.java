/*
 * Collects the three choices for a generated exam and turns them into a DBQuestionHistoryEntity
 * when a caller asks for one. The choices are a question count from one radio group, a subject
 * code from a flow-layout radio group, and a set of source codes toggled by check boxes.
 * initViewsAndEvents reads the "showZx" argument, binds the views, shows or hides the third source
 * box, and then wires the listeners. The fragment itself listens to both groups and all three
 * boxes, and those listeners only update questionNum, lawId and typeSet. Nothing leaves the
 * fragment until getData validates these fields and builds the request JSON.
 */
package com.pelrolio.communitycomponent.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.view.CustomRadioGroupFlowLayout;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.HashSet;
import java.util.Set;

/**
 * 智能单考界面
 */
public class TkIntelligenceSingleFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener,View.OnClickListener{

    private RadioGroup inteQuestionNumRv;
    private CustomRadioGroupFlowLayout inteQuestionSubjectsRv;
    private CheckBox inteQuestionSourceZt;
    private CheckBox inteQuestionSourceMn;
    private CheckBox inteQuestionSourceZx;

    /**
     * Zero means no count has been picked yet, and getData rejects it.
     */
    private int questionNum = 0;
    /**
     * Stays null until a subject button is checked, and getData rejects it while empty.
     */
    private String lawId = null;
    /**
     * Holds the source codes of the boxes currently toggled on; its iteration order decides the
     * order of codes in getTypes.
     */
    private final Set<String> typeSet = new HashSet<>();

    /**
     * When false, the third source box is hidden, so its code can never enter typeSet.
     */
    private boolean mShowKgZx = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_intelligence_single;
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
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Needs an arguments Bundle; a missing "showZx" key reads as false and hides the third
        // box.
        mShowKgZx = getArguments().getBoolean("showZx");
        // findViews must run first, because initView and initClick use the fields it assigns.
        findViews();
        initView();
        initClick();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void initClick() {
        inteQuestionNumRv.setOnCheckedChangeListener(this);
        inteQuestionSubjectsRv.setOnCheckedChangeListener(this);

        inteQuestionSourceZt.setOnClickListener(this);
        inteQuestionSourceMn.setOnClickListener(this);
        inteQuestionSourceZx.setOnClickListener(this);
    }

    private void initView() {
        if(mShowKgZx){
            inteQuestionSourceZx.setVisibility(View.VISIBLE);
        }else{
            inteQuestionSourceZx.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        inteQuestionNumRv = (RadioGroup) view.findViewById(R.id.inte_question_num_rg);
        inteQuestionSubjectsRv = (CustomRadioGroupFlowLayout) view.findViewById(R.id.inte_question_subjects_rg);
        inteQuestionSourceZt = (CheckBox) view.findViewById(R.id.inte_question_source_zt);
        inteQuestionSourceMn = (CheckBox) view.findViewById(R.id.inte_question_source_mn);
        inteQuestionSourceZx = (CheckBox) view.findViewById(R.id.inte_question_source_zx);
    }

    /**
     * Each click flips the clicked box's code in typeSet, so the set matches the checked boxes
     * only as long as every box starts unchecked, since the set starts empty.
     */
    @Override
    public synchronized void onClick(View v) {
        String type = null;
        if(v.getId() == R.id.inte_question_source_zt){
            type = "ZT";
        }else if(v.getId() == R.id.inte_question_source_mn){
            type = "MC";
        }else if(v.getId()  == R.id.inte_question_source_zx){
            type = "FFBX";
        }
        if(type != null){
            synchronized (typeSet){
                if(typeSet.contains(type)){
                    typeSet.remove(type);
                }else{
                    typeSet.add(type);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.inte_question_num_20){
            questionNum = 20;
        }else if(checkedId == R.id.inte_question_num_30){
            questionNum = 30;
        }else if(checkedId == R.id.inte_question_num_50){
            questionNum = 50;
        }else if(checkedId == R.id.inte_question_subjects_xs){
            lawId = "XS";
        }else if(checkedId == R.id.inte_question_subjects_xf){
            lawId = "XF";
        }else if(checkedId == R.id.inte_question_subjects_mf){
            lawId = "MF";
        }else if(checkedId == R.id.inte_question_subjects_xz){
            lawId = "XZF";
        }else if(checkedId == R.id.inte_question_subjects_ll){
            lawId = "LLF";
        }else if(checkedId == R.id.inte_question_subjects_sj){
            lawId = "SJF";
        }else if(checkedId == R.id.inte_question_subjects_ms){
            lawId = "MS";
        }else if(checkedId == R.id.inte_question_subjects_sg){
            lawId = "SGF";
        }
    }

    /**
     * Checks count, then source, then subject, and shows a toast for the first missing one,
     * returning null; only a complete selection yields an entity.
     */
    public DBQuestionHistoryEntity getData(){

        if(questionNum == 0)
        {
            showToast("请选择出题数量");
            return null;
        }

        if(typeSet.size() == 0)
        {
            showToast("请选择出题来源");
            return null;
        }

        if(TextUtils.isEmpty(lawId))
        {
            showToast("请选择出题科目");
            return null;
        }

        // Example: count 20, sources ZT and MC, subject XS gives
        // {"qtypes":"ZT,MC","lawId":"XS","num":20}, where the order of ZT and MC follows the set's
        // iteration.
        String json = "{\"qtypes\":\"" + getTypes() + "\",\"lawId\":\"" + lawId + "\",\"num\":" + questionNum + "}";
        DBQuestionHistoryEntity entity = new DBQuestionHistoryEntity();
        entity.setZjmcRequestJson(json);
        entity.setLaw(lawId);
        entity.setQuestionType("ZNDK");

        return entity;
    }

    /**
     * Joins the codes with commas and then drops the trailing comma; an empty set gives an empty
     * string.
     */
    private String getTypes(){
        StringBuilder sb = new StringBuilder();
        for (String type : typeSet) {
            sb.append(type);
            sb.append(",");
        }

        if(sb.length() > 0){
            // lastIndexOf finds the comma appended after the final code, e.g. "ZT,MC," becomes
            // "ZT,MC".
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        return sb.toString();
    }

}
