/*
 * Shows one course's stages, each holding a list of laws, with one ViewPager page and tab per law
 * of the selected stage. After getBundleExtras reads classId, initData asks
 * MineCourseDetailPresenterImp for the stages. getCourseList selects the first stage, builds its
 * pages through initFragment and creates the stage popup; choosing another stage in the popup
 * rebuilds the pages the same way. currentIndex follows the visible page so that event 463
 * carrying true can refresh that page's fragment. The base toolbar is hidden in favour of the
 * layout's own back button, stage selector and download entry, and requests tagged TAG_LOG are
 * cancelled in onDestroy.
 */
package com.pelrolio.minecomponent.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;
import com.pelrolio.minecomponent.fragment.MineCourseListFragment;
import com.pelrolio.minecomponent.presenter.MineCourseDetailPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCourseDetailPresenterImp;
import com.pelrolio.minecomponent.view.MineCourseDetailView;
import com.pelrolio.minecomponent.widgets.CurrencyListPopupWindow;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：（我的课程详情）
 */
@RouteNode(path = "/courseDetail", desc = "我的课程详情")
public class MineCourseDetailActivity extends BaseActivity implements View.OnClickListener, MineCourseDetailView {
    /**
     * Extra keys that MineCourseActivity fills in when it opens this screen.
     */
    public static String CLASS_ID = "class_id";
    public static String CLASS_NAME = "class_name";

    private CurrencyListPopupWindow mPop;
    private HttpClient client;
    private RelativeLayout rlToolbar;
    private LinearLayout llStage;
    private FontTextView tvStage;
    private SlidingTabLayout tabLayout;
    private XViewPager vp;
    private ImageView ivRightArrow;

    private MineCourseDetailPresenter presenter;

    private String classId;
    private String className;

    /**
     * Stage list shared with the popup, whose item position indexes straight into it.
     */
    ArrayList<MineCourseStageLawEntity> dataList = new ArrayList<>();

