/*
 * Shows one question's thread of questions and answers and lets the user follow up, edit, cancel,
 * rate or collect it. The extras supply the question, teacher and menu type. initViewsAndEvents
 * builds the views and adapter, then asks the presenter for the thread, which comes back through
 * getListData. Clicks and the adapter's collect callback send further requests through the same
 * presenter, and its success callbacks update the shared arrayList, the footer bar and the
 * adapter. Those callbacks also set an activity result (code 1, 2 or 3, with content or position
 * extras) so the calling screen can refresh.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineAnswerDetailAdapter;
import com.pelrolio.minecomponent.entity.MineQuestionDetailEntity;
import com.pelrolio.minecomponent.presenter.MineQuestionDetailPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineQuestionDetailPresenterImpl;
import com.pelrolio.minecomponent.view.MineQuestionDetailView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述: 问题详情
 */
public class MineAnswerDetailActivity extends BaseActivity implements View.OnClickListener, MineQuestionDetailView, MineAnswerDetailAdapter.CollectClickListener {

    private ListView listView;
    private LinearLayout linearLayout;
    /**
     * Two footer bars inflated once in initUi; addFootView attaches one of them under the list,
     * depending on the last entry's position.
     */
    private View questionView, answerView;
    private EditText etContent;
    private TextView tvSuggest;
    private FrameLayout frameLayout;
    private RelativeLayout rlGood, rlBad;
    /**
     * addFlag comes from the loaded entity, and a value of "0" blocks further follow-ups; footers
     * are only used when menuType ends in "2".
     */
    private String questionId, teacherId, menuType, addFlag;
    private MineAnswerDetailAdapter adapter;
    /**
     * Thread entries in display order, shared with the adapter on every refresh; edit, cancel and
     * footer choice all act on the last item.
     */
    List<MineQuestionDetailEntity.QuestAnsListEntity> arrayList = new ArrayList<MineQuestionDetailEntity.QuestAnsListEntity>();
    private MineQuestionDetailPresenter presenter;
    /**
     * Text last read from the input bar on send; the success callbacks reuse it to build or update
     * the local entry.
     */
    private String content;
    /**
     * Only values 1 and 2 are read when send is pressed; the value stays set after a request until
     * another footer action changes it.
     */
    private int type = 0;//1 追问 2 修改提问 3 取消提问
    /**
     * QUESTION is reused as the result code when the first question's text is edited.
     */
    private final int QUESTION = 1;//修改
    private final int UPDATEQUESTION = 2;
    private final int CANCLEQUESTION = 3;
    private final int GOOD = 4;
    private final int BAD = 5;
    /**
     * Result sent back to the caller: 1 means the first question was edited, 2 means the only
     * question was cancelled, 3 means the thread changed and carries the new last entry's
     * position.
     */
    private int resultCode;

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.mine_activity_answer_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // With null extras, all ids stay null and personal stays false.
        if (extras != null) {
            questionId = extras.getString("questionId");
            teacherId = extras.getString("teacherId");
            menuType = extras.getString("menuType");
            personal = extras.getBoolean("personal");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views from the base class are drawn over frameLayout.
        return frameLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new MineQuestionDetailPresenterImpl(mContext, this);
        initUi();
        // The adapter calls goCollect on this activity when its collect control is tapped.
        adapter = new MineAnswerDetailAdapter(mContext, this);
        adapter.setPersonal(personal);
        listView.setAdapter(adapter);
        //让网络请求显示在中间
        if (NetUtils.isNetworkConnected(mContext)) {
            if (frameLayout != null) {
                // A zero-delay post runs after the current message, so the first request and its
                // loading view start once frameLayout has been laid out.
                frameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        presenter.requestListData(mContext, questionId);
                    }
                }, 0);
            }
        } else {
            // With no network, an error view is shown instead; tapping it retries only if a
            // connection now exists, and this retry shows no loading view.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.requestListData(mContext, questionId);
                    }

                }
            });
        }
    }

    private void initUi() {
        textViewTitle.setText("问题详情");
        textViewTitle.setTextColor(0xffffffff);
        listView = (ListView) findViewById(R.id.listview);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        TextView tvCancle = (TextView) findViewById(R.id.tv_cancle);
        TextView tvSend = (TextView) findViewById(R.id.tv_send);
        etContent = (EditText) findViewById(R.id.et_content);
        // Both footers are built up front so addFootView can remove one and add the other without
        // re-inflating.
        questionView = View.inflate(mContext, R.layout.mine_foot_details_question, null);
        answerView = View.inflate(mContext, R.layout.mine_foot_details_answer, null);
        rlGood = (RelativeLayout) answerView.findViewById(R.id.foot_rl_good);
        rlBad = (RelativeLayout) answerView.findViewById(R.id.foot_rl_bad);
        RelativeLayout rlFollow = (RelativeLayout) answerView.findViewById(R.id.foot_rl_follow);
        tvSuggest = (TextView) answerView.findViewById(R.id.foot_tv_suggest);
        TextView tvWarn = (TextView) questionView.findViewById(R.id.foot_tv_warn);
        RelativeLayout rlUpdate = (RelativeLayout) questionView.findViewById(R.id.foot_rl_update);
        RelativeLayout rlCancle = (RelativeLayout) questionView.findViewById(R.id.foot_rl_cancle);
        rlBad.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        rlFollow.setOnClickListener(this);
        tvWarn.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlCancle.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showException(String msg) {
        // Unlike showError, which only toasts, this replaces the content with an error view whose
        // click reloads the whole thread.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                presenter.requestListData(mContext, questionId);
            }
        });
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.foot_rl_good) {
            //点赞
            showLoading("", false);
            // A rating passes "1" (good) or "0" (bad) as the sixth argument with the fifth empty;
            // goCollect does the reverse and passes the collect flag fifth.
            presenter.requestCollect(mContext, AppApplication.getInstance().getUserId_2(), questionId, teacherId, "", "1");
        } else if (id == R.id.foot_rl_bad) {
            //点踩
            showLoading("", false);
            presenter.requestCollect(mContext, AppApplication.getInstance().getUserId_2(), questionId, teacherId, "", "0");
        } else if (id == R.id.foot_rl_follow) {
            //追问
            // 0 不能再追加提问
            if (TextUtils.equals(addFlag, "0")) {
                showToast("最多只能追加三次提问");
            } else {
                type = 1;
                linearLayout.setVisibility(View.VISIBLE);
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                showInputMethod();
            }
        } else if (id == R.id.foot_tv_warn) {
            //提醒
            showToast("提醒成功,老师会尽快为你解答。请耐心等候");
        } else if (id == R.id.foot_rl_update) {
            //修改
            type = 2;
            linearLayout.setVisibility(View.VISIBLE);
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            // The edit bar is prefilled with the last entry's text and the cursor is put at its
            // end; the question footer only exists once getListData has filled arrayList.
            String contentText = arrayList.get(arrayList.size() - 1).getContent();
            etContent.setText(contentText);
            etContent.setSelection(contentText.length());
            showInputMethod();
        } else if (id == R.id.foot_rl_cancle) {
            //取消提问
            type = 3;
            etContent.setText("");
            showLoading("", false);
            ToastUtils.showLongToast(getApplication(), "取消成功");
            // The third argument marks the kind of request: "0" with empty content cancels, "1"
            // adds a follow-up, and "" edits.
            presenter.requestQuestion(mContext, AppApplication.getInstance().getUserId_2(), questionId, "0", "");
        } else if (id == R.id.tv_cancle) {
            //取消
            linearLayout.setVisibility(View.GONE);
            hideInputMethod();
        } else if (id == R.id.tv_send) {
            //发送
            linearLayout.setVisibility(View.GONE);
            hideInputMethod();
            content = etContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(mContext, "你还没有输入内容呢", Toast.LENGTH_SHORT).show();
            } else {
                showLoading("", false);
                // Only follow-up (1) and edit (2) issue a request here.
                if (type == 1) {
                    presenter.requestQuestion(mContext, AppApplication.getInstance().getUserId_2(), questionId, "1", content);
                } else if (type == 2) {
                    presenter.requestQuestion(mContext, AppApplication.getInstance().getUserId_2(), questionId, "", content);
                }
            }
        }
    }

    /**
     * Read from the extras and passed to the adapter in initViewsAndEvents.
     */
    private boolean personal = false;

    private void addFootView() {
        // Example: if the last entry's position is "2" (an answer), answerView replaces
        // questionView; if it is "1" or "3", questionView replaces answerView; any other value
        // leaves the current footer as it is.
        if (menuType.endsWith("2")) {
            String position = arrayList.get(arrayList.size() - 1).getPosition();
            //position 2 显示评价底栏, 1 或 3 显示提问底栏
            if ("2".equals(position)) {
                listView.removeFooterView(questionView);
                listView.addFooterView(answerView);
            } else if ("3".equals(position) || "1".equals(position)) {
                listView.removeFooterView(answerView);
                listView.addFooterView(questionView);
            }
        }
    }

    @Override
    public void getListData(MineQuestionDetailEntity entity) {
        // A non-empty satisfy means the answer is already rated, so the rating buttons are hidden;
        // "1" shows 满意 and any other non-empty value shows 不满意.
        String satisfy = entity.getSatisfy();
        addFlag = entity.getAddFlag();
        // Only the first entry's picture drives the right button, so the returned list must hold
        // at least one entry.
        String pic = entity.getQuestAnsList().get(0).getPic();
        //设置图片
        setRightBtn(pic);
        if (!TextUtils.isEmpty(satisfy)) {
            if ("1".equals(satisfy)) {
                rlGood.setVisibility(View.GONE);
                rlBad.setVisibility(View.GONE);
                tvSuggest.setVisibility(View.VISIBLE);
                tvSuggest.setText("满意");

            } else {
                rlGood.setVisibility(View.GONE);
                rlBad.setVisibility(View.GONE);
                tvSuggest.setVisibility(View.VISIBLE);
                tvSuggest.setText("不满意");
            }
        }
        List<MineQuestionDetailEntity.QuestAnsListEntity> questAnsList = entity.getQuestAnsList();
        // Entries are appended before addFootView runs, because it reads the last entry.
        arrayList.addAll(questAnsList);
        addFootView();
        // Collect state is given to the adapter before the list, so the refreshed rows show it.
        adapter.addCollect(entity.getIfCollect());
        adapter.addList(arrayList);
    }

    private void setRightBtn(final String pic) {
        // With no picture, the right text keeps its default state.
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("查看图片");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String imageUrl = pic;
                bundle.putString("imageUrl", imageUrl);
                readyGo(BigImageSingleActivity.class, bundle);
            }
        });
    }

    @Override
    public void onSuccessQuestion(String msg) {
        //构建一条数据
        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
        MineQuestionDetailEntity.QuestAnsListEntity entity = new MineQuestionDetailEntity.QuestAnsListEntity();
        entity.setTitle("");
        entity.setContent(content);
        entity.setUserName(infoEntity.getUserNmae());
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setQuestionTime(getCurrentToday());
        //新追加的提问 position 为 3
        entity.setPosition("3");
        entity.setLoadImage(infoEntity.getLoadImage());
        // Inserting at index size appends the entry to the end.
        arrayList.add(arrayList.size(), entity);
        addFootView();
        resultCode = 3;
        // This is always the "3" just set, so the caller receives code 3 with position "3".
        String position = arrayList.get(arrayList.size() - 1).getPosition();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(resultCode, intent);
        adapter.addList(arrayList);
    }

    @Override
    public void onSuccessCancleQuestion(String msg) {
        //如果是第一条,会返回第一条数据通知列表更新
        if (arrayList.size() == 1) {
            arrayList.remove(arrayList.size() - 1);
            resultCode = 2;
            setResult(resultCode);
            listView.removeFooterView(questionView);
            finish();
        } else {
            arrayList.remove(arrayList.size() - 1);
            addFootView();
            resultCode = 3;
            String position = arrayList.get(arrayList.size() - 1).getPosition();
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(resultCode, intent);
        }
        adapter.addList(arrayList);
    }

    @Override
    public void onSuccessUpdateQuestion(String msg) {
        //如果是第一条,会返回第一条数据通知列表更新
        if (arrayList.size() == 1) {
            resultCode = QUESTION;
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(resultCode, intent);
        }
        arrayList.get(arrayList.size() - 1).setContent(content);
        adapter.addList(arrayList);
    }

    @Override
    public void onSuccessCollect(boolean flag) {
        //刷新adapter中的item
        if (flag) {
            adapter.addCollect("1");
        } else {
            adapter.addCollect("0");
        }
    }

    @Override
    public void onSuccessEvaluate(boolean state) {
        // Same display as a non-empty satisfy in getListData: the buttons are hidden and the
        // result text is shown.
        if (state) {
            rlGood.setVisibility(View.GONE);
            rlBad.setVisibility(View.GONE);
            tvSuggest.setVisibility(View.VISIBLE);
            tvSuggest.setText("满意");
        } else {
            rlGood.setVisibility(View.GONE);
            rlBad.setVisibility(View.GONE);
            tvSuggest.setVisibility(View.VISIBLE);
            tvSuggest.setText("不满意");
        }
    }

    @Override
    public void goCollect(String ifCollect) {
        showLoading("", false);
        // "1" (collected) sends "0" to uncollect; any other value, including empty or null, sends
        // "1" to collect.
        if (!TextUtils.isEmpty(ifCollect)) {
            if ("1".equals(ifCollect)) {
                presenter.requestCollect(mContext, AppApplication.getInstance().getUserId_2(), questionId, teacherId, "0", "");
            } else {
                presenter.requestCollect(mContext, AppApplication.getInstance().getUserId_2(), questionId, teacherId, "1", "");
            }
        } else {
            presenter.requestCollect(mContext, AppApplication.getInstance().getUserId_2(), questionId, teacherId, "1", "");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public String getCurrentToday() {
        // Formats the current local time in the device locale as year-month-day
        // hours:minutes:seconds, for the timestamp of the locally built entry.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }
}
