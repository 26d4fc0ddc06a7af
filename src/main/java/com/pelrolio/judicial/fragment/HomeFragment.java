/*
 * Builds the home screen: a header with search, sign-in and message buttons, above a tabbed pager
 * whose tabs come from presenter data. initViewsAndEvents loads a font, fits a spacer to the
 * status bar and schedules loadData. The presenter then answers with getHomeData or showError.
 * getHomeData maps each entry's code to a fragment: "TJ" becomes a RecommendFragment, "MS" or "YZ"
 * becomes a YzWebViewFragment, and any other code becomes a JsWebViewFragment. It also styles the
 * tab titles and restyles them on every page change. Each time the fragment becomes visible, both
 * header dots are recomputed from shared preferences.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.fragment.JsWebViewFragment;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.SignInActivity2024;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.presenter.HomeFragmentPresenter;
import com.pelrolio.judicial.presenter.impl.HomeFragmentPresenterImpl;
import com.pelrolio.judicial.view.HomeFragmentView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeFragmentView, View.OnClickListener {
    @BindView(R.id.home_viewpager)
    XViewPager viewPager;
    @BindView(R.id.home_tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.top_tag)
    View topTag;
    @BindView(R.id.tv_home_tip)
    TextView tvHomeTag;
    @BindView(R.id.fl_home_sign_in)
    FrameLayout flHomeSignIn;
    @BindView(R.id.fl_home_message)
    FrameLayout flHomeMessage;
    @BindView(R.id.iv_home_red_dot)
    ImageView ivHomeRedDot;
    @BindView(R.id.iv_sign_in_dot)
    ImageView ivSignInDot;
    /**
     * Null until getHomeData runs. Until then onHomeTabChanged's call on it throws, and its catch
     * block absorbs the exception.
     */
    private VPFragmentAdapter vpFragmentAdapter;
    private HomeFragmentPresenter homeFragmentPresenter;
    /**
     * Loaded once from the assets in initViewsAndEvents and applied only to tab titles that
     * contain the character 群.
     */
    private Typeface typeFace;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        setRedDot();
        setSignInDot();
    }

    /**
     * Recomputing both dots on every return reflects changes made elsewhere, such as opening
     * messages or signing in.
     */
    @Override
    protected void onUserVisible() {
        setRedDot();
        setSignInDot();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.home_loading);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        typeFace = Typeface.createFromAsset(mContext.getAssets(),"HuXiaoBoNanShenTi-2.otf");
        // Makes the spacer exactly as tall as the status bar, so the header below starts under it.
        topTag.getLayoutParams().height = BarUtils.getStatusBarHeight();
        loadData();
        rlSearch.setOnClickListener(this);
        flHomeSignIn.setOnClickListener(this);
        flHomeMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_home_message) {
            //系统消息
            JAnalyticsUtil.home_message();
            // The flag is cleared before navigating, so setRedDot hides the dot when this fragment
            // becomes visible again.
            SharePreferencesUtil.putPreferences("notification_show_dot", false, mContext);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/SystemMessageActivity", null);
        } else if (id == R.id.fl_home_sign_in) {
            //签到
            if(TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())){
                //未登录
                VerificationUtil.login(mContext);
                return;
            }
            //已登录
            JAnalyticsUtil.home_sign();
            // Reached only when the user id is non-empty; otherwise the login flow opens and the
            // method returns.
            readyGo(SignInActivity2024.class);
        } else if (id == R.id.rl_search) {
            //搜索
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                // Search is gated on login in the same way as sign-in, checking an empty user id.
                VerificationUtil.login(mContext);
            } else {
                JAnalyticsUtil.home_search();
                AdvertIntentUtils.intent(mContext,AdvertIntentUtils.YZXQ, "https://shop.example/wscdeco/decorate/search-page");
            }
        }
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Created once and reused, so the retry listeners below always call the same presenter.
        if (homeFragmentPresenter == null) {
            homeFragmentPresenter = new HomeFragmentPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (topTag != null){
                // The request runs 100 ms later on the main thread through the spacer view's post
                // queue. That is why topTag must be non-null here.
                topTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取数据
                        homeFragmentPresenter.loadData(TAG_LOG);
                    }
                }, 100);
            }
        } else {
            // Offline case: a tap on the error view reloads only once the network is connected
            // again; otherwise the tap does nothing and the error stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击刷新
                    if (NetUtils.isNetworkConnected(mContext)) {
                        //重新获取数据
                        homeFragmentPresenter.loadData(TAG_LOG);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String info) {
        //错误，点击刷新
        toggleShowError(true, info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击刷新，重新获取数据
                homeFragmentPresenter.loadData(TAG_LOG);
            }
        });
    }

    @Override
    public void getHomeData(final ArrayList<HomeFragmentFunctionEntity> data) {
        // Returns without building tabs if the bound views are gone.
        if (viewPager == null || tabLayout == null) return;
        List<BaseLazyFragment> fragments = new ArrayList<BaseLazyFragment>();
        // Builds one fragment per entry in order, so page index i always corresponds to
        // data.get(i). TextUtils.equals also handles a null code.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getCode(),"TJ")){
                //推荐Fragment
                RecommendFragment recommendFragment = RecommendFragment.getInstance(data.get(i).getName(),""+data.get(i).getId());
                recommendFragment.setOnTipChangedListener(new RecommendFragment.OnTipChangedListener() {
                    @Override
                    public void setTip(String tip) {
                        if (tvHomeTag != null){
                            // The recommend tab's tip updates the header text; the tip and a
                            // fallback string are passed through StrUtil.isEmptyResultString.
                            tvHomeTag.setText(StrUtil.isEmptyResultString(tip,"示例应用"));
                        }
                    }
                });
                fragments.add(recommendFragment);
                continue;
            }
            if (TextUtils.equals(data.get(i).getCode(),"MS") || TextUtils.equals(data.get(i).getCode(),"YZ")){
                //有赞商店
                BaseLazyFragment yzWebViewFragment = YzWebViewFragment.getInstance(false, data.get(i).getJumpUrl(),false, false, RecommendAdUtil.IDX_14);
                yzWebViewFragment.setName(data.get(i).getName());
                fragments.add(yzWebViewFragment);
                continue;
            }
            fragments.add(JsWebViewFragment.getInstance(data.get(i).getName(), data.get(i).getCode(),data.get(i).getJumpUrl()));
        }
        // Setting the limit to the tab count keeps every tab's fragment alive, so switching tabs
        // does not recreate their pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        // Gives the first tab the 20sp size that onPageSelected uses for a selected regular tab,
        // since no page change has fired yet.
        tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(20));
        // Runs after setViewPager so the title views exist. Titles containing 群 get the custom
        // font, blue colour and 14sp.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView title = tabLayout.getTitleView(i);
            if (title.getText().toString().contains("群")) {
                title.setTypeface(typeFace);
                title.setTextColor(getResources().getColor(R.color.tv_default_blue));
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(14));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Restyles every tab on each selection. Tabs with 群 keep the font and blue colour, at
            // 19sp when selected and 14sp otherwise. Other tabs drop the font and use 20sp blue
            // when selected, 15sp grey otherwise. Example: selecting page 2 of regular tabs makes
            // it 20sp blue and the rest 15sp grey.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView title = tabLayout.getTitleView(i);
                    if (title.getText().toString().contains("群")) {
                        title.setTypeface(typeFace);
                        title.setTextColor(getResources().getColor(R.color.tv_default_blue));
                        if (i == position) {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(19));
                        } else {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(14));
                        }
                    } else {
                        title.setTypeface(null);
                        if (i == position) {
                            title.setTextColor(getResources().getColor(R.color.tv_default_blue));
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(20));
                        } else {
                            title.setTextColor(getResources().getColor(R.color.color_7a8491));
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.sp2px(15));
                        }
                    }
                }
                JAnalyticsUtil.home_tag(tabLayout.getTitleView(position).getText().toString());
                // Valid because pages were built one per entry in data order.
                String code = data.get(position).getCode();
                if (TextUtils.equals(code,"MS") || TextUtils.equals(code,"YZ")){
                    //刷新页面
                    ((YzWebViewFragment)vpFragmentAdapter.getItem(position)).init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 首页Tab切换
     */
    public void onHomeTabChanged(int index) {
        // Index 0 is treated as the home tab becoming visible, and any other index as it being
        // hidden. This visibility is forwarded by hand to the current RecommendFragment.
        try {
            if (vpFragmentAdapter.getCurrentFragment() instanceof RecommendFragment){
                RecommendFragment recommendFragment = (RecommendFragment) vpFragmentAdapter.getCurrentFragment();
                if (index == 0) {
                    recommendFragment.onUserVisible();
                } else {
                    recommendFragment.onUserInvisible();
                }
            }else{
                String key = index+"";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否显示红点
     */
    private void setRedDot() {
        if (ivHomeRedDot == null) return;
        // The flag defaults to false, so the dot stays hidden until something stores true.
        boolean isShowDot = SharePreferencesUtil.getPreferences("notification_show_dot", false, mContext);
        if (isShowDot) {
            ivHomeRedDot.setVisibility(View.VISIBLE);
        } else {
            ivHomeRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 设置签到小红点
     */
    private void setSignInDot() {
        if (ivSignInDot == null) return;
        // The dot is hidden only when the stored tag equals today's date plus "_complete".
        // Example: a tag saved on an earlier day, or the default "", differs from today's, so the
        // dot shows.
        String signInTag = SharePreferencesUtil.getPreferences(Constants.SP_HOME_SIGN_IN_DOT, "", mContext);
        String todayTag = TimeUtils.getCurrentDate() + "_complete";
        ivSignInDot.setVisibility(TextUtils.equals(signInTag, todayTag) ? View.GONE : View.VISIBLE);
    }
}
