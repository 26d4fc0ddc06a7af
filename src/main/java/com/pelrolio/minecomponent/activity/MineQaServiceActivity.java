/*
 * Runs the student-side Q&A screen as three ViewPager2 tabs: ask a question, replied and pending
 * reply. getBundleExtras stores the launch extras first. initViewsAndEvents then clears tips
 * through the view model, builds the pager and tab titles, and creates any fragment that was not
 * already restored. The adapter hands the pager the activity's own fragment fields, which
 * onAttachFragment repoints after recreation. onActivityResult and submitSuccess refresh the
 * replied and pending lists through those same fields.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.fragment.MineQaQuestionFragment;
import com.pelrolio.minecomponent.fragment.MineQaServicePendingReplyFragment;
import com.pelrolio.minecomponent.fragment.MineQaServiceRepliedFragment;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceRepliedViewModel;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 新答疑界面，新版答疑
 */
@RouteNode(path = "/MineQaServiceActivity", desc = "新答疑服务")
public class MineQaServiceActivity extends BaseActivity {

    /**
     * Serves both as the request code checked in onActivityResult and as the result code that asks
     * for both lists to be refreshed.
     */
    public static final int QA_SERVICE_RESULT = 1011;

    /**
     * 新建答疑需要传的参数
     */
    public static final String PACAGETYPE = "packageType";
    public static final String PACAGEID = "packageId";
    public static final String CODE = "code";
    public static final String TITLE = "title";

    private TabLayout qaTabLayout;
    private ViewPager2 qaViewpager;

    /**
     * The adapter returns these exact instances, so they must be non-null before the pager first
     * binds a page. initView assigns them after setAdapter, and onAttachFragment may assign them
     * earlier.
     */
    private MineQaQuestionFragment askQuestionFragment;
    private MineQaServiceRepliedFragment repliedFragment;
    private MineQaServicePendingReplyFragment pendingReplyFragment;
    private MineQaServiceRepliedViewModel viewModel;

    private QaAdapter pagerAdapter;
    /**
     * Falls back to "3" when no service type is passed, and is given to the ask fragment.
     */
    private String serviceType;

    /**
     * 包类型
     */
    private String packageType;

    private String code;

    private String classId;
    private String askSource;
    private String askEntityId;

    /**
     * @param packageType 包类型
     * @param code        包ID
     * @param classId     班型
     * @param serviceType 服务类型
     */
    public static Bundle getAskBundle(@Nullable final String packageType, @Nullable final String code,
                                      @Nullable final String classId, @Nullable final String serviceType,
                                      @Nullable final String askSource, @Nullable final String askEntityId) {
        // Uses the same keys that getBundleExtras reads, so a bundle built here round-trips all
        // six values. Any argument may be null. A null serviceType later comes back as "3",
        // because Bundle.getString with a default also returns the default for a stored null.
        Bundle bundle = new Bundle();
        bundle.putString(PACAGETYPE, packageType);
        bundle.putString(CODE, code);
        bundle.putString("serviceType", serviceType);
        bundle.putString("classId", classId);
        bundle.putString("askSource", askSource);
        bundle.putString("askEntityId", askEntityId);
        return bundle;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_qa_service;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Logs an analytics event each time the extras are read, before any field is set.
        HdAnalyticsUtil.onFkdyEvent(this);
        packageType = extras.getString(PACAGETYPE);
        code = extras.getString(CODE);
        // Example: getAskBundle(..., serviceType = null, ...) or a bundle without this key both
        // give serviceType "3" here.
        serviceType = extras.getString("serviceType", "3");
        classId = extras.getString("classId");
        askSource = extras.getString("askSource");
        askEntityId = extras.getString("askEntityId");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1011. A result of 1011 refreshes both lists. A result of -1
        // (Activity.RESULT_OK) refreshes only the pending list. Any other result leaves both lists
        // as they are.
        if (QA_SERVICE_RESULT == requestCode) {
            if (resultCode == QA_SERVICE_RESULT) {
                //刷新待回复，已回复
                pendingReplyFragment.refresh();
                repliedFragment.refresh();
            } else if (resultCode == -1) {
                pendingReplyFragment.refresh();
            }
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the fields pointing at fragments the pager restored after recreation.
        if (fragment instanceof MineQaQuestionFragment) {
            askQuestionFragment = (MineQaQuestionFragment) fragment;
        } else if (fragment instanceof MineQaServiceRepliedFragment) {
            repliedFragment = (MineQaServiceRepliedFragment) fragment;
        } else if (fragment instanceof MineQaServicePendingReplyFragment) {
            pendingReplyFragment = (MineQaServicePendingReplyFragment) fragment;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // A null factory makes ViewModelProviders use its default factory, and the view model is
        // scoped to this activity.
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        // Tips are cleared only when both package type and code are non-empty. A screen opened
        // without them skips the call.
        if (!TextUtils.isEmpty(packageType) && !TextUtils.isEmpty(code)) {
            viewModel.clearTips(packageType, code);
        }
        setTitle("答疑");
        // findViews must come before initView, because initView dereferences the tab layout and
        // pager it fills.
        findViews();
        initView();
        initClick();
    }

    private void initClick() {
        // rightText comes from the base activity. Tapping it logs a selection event and opens the
        // featured Q&A screen.
        rightText.setOnClickListener(v -> {
            JAnalyticsUtil.answer_selected(null);
            readyGo(MineFineQaActivity.class);
        });
    }

    private void initView() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("精选问答");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_blue_2022, null));

        pagerAdapter = new QaAdapter(getSupportFragmentManager(), getLifecycle());
        qaViewpager.setAdapter(pagerAdapter);
        // Tab titles are set by position, so this order must match createFragment: 0 ask, 1
        // replied, 2 pending.
        new TabLayoutMediator(
                qaTabLayout,
                qaViewpager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("提问");
                            break;
                        case 1:
                            tab.setText("已回复");
                            break;
                        case 2:
                            tab.setText("待回复");
                            break;
                        default:
                            tab.setText("错误");
                            break;
                    }
                }
        ).attach();
        // Each fragment is created only when its field is still null, so instances restored by the
        // pager are kept. The ask fragment receives only serviceType, with every other argument
        // null.
        if (askQuestionFragment == null) askQuestionFragment = MineQaQuestionFragment.getAskFragment(null, null, serviceType, null, null);
        if (repliedFragment == null) repliedFragment = new MineQaServiceRepliedFragment();
        if (pendingReplyFragment == null) pendingReplyFragment = new MineQaServicePendingReplyFragment();
    }

    private void findViews() {
        qaTabLayout = findViewById(R.id.qa_tab_layout);
        qaViewpager = findViewById(R.id.qa_viewpager);
    }

    public void submitSuccess() {
        // With three items this selects index 2, the pending-reply tab. The refresh is posted to
        // the pager's queue, so it runs after this call returns rather than inside the page
        // switch.
        qaViewpager.setCurrentItem(pagerAdapter.getItemCount() - 1);
        qaViewpager.post(() -> {
            pendingReplyFragment.refresh();
        });
    }

    /**
     * Serves the activity's fragment fields instead of new instances, so refresh calls reach the
     * pages that are shown. Any position outside 0 to 2 falls back to the pending fragment.
     */
    private class QaAdapter extends FragmentStateAdapter {

        public QaAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return askQuestionFragment;
                case 1:
                    return repliedFragment;
                case 2:
                    return pendingReplyFragment;
                default:
                    return pendingReplyFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the three tab titles and with submitSuccess, which treats the
            // last index as the pending tab.
            return 3;
        }
    }

}
