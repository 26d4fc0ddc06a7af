/*
 * Shows a study plan as three levels of categories: a subject picked from a pop-up list, a first
 * tab row of phases, and a second tab row of laws whose pages are TkBrushTaskCardFragment
 * instances in a ViewPager. initData asks the presenter for the whole tree. The brusLowhPlanView
 * callback stores the tree, picks the subject matching the intent's class id or else the first,
 * and calls initCurrentClass, which fills the phase row and can build the law row. The intent's
 * phase and law ids preselect tabs once and are then cleared, while the task-card id is passed to
 * every page. Picking a phase or a subject rebuilds the law pages.
 */
package com.pelrolio.communitycomponent.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.BrushLowPlay_SwitchSubjectAdapter;
import com.pelrolio.communitycomponent.adapter.ReplaceFragmentPagerAdapter;
import com.pelrolio.communitycomponent.entity.PlanListEntrty;
import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;
import com.pelrolio.communitycomponent.fragment.TkBrushTaskCardFragment;
import com.pelrolio.communitycomponent.presenter.BrusLowhPlanPersenter;
import com.pelrolio.communitycomponent.presenter.impl.BrusLowhPlanPersenterImpl;
import com.pelrolio.communitycomponent.util.ListPopupWindowUtils;
import com.pelrolio.communitycomponent.view.BrusLowhPlanView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;

import java.util.ArrayList;

