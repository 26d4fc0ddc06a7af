/*
 * Binds one task card view to a VipTaskCardEntity. The constructor looks up the child views and
 * registers itself as their click listener. setTaskCardData then chooses between the no-data,
 * no-task and normal states, dims buttons until the plan date is reached, and fills in the title,
 * progress and start label. The progress fields set in setProgressBar are shared state, read later
 * by onClick and by the request builders. Clicks open the question, recommendation-list or history
 * screens with extras built from the entity, and some clicks save the current task and class ids
 * in shared preferences.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkHistoryListActivity;
import com.pelrolio.communitycomponent.activity.TkVipTaskDataListActivity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.entity.VipTaskDataListEntry;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;

/**
 * Each card button uses this object as its click listener, so every click passes through onClick
 * and reads the entity held here.
 */
public class TaskCardUtils implements View.OnClickListener {

    public enum TaskState {
        HAS,     //正常任务状态
        NO,      //无返课的状态
        UNSTART  //尚未开始
    }

    /**
     * 标识执行任务类型
     */
    public enum VipDoTaskType {
        /**
         * onClick itself only produces START, RESTART, CONTINUE and PUSH. For objective questions,
         * every value except CONTINUE and PUSH builds the same request as a new start.
         */
        START,     //开始
        RESTART,   // 重新开始
        CONTINUE,  //继续
        LAWTASK,  //法规任务状态
        PUSH      //推送 状态
    }

    //==控件==
    private TextView itTagTest;
    private ConstraintLayout btnLeftLayout;                 //左边按钮组
    private ConstraintLayout btnCenterLayout;               //中间按钮组
    private ConstraintLayout btnRightLayout;                //右边按钮组
    private ImageView it_btnLeft_icon;
    private ImageView it_btnCenter_icon;
    private ImageView it_btnRight_icon;
    private TextView it_btnLeft_text;
    private TextView it_btnCenter_text;
    private TextView it_btnRight_text;
    private LinearLayout it_btn_layout;

    private TextView phaseName;       //阶段名称
    private TextView planData;        //任务时间
    private TextView startText;       //阶段button
    private TextView continueText;    //  继续
    private TextView progressText;    //刷题进度
    private TextView noTask;          //无任务显示
    private TextView unKnow;          //未开始
    //==数据==
    private Context context;
    private VipTaskCardEntity taskCardEntity;        //返课数据实体
    /**
     * These two values are copied from the entity only in setProgressBar. They stay 0 before any
     * data arrives, and they keep their previous values when plan type 4 or 5 makes
     * setTaskCardData return early.
     */
    private int progressBar_Max;                     //进度条最大刻度
    private int progressBar_Progress;                //进度条Progress
    private View view;

    public VipTaskCardEntity getTaskCardEntity() {
        return taskCardEntity;
    }

    /**
     * Both steps need the card's root view, which must contain every id used in initView; a
     * missing id leaves a null field, and registering a listener on it throws.
     */
    public TaskCardUtils(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
        initClickLinstener();
    }


    private void initView() {
        phaseName = view.findViewById(R.id.it_stageName);                       //阶段名称
        itTagTest = view.findViewById(R.id.it_tag_test);                        //测试名称
        planData = view.findViewById(R.id.it_date);

        btnLeftLayout = view.findViewById(R.id.it_btnLeft_layout);               //左边布局
        btnCenterLayout = view.findViewById(R.id.it_btnCenter_layout);           //中间布局
        btnRightLayout = view.findViewById(R.id.it_btnRight_layout);             //右边布局

        startText = view.findViewById(R.id.it_start);                   //开始
        it_btnRight_icon = view.findViewById(R.id.it_btnRight_icon);
        it_btnLeft_icon = view.findViewById(R.id.it_btnLeft_icon);
        it_btnCenter_icon = view.findViewById(R.id.it_btnCenter_icon);

        it_btnRight_text = view.findViewById(R.id.it_btnRight_text);
        it_btnLeft_text = view.findViewById(R.id.it_btnLeft_text);

        it_btnCenter_text = view.findViewById(R.id.it_btnCenter_text);
        it_btn_layout = view.findViewById(R.id.it_btn_layout);



        continueText = view.findViewById(R.id.it_continue);
        progressText = view.findViewById(R.id.it_progress_text);                 //刷题进度Tex

        noTask = view.findViewById(R.id.it_notask);                              //无任务
        unKnow = view.findViewById(R.id.it_unKnow);                              //未开始任务
    }