    /**
     * Starts at 0 and changes only in the page-change listener added by setSelectBg; the refresh
     * event uses it to pick the fragment.
     */
    private int currentIndex = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_course_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString(CLASS_ID);
        className = extras.getString(CLASS_NAME);
        String type = extras.getString(MineCourseActivity.TYPE);
        // Records classId as the last course learned under one of two preference keys, chosen by
        // type "3" or "4"; any other type, including null, stores nothing.
        if (TextUtils.equals(type, "3")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ws", classId, mContext);
        } else if (TextUtils.equals(type, "4")) {
            SharePreferencesUtil.putPreferences("last_learn_course_id_ms", classId, mContext);
        }
    }

    @Override
    protected void onEventComming(EventCenter center) {
        if (center != null) {
            // 463: 下载状态变化，刷新当前页
            if (center.getEventCode() == 463) {
                boolean hasNewDownload = (Boolean) center.getData();
                // Only a true value triggers a refresh, which reaches the fragment on the current
                // page through the adapter and calls onRefresh with null.
                if (hasNewDownload) {
                    // Any failure here, such as no adapter yet or a failed cast, is caught and
                    // logged, and the page is left as it was.
                    try {
                        VPFragmentAdapter adapter = (VPFragmentAdapter) vp.getAdapter();
                        MineCourseListFragment fragment = (MineCourseListFragment) adapter.getItem(currentIndex);
                        fragment.onRefresh(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        new Exception("get child fragment failed.").printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must come before initData, because the load is posted on llStage and its
        // results use vp, tabLayout and tvStage.
        initTitle();
        initView();
        initData();
        initClick();
    }

    private void initTitle() {
        setTitle("课程详情");
    }

    private void initView() {
        // The layout draws its own header in rl_toobar, which the stage popup also anchors to.
        mToolbar.setVisibility(View.GONE);
        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_back);
        TextView tvDownload = (TextView) findViewById(R.id.tv_download);
        rlToolbar = (RelativeLayout) findViewById(R.id.rl_toobar);
        llStage = (LinearLayout) findViewById(R.id.ll_stage);
        tvStage = (FontTextView) findViewById(R.id.tv_stage);
        ivRightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
        tabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.viewpager);

        llStage.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        tvDownload.setOnClickListener(this);

        ibBack.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));
        ivRightArrow.setColorFilter(getResources().getColor(R.color.normal_text_color));
    }

    private void initData() {
        if (presenter == null) {
            presenter = new MineCourseDetailPresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llStage != null) {
                // A 0 ms post queues the request so it runs after initViewsAndEvents has returned.
                llStage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadStageLaw(TAG_LOG, classId);
                    }
                }, 0);
            }

        } else {
            // This retry rechecks connectivity and reruns all of initData only when connected;
            // otherwise the click does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        initData();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadStageLaw(TAG_LOG, classId);
            }
        });
    }

    @Override
    public void getCourseList(ArrayList<MineCourseStageLawEntity> datas) {
        // The list is replaced, not appended. With three stages, stage 0 is marked selected, its
        // name is shown, its laws become tabs and the popup is built. With none, the placeholder
        // text is shown, no pages exist and mPop stays null.
        dataList.clear();
        dataList.addAll(datas);
        if (dataList.size() > 0) {
            dataList.get(0).setSelect(true);
            tvStage.setText(dataList.get(0).getName());
            initFragment(dataList.get(0).getLawList(), dataList.get(0).getId());
            initPop();
        } else {
            tvStage.setText("暂无阶段");
        }
    }

    private void initFragment(List<MineCourseStageLawEntity.LawListBean> lawList, String stageId) {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // One page per law of the stage; for example, 4 laws give 4 tabs, and the offscreen limit
        // set next keeps all 4 pages alive.
        for (int i = 0; i < lawList.size(); i++) {
            fragments.add(MineCourseListFragment.getInstance(lawList.get(i).getName(), classId, stageId, lawList.get(i).getId()));
        }
        vp.setOffscreenPageLimit(fragments.size());
        // Must run before setAdapter so the previous stage's fragments are no longer held by the
        // fragment manager when the new stage's pages are created.
        clearVpAdapter();
        vp.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        // Tabs are rebuilt from the new adapter before setSelectBg paints their backgrounds.
        tabLayout.setViewPager(vp);
        setSelectBg();
    }

    private void initPop() {
        mPop = new CurrencyListPopupWindow(mContext, dataList);
        mPop.setOnItemClickListener(new CurrencyListPopupWindow.OnCheckedExpressListener() {
            @Override
            public void setOnItemClick(int pos) {
                // The view jumps to the first tab without animation before the selected stage's
                // pages replace the current ones.
                tabLayout.setCurrentTab(0, false);
                tvStage.setText(dataList.get(pos).getName());
                initFragment(dataList.get(pos).getLawList(), dataList.get(pos).getId());
            }
        });
        // Undoes the 180° arrow turn made when the popup opens.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivRightArrow.setRotation(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_download) {
            // The download route opens only after storage permission is granted, with classId
            // passed under the key "classId".
            requestPermission(new OnPermissionListener() {
                @Override
                public void hasPermission() {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    UIRouter.getInstance().openUri(mContext, "DDComp://download/FeeCourseDownload", bundle);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.ll_stage) {
            // mPop is null until a non-empty stage list arrives, so earlier taps on the stage
            // selector do nothing.
            if (mPop != null) {
                ivRightArrow.setRotation(180);
                mPop.showAsDropDown(rlToolbar, 0, 0);
            }
        } else if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged TAG_LOG, the tag initYYStatus uses and the one passed to the
        // presenter's load, before the base teardown.
        HttpClient.cancel(TAG_LOG);
        super.onDestroy();
    }

    private void initClick() {

    }

    /**
     * 通过反射清除FragmentManager中已添加和活动的fragment
     */
    private void clearVpAdapter() {
        // Skipped on the first load, when no adapter is set yet; it acts only when switching
        // stages.
        if (vp.getAdapter() != null) {
            Class cls = getSupportFragmentManager().getClass();
            try {
                // The fields are looked up on the manager's runtime class; if either is missing or
                // of another type, the exception is caught and logged and nothing more is cleared.
                Field mAdded = cls.getDeclaredField("mAdded");
                mAdded.setAccessible(true);
                ArrayList mAddedList = (ArrayList) mAdded.get(getSupportFragmentManager());
                mAddedList.clear();

                Field mActive = cls.getDeclaredField("mActive");
                mActive.setAccessible(true);
                SparseArray mActiveArr = (SparseArray) mActive.get(getSupportFragmentManager());
                mActiveArr.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setSelectBg() {
        // Initial painting: tab 0 gets the selected background and the rest the unselected one,
        // matching the pager's start at page 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                tabLayout.getTitleView(0).setBackground(getResources().getDrawable(R.drawable.mine_tab_select_bg));
            } else {
                tabLayout.getTitleView(i).setBackground(getResources().getDrawable(R.drawable.mine_tab_unselect_bg));
            }
        }

        // On each page change, the position is stored in currentIndex and the selected background
        // moves to the matching tab.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i == position) {
                        tabLayout.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.mine_tab_select_bg));
                    } else {
                        tabLayout.getTitleView(i).setBackground(getResources().getDrawable(R.drawable.mine_tab_unselect_bg));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 是否开通预约功能
     */
    private void initYYStatus() {
        // Builds a POST request with classId, wrapped in RequestCourseListEntity and serialized to
        // JSON, under the "data" parameter; the reply is parsed as BaseResultEntity<String>.
        this.client = new HttpClient.Builder()
                .url("api/center/appointment/course/exists")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(new RequestCourseListEntity(classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // The badge appears only for a success code whose data is exactly "1"; errors and
                // failures are silently ignored.
                if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                    if (TextUtils.equals(result.getData(), "1")) {
                        showYy();
                    }
                }
            }

            @Override
            public void onError(int error, String message) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void showYy() {
        // Targets the third tab (index 2), so the stage must have at least three laws for the
        // badge to show.
        tabLayout.showMsg(2, 100);
        MsgView msgView = tabLayout.getMsgView(2);
        msgView.setText("预约");
        msgView.setBackgroundColor(mContext.getResources().getColor(R.color.title_bg));
        tabLayout.setMsgMargin(2, 0, 15);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
