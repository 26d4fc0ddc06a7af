/*
 * Shows the subjective questions of one homework or practice set, then submits the answers. The
 * extras read in getBundleExtras are copied onto the view model, and loadData asks it for the
 * homework. The three observers react to the view model's LiveData: homework data builds the
 * pager, an error shows a retry screen, and a submit result either closes the screen or shows a
 * toast. When pageType equals PAGE_TYPE_PRACTICE, the bottom submit, state and index views are
 * visible, a warning dialog opens on entry, and key presses before a successful submit ask for
 * confirmation before leaving.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity;
import com.pelrolio.minecomponent.fragment.MineSubjectiveQuestionFragment;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveQuestionViewModel;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;

import java.util.HashMap;
import java.util.List;

/**
 * 作用：主观题类做题activity，可以练习与作业共用
 */
public class MineSubjectiveQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in getBundleExtras; callers must use these exact strings.
     */
    public static final String ID_LIVE = "onlineLiveId";
    public static final String ID_ROLE = "roleId";
    public static final String ID_HOMEWORK = "homeworkId";
    public static final String PAGE_TYPE = "PAGE_TYPE";
    public static final String DATA_JSON = "dataJson";
    /**
     * A pageType equal to this value marks practice mode; any other value, including null, hides
     * the submit, state and index views.
     */
    public static final String PAGE_TYPE_PRACTICE = "-1";

    // 线上直播id，角色id，作业id，页面类型
    private String onlineLiveId;
    private String roleId;
    private String homeworkId;
    private String pageType;
    //主观题题目切换
    private ViewPager subjectiveVp;
    //提交按钮
    private TextView submitButton;
    // 当前状态
    private TextView questionState;
    //题目位置
    private TextView questionIndex;

    private MineSubjectiveQuestionViewModel viewModel;
    /**
     * The retry action calls loadData, which requests the homework again through the view model.
     */
    private final Observer<ModelErrorEntity> errorObserver = modelErrorEntity -> {
        toggleShowError(true, modelErrorEntity.getMessage(), v -> {
            loadData();
        });
    };
    /**
     * The pager adapter is set only here, after the homework arrives, so the pager stays empty
     * until the first successful load.
     */
    private final Observer<MineHomeWorkEntity> homeWorkEntityObserver = homeWorkEntity -> {
        hideLoading();
        toggleRestore();
        initViewPager();
    };
    /**
     * True sets result code 1000 for the caller and closes the screen. False keeps the screen open
     * so the user can try again; onKeyDown also reads this value to decide whether to prompt.
     */
    private final Observer<Boolean> submitEntityObserver = entity -> {
        if (entity) {
            showToast("提交成功。");
            setResult(1000);
            finish();
        } else {
            showToast("提交失败，请稍后再试。");
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave these fields null; a null pageType is treated as not practice.
        onlineLiveId = extras.getString(ID_LIVE);
        roleId = extras.getString(ID_ROLE);
        homeworkId = extras.getString(ID_HOMEWORK);
        pageType = extras.getString(PAGE_TYPE);
    }

    @Override
    protected void initViewsAndEvents() {
        refreshStatusBar();
        // The view model is scoped to this activity, and its request parameters are filled in
        // before loadData runs.
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveQuestionViewModel.class);
        viewModel.onlineLiveId = onlineLiveId;
        viewModel.roleId = roleId;
        viewModel.homeworkId = homeworkId;
        viewModel.pageType = pageType;
        // Views must be found before initView, initClick and getLoadingTargetView use them.
        findIds();
        // Posting to the pager's queue shows the practice warning after this setup method returns;
        // its confirm callback takes no action.
        subjectiveVp.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE)) {
                    Dialog.showSingleConfirm(mContext, "该试题仅批改一次，请谨慎作答！", new Dialog.DialogConfirmClickListener() {
                        @Override
                        public void confirm(String dialogName) {

                        }
                    });
                }
            }
        });
        initView();
        // initModel registers after loadData, but LiveData hands an observer its latest value when
        // it becomes active, so a result that arrives first is still delivered.
        loadData();
        initModel();
        initClick();
    }

    private void initView() {
        initInputChanged();
        // One visibility rule is shared by the three bottom views; the keyboard listener applies
        // the same rule again in keyBoardHide.
        int visible = TextUtils.equals(pageType, PAGE_TYPE_PRACTICE) ? View.VISIBLE : View.GONE;
        submitButton.setVisibility(visible);
        questionState.setVisibility(visible);
        questionIndex.setVisibility(visible);
    }

    private void initClick() {
        submitButton.setOnClickListener(this);
        subjectiveVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based position over the page count; position 0 with the single page
                // gives "1/1".
                questionIndex.setText((position + 1) + "/" + subjectiveVp.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.homeWork.observe(this, homeWorkEntityObserver);
        viewModel.submitResult.observe(this, submitEntityObserver);
    }

    private void initViewPager() {
        // The map caches one fragment per position, so repeated getItem calls for a position
        // return the same instance instead of building a new one.
        subjectiveVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

            @Override
            public Fragment getItem(int position) {
                if (!fragmentHashMap.containsKey(position) || fragmentHashMap.get(position) == null) {
                    // Each fragment is created with index 0 and the page type.
                    MineSubjectiveQuestionFragment instance = MineSubjectiveQuestionFragment.getInstance(0,pageType);
                    fragmentHashMap.put(position, instance);
                }
                return fragmentHashMap.get(position);
            }

            @Override
            public int getCount() {
                // The pager always holds exactly one page.
                return 1;
            }
        });
    }

    private void findIds() {
        subjectiveVp = (ViewPager) findViewById(R.id.question_viewPager);
        submitButton = (TextView) findViewById(R.id.question_submit);
        questionState = (TextView) findViewById(R.id.state);
        questionIndex = (TextView) findViewById(R.id.question_position);
    }

    private void loadData() {
        //是否为练习
        boolean isPractice = TextUtils.equals(pageType, PAGE_TYPE_PRACTICE);
        // onlineLiveId is the id sent for the request, together with the practice flag.
        viewModel.getHomeWork(onlineLiveId, isPractice);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In practice mode the key is consumed (true is returned) and a dialog is shown until
        // submitResult is true; null means nothing has been submitted yet. In all other cases the
        // default handling runs.
        if (TextUtils.equals(pageType, PAGE_TYPE_PRACTICE) && (viewModel.submitResult.getValue() == null || !viewModel.submitResult.getValue())) {
            saveAnswerResultDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 用户做题未完成，有回退操作的弹窗提示
     */
    private void saveAnswerResultDialog() {
        // Confirm closes the screen without submitting; cancel leaves everything as it was.
        Dialog.showSelectDialog(mContext, "确定要退出练习？退出后未完\n成的练习会保存在练习历史中", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initInputChanged() {
        // Hides the bottom views while the soft keyboard is up so they do not sit over the input.
        new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                submitButton.setVisibility(View.GONE);
                questionState.setVisibility(View.GONE);
                questionIndex.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // Restores the views 100 ms after the keyboard hides, using the same practice rule
                // as initView.
                submitButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int visible = TextUtils.equals(pageType, PAGE_TYPE_PRACTICE) ? View.VISIBLE : View.GONE;
                        submitButton.setVisibility(visible);
                        questionState.setVisibility(visible);
                        questionIndex.setVisibility(visible);
                    }
                }, 100);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_practice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays are drawn over the pager.
        return subjectiveVp;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the homework has not loaded or has no questions. Submission starts
        // only after every question has a non-empty user answer; the first empty one stops it with
        // a toast.
        MineHomeWorkEntity value = viewModel.homeWork.getValue();
        if (value != null) {
            List<MineHomeWorkEntity.QuestionsDTO> questions = value.getQuestions();
            if (questions != null && questions.size() > 0) {
                for (MineHomeWorkEntity.QuestionsDTO questionDto : questions) {
                    if (TextUtils.isEmpty(questionDto.getUserAnswer())) {
                        showToast("请全部作答完毕再提交。");
                        return;
                    }
                }
                viewModel.submit();
            }
        }
    }

    /**
     * Plain string concatenation, so "12" and "34" give "1234", and a null part appears as "null".
     */
    public String getRoleHomeworId() {
        return roleId + homeworkId;
    }
}