    /**
     * Registers exactly the five views whose ids onClick dispatches on.
     */
    private void initClickLinstener() {
        btnLeftLayout.setOnClickListener(this);
        btnCenterLayout.setOnClickListener(this);
        btnRightLayout.setOnClickListener(this);
        startText.setOnClickListener(this);
        continueText.setOnClickListener(this);
    }

    /**
     * A null entity shows the not-started overlay and leaves the earlier texts unchanged.
     * Otherwise the date is shown with each '-' replaced by '.'.
     */
    public void setTaskCardData(VipTaskCardEntity taskCardEntity) {

        this.taskCardEntity = taskCardEntity;
        if (this.taskCardEntity == null) {
            //显示未开始
            setTaskState(TaskState.UNSTART);
            return;
        }
        //根据返课数据刷新界面
        //设置时间
        planData.setText(taskCardEntity.getPlanDate().replace("-", "."));
        // Plan types 4 and 5 stop here after showing the no-task overlay, so the title, tag,
        // progress text and progress fields are not updated for them.
        switch (taskCardEntity.getPlanType()) {
            case "4":
            case "5":
                setTaskState(TaskState.NO);
                return;
        }
        setTaskState(TaskState.HAS);
        //设置TasIcon
        switch (taskCardEntity.getPlanType()) {
            // The tag label is shown only for plan types 2, 3 and 6.
            case "2":
            case "3":
            case "6":
                itTagTest.setVisibility(View.VISIBLE);
                break;
            default:
                itTagTest.setVisibility(View.GONE);
                break;
        }

        phaseName.setText(taskCardEntity.getTitle());
        // Shows a fixed prefix followed by done/total, e.g. 3/10 when 3 of 10 questions are
        // answered.
        progressText.setText("\u505a\u9898\u8fdb\u5ea6\uff1a" + taskCardEntity.getDoNum() + "/" + taskCardEntity.getQuesNum());

        // Must run after the entity is stored, because it reads the counts and plan type from it
        // and sets the fields that onClick uses.
        setProgressBar();
    }

    /**
     * Ignored once an entity is set, so placeholder text never overwrites real card data. It takes
     * effect again after setTaskCardData(null).
     */
    public void setPhaseNameAndDate(String name, String date) {
        //当阶段信息没有初始化时执行
        if (taskCardEntity == null) {
            this.phaseName.setText(name);
            this.planData.setText(date);
        }
    }