public class TkBrusLowhPlanActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewpager;
    private FreedomSlidingTabLayout firsTabLayout;
    private FreedomSlidingTabLayout secondTabLayout;
    //标题部分的切换科目
    private ImageView ablpBack;
    private TextView switchSubjectText;
    private ImageView brushPlanSwitchSubjectImg1;
    private ListPopupWindowUtils listPopupWindowUtils;
    private BrushLowPlay_SwitchSubjectAdapter switchSubjectAdapter;
    /**
     * Extra keys read in getBundleExtras; a launcher puts the class, phase, law and task-card ids
     * to preselect under these.
     */
    public static final String ID_CLASS = "class";
    public static final String ID_PHASE = "phase";
    public static final String ID_LAW = "law";
    public static final String ID_TASKCARD = "taskcard";
    /**
     * 装载所有的三级分类数据
     **/
    private ArrayList<ThreeClassListEntity> dataList = new ArrayList<>();
    /**
     * 一降分类显示数据
     **/
    private ArrayList<String> tabData = new ArrayList<>();
    /**
     * 二级分类显示数据
     **/
    private ArrayList<String> secondTabData = new ArrayList<>();

    private ReplaceFragmentPagerAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BrusLowhPlanPersenter brusLowhPlanPersenter;
    private ThreeClassListEntity currentClass;//当前选中的科目
    /**
     * Ids from the launching intent; a null or unmatched id falls back to the first item at that
     * level.
     */
    private String classId;
    private String phaseId;
    private String lawId;

    /**
     * Presenter callback. onFile shows the empty view with the given message, and tapping it shows
     * the loading view and calls initData again.
     */
    private BrusLowhPlanView brusLowhPlanView = new BrusLowhPlanView() {
        @Override
        public void initThreeClassList(ArrayList<ThreeClassListEntity> dataList) {
            // An empty tree is treated like a failure and shows the empty view with a blank
            // message.
            if (dataList.size() <= 0) {
                onFile("");
                return;
            }

            // The arrow beside the subject name appears only when there is more than one subject;
            // onClick applies the same rule before opening the list.
            if (dataList.size() > 1) {
                brushPlanSwitchSubjectImg1.setVisibility(View.VISIBLE);
            }

            // The activity keeps its own copy of the tree, and that copy is what the adapter
            // receives.
            TkBrusLowhPlanActivity.this.dataList.clear();
            TkBrusLowhPlanActivity.this.dataList.addAll(dataList);

            switchSubjectAdapter.setData(TkBrusLowhPlanActivity.this.dataList);
            // Example: with classId "b" and subjects a, b, c, currentClass becomes b and item 1 is
            // marked in the pop-up. With no match nothing is marked, and the check below falls
            // back to the first subject.
            for (int i = 0; i < TkBrusLowhPlanActivity.this.dataList.size(); i++) {
                ThreeClassListEntity threeClassListEntity = TkBrusLowhPlanActivity.this.dataList.get(i);
                if (TextUtils.equals(classId, threeClassListEntity.getId())) {
                    currentClass = threeClassListEntity;
                    switchSubjectAdapter.setClassSelected(i);//同时设置列表显示的选中状态
                    break;
                }
            }

            if (currentClass == null) {
                currentClass = TkBrusLowhPlanActivity.this.dataList.get(0);
            }
            initCurrentClass();//一级分类的初始化
            hideLoading();
        }

        @Override
        public void onFile(String result) {
            toggleShowEmpty(true, result, v -> {
                showLoading("", Boolean.TRUE);
                initData();
            });
        }
    };

    /**
     * Starts a PlanListEntrty holding only the class id; the phase and law ids are filled in as
     * the tab rows are built.
     */
    private void initCurrentClass() {
        switchSubjectText.setText(currentClass.getName());
        PlanListEntrty planListEntrty = new PlanListEntrty();
        planListEntrty.setClassId(currentClass.getId());
        initFirstTabLayoutData(currentClass.getChildren(), planListEntrty);
    }

    private void initFirstTabLayoutData(ArrayList<ThreeClassListEntity.ChildrenEntityX> childrenEntityXES, PlanListEntrty planListEntrty) {
        tabData.clear();
        // Index of the phase whose id equals phaseId, or 0 when none matches.
        int position = 0;
        for (ThreeClassListEntity.ChildrenEntityX childrenEntityX : childrenEntityXES) {
            tabData.add(childrenEntityX.getName());
            if (TextUtils.equals(childrenEntityX.getId(), phaseId)) {
                position = childrenEntityXES.indexOf(childrenEntityX);
            }
        }

        firsTabLayout.setTabDataWithString(tabData);
        firsTabLayout.setCurrentItem(position);

        // The second row is built here only when no phase was preset and the subject has phases.
        if (TextUtils.isEmpty(phaseId) && !childrenEntityXES.isEmpty()) {
            //如果没有id，position也默认为0
            ArrayList<ThreeClassListEntity.ChildrenEntityX.ChildrenEntity> childrenEntities = childrenEntityXES.get(position).getChildren();
            planListEntrty.setPhaseId(childrenEntityXES.get(position).getId());
            initSecondTabLayoutData(childrenEntities, planListEntrty);
        }

        // Cleared after first use, so every later call, such as a subject switch, takes the branch
        // above and builds the law row from the first phase.
        phaseId = "";
    }

    //    动态更改二级刷题页面的数据
    private void initSecondTabLayoutData(ArrayList<ThreeClassListEntity.ChildrenEntityX.ChildrenEntity> childrenEntities, PlanListEntrty planListEntrty) {
        // Both lists are rebuilt for each phase. The same PlanListEntrty is changed for each law,
        // and each page gets GsonUtils.getJson of it taken before the next setLawId.
        fragments.clear();
        secondTabData.clear();
        int position = 0;
        for (int i = 0; i < childrenEntities.size(); i++) {
            ThreeClassListEntity.ChildrenEntityX.ChildrenEntity childrenEntity = childrenEntities.get(i);
            secondTabData.add(childrenEntity.getName());
            planListEntrty.setLawId(childrenEntity.getId());
            fragments.add(TkBrushTaskCardFragment.getInstance(GsonUtils.getJson(planListEntrty), taskcardId));
            // Example: with laws x, y, z and lawId "y", page 1 is selected and lawId is cleared,
            // so the next phase change opens at page 0.
            if (TextUtils.equals(lawId, childrenEntity.getId())) {
                position = i;
                lawId = "";//不为空的话，下次点击会用到上次的值
            }
        }
        // The adapter receives the new pages before the tab row is bound to the pager and the
        // selection is set.
        viewPagerAdapter.setFragments(fragments);
        secondTabLayout.setViewPager(viewpager);
        secondTabLayout.setTabDataWithString(secondTabData);
        viewpager.setCurrentItem(position);//依次设置fragment的选中项
        secondTabLayout.setCurrentItem(position);//依次设置二级分类的选中项
        secondTabLayout.notifyDataSetChange();//二级分类的item数量又变化，需要通知重新设置
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // None of the four extras is checked here; a missing one stays null, and later code treats
        // null as "no preselection".
        classId = extras.getString(ID_CLASS);
        phaseId = extras.getString(ID_PHASE);
        lawId = extras.getString(ID_LAW);
        taskcardId = extras.getString(ID_TASKCARD);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_brush_low_plan;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return viewpager;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The layout has its own back button and subject title, so the base toolbar is hidden.
        mToolbar.setVisibility(View.GONE);
        findViews();
        //切换科目部分代码
        switchSubjectText.post(() -> initListPopupWindow());
        switchSubjectAdapter = new BrushLowPlay_SwitchSubjectAdapter();

        // The presenter reports to brusLowhPlanView, which is why that callback is a field created
        // with the activity.
        brusLowhPlanPersenter = new BrusLowhPlanPersenterImpl(mContext, brusLowhPlanView);

        // Attached once; later phase changes swap its pages through setFragments instead of
        // creating a new adapter.
        viewPagerAdapter = new ReplaceFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(viewPagerAdapter);
        //初始化
        initData();//获取所有的分类数据
        initListener();
    }

    private void findViews() {
        firsTabLayout = (FreedomSlidingTabLayout) findViewById(R.id.brushPlan_tabLayout);
        secondTabLayout = (FreedomSlidingTabLayout) findViewById(R.id.brushPlanLow_secondTabLayout);
        viewpager = (ViewPager) findViewById(R.id.brushPlan_viewpager);
        ablpBack = (ImageView) findViewById(R.id.ablp_back);
        brushPlanSwitchSubjectImg1 = (ImageView) findViewById(R.id.brushPlan_switchSubject_img1);
        switchSubjectText = (TextView) findViewById(R.id.brushPlan_switchSubject_text2);
    }

    private void initListPopupWindow() {
        // 宽度为屏幕宽度，高度为窗口高度的 1/5
        int width = ScreenUtils.getScreenWidth();
        int high = getWindow().getDecorView().getHeight() / 5;
        listPopupWindowUtils = new ListPopupWindowUtils(this, width, high);
        listPopupWindowUtils.setTabLayoutAdapter(switchSubjectAdapter);
        // Item taps in the pop-up list are handled by onItemClickListener.
        switchSubjectAdapter.setOnClickListener(onItemClickListener);
        listPopupWindowUtils.setOnDismissListener(() -> objectrotationAnim(180, 360));//弹窗关闭时箭头转回
    }

    private void initListener() {
        ablpBack.setOnClickListener(this);
        switchSubjectText.setOnClickListener(this);
        //一级分类的数据滚动监听
        firsTabLayout.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType type) {

            }

            @Override
            public void onItemSelset(View view, int position) {
                // A subject switch selects tab 0 before the new subject's tabs are built; a subject
                // without phases has no phase there.
                if (position >= currentClass.getChildren().size()) {
                    return;
                }
                // When pages exist, the law row and the pager go back to page 0 without animation
                // before the list is replaced.
                if (secondTabLayout.getChildCount() > 0) {
                    if (viewPagerAdapter.getCount() > 0) {
                        secondTabLayout.setCurrentItem(0);
                        viewpager.setCurrentItem(0, false);
                    }
                }

                // A fresh entity for each phase selection, holding the current subject's class id
                // and the chosen phase id.
                PlanListEntrty planListEntrty = new PlanListEntrty();
                planListEntrty.setClassId(currentClass.getId());
                ThreeClassListEntity.ChildrenEntityX childrenEntityX = currentClass.getChildren().get(position);
                planListEntrty.setPhaseId(childrenEntityX.getId());
                initSecondTabLayoutData(childrenEntityX.getChildren(), planListEntrty);//动态变更二级fragment所在的视图数据
            }
        });
    }

    private void initData() {
        brusLowhPlanPersenter.getThreeClassList();
    }

    private String taskcardId;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.brushPlan_switchSubject_text2) {
            if (switchSubjectAdapter.getItemCount() < 2) {//少于两个科目，则无法打开
                return;
            }
            if (!listPopupWindowUtils.isShowing()) {//打开的时候设置展开状态，防止用户多次点击进行多次动画
                objectrotationAnim(0, 180);//展开
            }

            // Called on every tap, even while the list is showing; the arrow animation starts only
            // on the opening tap.
            listPopupWindowUtils.showPopupWindowForDown(switchSubjectText);
        } else if (id == R.id.ablp_back) {
            finish();
        }
    }

    /**
     * Rotates the arrow between the given angles in degrees over 500 ms: 0 to 180 when opening and
     * 180 to 360 on dismiss, which ends at the same look as 0.
     */
    private void objectrotationAnim(float start, float stop) {
        ObjectAnimator mOjectAnimator1 = ObjectAnimator.ofFloat(brushPlanSwitchSubjectImg1, "rotation", start, stop);
        mOjectAnimator1.setDuration(500);
        mOjectAnimator1.start();
    }

    /**
     * currentClass is replaced before the phase row moves to tab 0, so any selection callback
     * reads the new subject. initCurrentClass then rebuilds the phase row, and also the law row
     * from the first phase when the subject has phases.
     */
    private BrushLowPlay_SwitchSubjectAdapter.OnItemClickListener onItemClickListener = new BrushLowPlay_SwitchSubjectAdapter.OnItemClickListener<ThreeClassListEntity>() {
        @Override
        public void onClick(View view, int position, ThreeClassListEntity value) {
            currentClass = value;
            firsTabLayout.setCurrentItem(0);
            listPopupWindowUtils.cloase();
            initCurrentClass();
        }
    };


}