    /**
     * NO and UNSTART only toggle the two overlay texts and leave the buttons as last drawn. HAS
     * redraws the buttons and hides both overlays.
     */
    private void setTaskState(TaskState type) {
        switch (type) {
            case NO:
                noTask.setVisibility(View.VISIBLE);
                unKnow.setVisibility(View.GONE);
                break;
            case UNSTART:
                noTask.setVisibility(View.GONE);
                unKnow.setVisibility(View.VISIBLE);
                break;
            case HAS:
                setMainViewVisibility();
                noTask.setVisibility(View.GONE);
                unKnow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 根据返课数据变化按钮
     */
    private void setMainViewVisibility() {
        // True while the plan date is still ahead of the stored current date. In that case the
        // report button and the start and continue texts are dimmed.
        boolean isPating = !hasTask();
        // The left and center buttons are enabled only for plan type 1 once its date is reached.
        // onClick treats any alpha other than exactly 1 as disabled, so these alpha values act as
        // the enabled flag.
        if (!TextUtils.equals(taskCardEntity.getPlanType(), "1") || isPating) {
            it_btnLeft_icon.setImageResource(R.mipmap.tk_icon_vip_push_gray);
            it_btnCenter_icon.setImageResource(R.mipmap.tk_icon_vip_information_gray);

            it_btnLeft_text.setTextColor(Color.parseColor("#14000000"));
            it_btnCenter_text.setTextColor(Color.parseColor("#14000000"));

            btnLeftLayout.setAlpha(0.5f);
            btnCenterLayout.setAlpha(0.5f);

        } else {
            it_btnLeft_icon.setImageResource(R.mipmap.tk_icon_vip_push);
            it_btnCenter_icon.setImageResource(R.mipmap.tk_icon_vip_information);

            it_btnLeft_text.setTextColor(Color.parseColor("#464E59"));
            it_btnCenter_text.setTextColor(Color.parseColor("#464E59"));

            btnLeftLayout.setAlpha(1.0f);
            btnCenterLayout.setAlpha(1.0f);
        }

        if (isPating) {
            it_btnRight_icon.setImageResource(R.mipmap.tk_icon_vip_report_gray);
            it_btnRight_text.setTextColor(Color.parseColor("#14000000"));

            // Only the look of start and continue changes here; onClick does not read their alpha
            // and blocks them through hasTask instead.
            continueText.setAlpha(0.5f);
            startText.setAlpha(0.5f);

        } else {
            it_btnRight_icon.setImageResource(R.mipmap.tk_icon_vip_report);
            it_btnRight_text.setTextColor(Color.parseColor("#464E59"));

            continueText.setAlpha(1.0f);
            startText.setAlpha(1.0f);
        }

        startText.setVisibility(View.VISIBLE);
        if (taskCardEntity != null) {
            // Plan type 7 hides the continue text and the progress line, leaving start as the only
            // action.
            if (TextUtils.equals(taskCardEntity.getPlanType(), "7")) {
                continueText.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            } else {
                continueText.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
            }
        } else {
            continueText.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
        }

        // The start background depends on whether continue sits beside it, so this check must come
        // after continue's visibility is set above.
        if (continueText.getVisibility() == View.VISIBLE) {
            startText.setBackgroundResource(R.drawable.bg_378bf4_dr_8);
        } else {
            startText.setBackgroundResource(R.drawable.bg_378bf4_radio_8);
        }
    }

    /**
     * 改变放背景的状态
     **/
    private void setTaskCardBackGround() {
        int taskbagerId = 0;
        if (hasTask()) {
            if (TextUtils.equals(taskCardEntity.getPlanType(), "4")
                    || TextUtils.equals(taskCardEntity.getPlanType(), "5")) {
                taskbagerId = R.drawable.tk_bg_item_taskcard_notask;
            } else {
                taskbagerId = R.drawable.tk_bg_item_taskcard;
            }
        } else {
            taskbagerId = R.drawable.tk_bg_item_taskcard_notask;
        }
        view.setBackgroundResource(taskbagerId);
    }

    /**
     * 判断当前TaskCard的任务日期是否已到
     */
    private boolean hasTask() {

        // Returns false when there is no data, which makes onClick reject clicks until
        // setTaskCardData supplies an entity.
        if (taskCardEntity == null) {
            return false;
        }
        // An empty current date is filled once with today's date and stored on the entity, so
        // later calls compare against that same value.
        if (TextUtils.isEmpty(taskCardEntity.getCurrentDate())) {
            taskCardEntity.setCurrentDate(DateUtil.getNowDate());
        }
        // Negates DateUtil.theDateLatterThanNow applied to the plan date and current date, so the
        // card counts as active unless that check reports the plan date as later.
        return !DateUtil.theDateLatterThanNow(taskCardEntity.getPlanDate(), taskCardEntity.getCurrentDate());
    }

    private void setProgressBar() {                              //进度条设置
        progressBar_Max = taskCardEntity.getQuesNum();
        progressBar_Progress = taskCardEntity.getDoNum();
        // A stored unsubmitted record or a done count above 0 switches the start text to a second
        // label. Plan type 7 is the exception and keeps the same label as when nothing was done,
        // e.g. 0 done with no record.
        if (hasDBHistory() || progressBar_Progress > 0) {
            if (TextUtils.equals(taskCardEntity.getPlanType(), "7")) {
                startText.setText("\u5f00\u59cb\u8bad\u7ec3");
            } else {
                startText.setText("\u91cd\u65b0\u8bad\u7ec3");
            }
        } else {
            startText.setText("\u5f00\u59cb\u8bad\u7ec3");
        }
    }

    /**
     * 开始做题
     *
     * @param type 执行类型
     */

    private void startQuestionActivity(VipDoTaskType type) {

        // Only zkg values 1 and 2 lead anywhere, and each first logs its own analytics event with
        // the law id. Any other value makes the click do nothing.
        if (TextUtils.equals(taskCardEntity.getZkg(), "1")) {               //1:主观   2 客观
            HdAnalyticsUtil.onTkzgVipEvent(context, taskCardEntity.getLawId());
            startSubjectiveQuestionActivity(type);
        } else if (TextUtils.equals(taskCardEntity.getZkg(), "2")) {
            HdAnalyticsUtil.onTkkgVipEvent(context, taskCardEntity.getLawId());
            startObjectiveQuestionActivity(type);
        }
    }

    /**
     * 开始客观题
     *
     * @param type 执行类型（新建 ，重新 ，继续，法规，推送）
     */

    public void startObjectiveQuestionActivity(VipDoTaskType type) {                                      //客观题开始
        VipObjectiveSubmitEntry entry = getVipObjectiveSubmitEntry(type);
        // PUSH replaces the card title with a fixed title; every other type shows the card title.
        String title = (type == VipDoTaskType.PUSH) ? "\u63a8\u9001\u8bad\u7ec3" : taskCardEntity.getTitle();
        Go2Question.toKgtTaskCard(context, type, entry, title);
    }

    private void startSubjectiveQuestionActivity(VipDoTaskType type) {                                //主观题开始
        VipSubjectiveQuestionEntry entry = new VipSubjectiveQuestionEntry();
        entry.setPlanId(taskCardEntity.getId());
        entry.setPhaseId(taskCardEntity.getPhaseId());
        entry.setPageNo(taskCardEntity.getPageNo());
        entry.setPageSize(taskCardEntity.getPageSize());
        // Push requests always use plan type 3, whatever the card's own type.
        if (type == VipDoTaskType.PUSH) {
            entry.setPlanType("3");
        } else {
            entry.setPlanType(taskCardEntity.getPlanType());
        }
        // queryType is "1" only for CONTINUE, LAWTASK or PUSH while progress is above 0. START,
        // RESTART, or progress of 0 or less gives "0".
        if (type != VipDoTaskType.START && type != VipDoTaskType.RESTART && progressBar_Progress > 0) {
            entry.setQueryType("1");
        } else {
            entry.setQueryType("0");
        }
        String title = (type == VipDoTaskType.PUSH) ? "\u63a8\u9001\u8bad\u7ec3" : taskCardEntity.getTitle();
        Go2Question.toZgtTaskCard(context, type, entry, title);
    }

    /**
     * 获取客观题请求实体
     */
    private VipObjectiveSubmitEntry getVipObjectiveSubmitEntry(VipDoTaskType type) {
        // Ids and paging are copied from the entity; only planType and queryType depend on the
        // execution type.
        VipObjectiveSubmitEntry entry = new VipObjectiveSubmitEntry();
        entry.setPhaseId(taskCardEntity.getPhaseId());                 //阶段id
        entry.setPlanType(taskCardEntity.getPlanType());               //计划类型
        entry.setLawId(taskCardEntity.getLawId());                      //法规Id
        entry.setPlanId(taskCardEntity.getId());                       //当前任务id
        entry.setPageNo(taskCardEntity.getPageNo());
        entry.setPageSize(taskCardEntity.getPageSize());

        switch (type) {
            case CONTINUE:                               //继续做题
                // CONTINUE asks for queryType 1 only when something has been done, e.g. 3 of 10
                // gives 1 and 0 of 10 gives 0.
                if (progressBar_Progress == 0) {
                    entry.setQueryType("0");
                } else {
                    entry.setQueryType("1");
                }
                break;
            case PUSH:                                 //推送
                // PUSH overrides the plan type with 8 and does not set queryType.
                entry.setPlanType("8");
                break;
            default:
                // START, RESTART and LAWTASK all request queryType 0.
                entry.setQueryType("0");              //新建
                break;
        }
        return entry;
    }

    /**
     * 前往vip刷题任务推荐列表
     */
    private void go2VipTaskDataListActivity() {
        Bundle bundle = new Bundle();
        VipTaskDataListEntry entry = new VipTaskDataListEntry();                            //传递到下一个界面的请求
        // The request type is the card's zkg value. The next screen gets the whole request as JSON
        // under requestJson and the phase id as a separate extra.
        entry.setType(taskCardEntity.getZkg());
        entry.setPhaseId(taskCardEntity.getPhaseId());
        entry.setPageNo(taskCardEntity.getPageNo());
        entry.setPageSize(taskCardEntity.getPageSize());
        bundle.putString("requestJson", GsonUtils.getJson(entry));
        bundle.putString("phaseId", taskCardEntity.getPhaseId());
        Intent intent = new Intent(context, TkVipTaskDataListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 前往历史记录遍历页面
     */
    private void go2HistoryNewActivity() {
        Bundle bundle = new Bundle();
        // Subjective cards (zkg 1) also pass a multiple flag for plan type 2. Cards with a zkg
        // other than 1 or 2 pass only the plan id and title.
        if (TextUtils.equals(taskCardEntity.getZkg(), "1")) {
            bundle.putString("type_history_zkg", "type_history_zg");//1:主观   2 客观
            bundle.putString(TkConstants.HISTORY_TYPE, "TASKCARD_ZG");
            if (TextUtils.equals(taskCardEntity.getPlanType(), "2")) {
                bundle.putBoolean("is_vip_multiple", true);
            }
        } else if (TextUtils.equals(taskCardEntity.getZkg(), "2")) {
            bundle.putString("type_history_zkg", "type_history_kg");
            bundle.putString(TkConstants.HISTORY_TYPE, "TASKCARD_KG");
        }
        bundle.putString("PLANID", taskCardEntity.getId());
        bundle.putString(TkConstants.TITLE, "\u5386\u53f2\u5237\u9898\u62a5\u544a");
        Intent intent = new Intent(context, TkHistoryListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 判断是否存在离上未提交的历史记录
     */
    private boolean hasDBHistory() {
        // A record exists when the DAO returns non-null for this plan id and plan type. A zkg
        // other than 1 or 2 never counts as having one.
        if (TextUtils.equals(taskCardEntity.getZkg(), "1")) {//1:主观   2 客观
            return QuestionHistoryDao.getSubjectiveTaskCardHistory(taskCardEntity.getId(), taskCardEntity.getPlanType()) != null;
        } else if (TextUtils.equals(taskCardEntity.getZkg(), "2")) {//1:主观   2 客观
            return QuestionHistoryDao.getObjectiveTaskCardHistory(taskCardEntity.getId(), taskCardEntity.getPlanType()) != null;
        } else {
            return false;
        }

    }

    /**
     * Returns an empty string rather than null when no entity is set.
     */
    public String getDate() {
        if (taskCardEntity == null)
            return "";
        else
            return taskCardEntity.getPlanDate();
    }

    @Override
    public void onClick(final View v) {
        // hasTask is false both before the plan date and when no entity is set, so this toast also
        // covers clicks on a card with no data.
        if (!hasTask() && (v.getId() != R.id.it_unKnow)) {
            ToastUtils.showShortToast(context, "\u5f53\u524d\u4efb\u52a1\u5c1a\u672a\u5f00\u59cb\uff0c\u8bf7\u8010\u5fc3\u7b49\u5019\u3002");
            return;
        }
        if (v.getId() == R.id.it_btnLeft_layout) {
            // An alpha below 1 marks the button as disabled by setMainViewVisibility, so the click
            // is dropped without feedback.
            if (btnLeftLayout.getAlpha() != 1) {
                return;
            }
            // Push opens only when the done count equals the total, e.g. 10 of 10, and 0 of 0 also
            // qualifies. With 7 of 10 a toast is shown instead.
            if (progressBar_Progress == progressBar_Max) {
                //推送
                startQuestionActivity(VipDoTaskType.PUSH);
            } else {
                ToastUtils.showShortToast(context, "\u8bf7\u5148\u5b8c\u6210\u8be5\u4efb\u52a1");
            }

        } else if (v.getId() == R.id.it_btnCenter_layout) {
            if (btnCenterLayout.getAlpha() != 1) {
                return;
            }
            go2VipTaskDataListActivity(); //vip资料推荐页面

        } else if (v.getId() == R.id.it_btnRight_layout) {
            if (btnRightLayout.getAlpha() != 1) {
                return;
            }
            go2HistoryNewActivity();
        } else if (v.getId() == R.id.it_start) {
            String str = null;
            // An unsubmitted record takes precedence over partial progress when choosing the
            // dialog text; e.g. 3 of 10 with no record uses the second text. Plan type 7, no
            // progress, or all done (e.g. 10 of 10) leaves str null.
            if (hasDBHistory() && !TextUtils.equals(taskCardEntity.getPlanType(), "7")) {
                //存在未提交的历史记录
                str = "\u60a8\u8fd8\u6709\u672a\u5b8c\u6210\u7684\u7ec3\u4e60\uff0c\u662f\u5426\u8981\u8986\u76d6\u5f53\u524d\u8bb0\u5f55\u4ece\u5934\u5f00\u59cb\u8bad\u7ec3\uff1f";
            } else if (progressBar_Progress > 0 && progressBar_Progress < progressBar_Max && !TextUtils.equals(taskCardEntity.getPlanType(), "7")) {
                str = "\u662f\u5426\u8981\u4ece\u5934\u5f00\u59cb\u8bad\u7ec3\uff1f";
            } else if (TextUtils.equals(taskCardEntity.getPlanType(), "7")) {
                //类型7不弹窗
            }
            // With no prompt the task starts as START. After the dialog, only confirm starts it,
            // as RESTART, and cancel does nothing.
            if (TextUtils.isEmpty(str)) {
                //不弹窗
                startQuestionActivity(VipDoTaskType.START);
            } else {
                //弹窗
                TkDialog.showCurrencyDialog(context, str, "\u53d6\u6d88", "\u786e\u8ba4",
                        false, new TkDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                startQuestionActivity(VipDoTaskType.RESTART);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        } else if (v.getId() == R.id.it_continue) {
            // With no progress this falls back to START, so this button sends CONTINUE only when
            // the done count is above 0.
            if (progressBar_Progress == 0) {
                startQuestionActivity(VipDoTaskType.START);
            } else {
                startQuestionActivity(VipDoTaskType.CONTINUE);
            }
        }

        // Left, start and continue clicks that get past the early returns save the task and class
        // ids. This happens even when the click only showed a toast or opened a dialog that is
        // later cancelled. Cards whose remarks equal last are never saved.
        boolean isNext = v.getId() == R.id.it_btnLeft_layout || v.getId() == R.id.it_start || v.getId() == R.id.it_continue;
        boolean isNotLast = !TextUtils.equals(taskCardEntity.getRemarks(), "last");
        if (isNext && isNotLast) {
            SharePreferencesUtil.putPreferences("currentTaskId", taskCardEntity.getId(), context);
            SharePreferencesUtil.putPreferences("currentClassId", taskCardEntity.getClassId(), context);
        }
    }
}
