/*
 * Builds a download screen for one package in two steps. It first fetches the user's classes, puts
 * the first one in the title and the dropdown, then fetches the package's child menu entries and
 * turns each entry into a MinePackageDownloadDefaultFragment page behind a sliding tab bar.
 * fragmentList is the page store shared by the pager adapter, the class popup and the all/some
 * buttons, and setTabLayout fills it. Choosing a class in the popup pushes its id into every page,
 * and the all/some buttons switch every page between allClick and someClick. A failure in either
 * request shows an error view whose retry restarts from the class request.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineUserClassesEntity;
import com.pelrolio.minecomponent.widgets.ClassPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MinePackageDownloadFragment extends BaseFragment implements View.OnClickListener, OnTabSelectListener {

    /**
     * Public field; setTabLayout turns on its scrolling once the pages have been built.
     */
    public XViewPager viewPager;
    // 标识 全部
    private final int ALL = 1;
    // 标识 部分
    private final int SOME = 2;
    private ImageButton ibBack;
    private Button allBt;
    private Button someBt;
    /**
     * Menu entries from the last successful getLaw. The adapter's getCount reads its size, so it
     * must be set before the adapter is attached.
     */
    private ArrayList<MineLibraryEntity> resultData;
    private SlidingTabLayout tabLayout;
    /**
     * Scratch reference that the adapter overwrites on every instantiateItem and destroyItem call.
     */
    private MinePackageDownloadDefaultFragment fragment;
    /**
     * Pages in tab order, where index i is built from menu entry i; setTabLayout appends to it.
     */
    private List<MinePackageDownloadDefaultFragment> fragmentList = new ArrayList<>();
    private View leftLine;
    private View rightLine;
    /**
     * Read from the arguments, sent with the class request and passed to every page.
     */
    private String type;
    /**
     * Sent as parentId with the menu request.
     */
    private String packageId;
    /**
     * Null until the class list loads, so tapping the class label before then does nothing.
     */
    private ClassPopupWindow mPop;
    private RelativeLayout rlToolbar;
    private ImageView ivRightArrow;
    private FontTextView tvClass;
    private LinearLayout linearLayout;

    /**
     * initViewsAndEvents reads these arguments back, so create the fragment through this factory;
     * without arguments, getArguments() returns null there.
     */
    public static MinePackageDownloadFragment getInstance(String type, String packageId) {
        MinePackageDownloadFragment sf = new MinePackageDownloadFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("packageId", packageId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_download;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading and error states into this layout. It is null until
        // initView runs.
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initView must bind the views before getClassData, because its callbacks
        // write to tvClass and the pager.
        type = getArguments().getString("type");
        packageId = getArguments().getString("packageId");
        initView();
        getClassData();
    }

    private void initView() {
        ibBack = (ImageButton) view.findViewById(R.id.ib_back);
        allBt = (Button) view.findViewById(R.id.title_all_bt);
        someBt = (Button) view.findViewById(R.id.title_some_bt);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.mine_tl_top);
        viewPager = (XViewPager) view.findViewById(R.id.mine_container);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        leftLine = view.findViewById(R.id.left_line);
        rightLine = view.findViewById(R.id.right_line);
        rlToolbar = (RelativeLayout) view.findViewById(R.id.rl_toolbar);
        tvClass = (FontTextView) view.findViewById(R.id.tv_class);
        ivRightArrow = (ImageView) view.findViewById(R.id.iv_right_arrow);
        ivRightArrow.setColorFilter(getResources().getColor(R.color.normal_text_color));
        ibBack.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));
        tabLayout.setOnTabSelectListener(this);
        // Starts with the "all" header highlighted. This is visual only; no preference is written
        // here.
        setSelect(ALL);
        ibBack.setOnClickListener(this);
        allBt.setOnClickListener(this);
        someBt.setOnClickListener(this);
        tvClass.setOnClickListener(this);
    }


    /**
     * Every failure in both requests lands here, and retry always restarts from the class request,
     * not the menu request.
     */
    @Override
    public void showError(String error) {
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getClassData();
            }
        });
    }

    private void getClassData() {
        // Posts type and a fixed code. Only a reply with code "1" and a non-empty list continues.
        // The first class is marked selected, shown in the title and used to build the popup, and
        // its id drives getLaw. Any other outcome, including an empty list, shows the same retry
        // message.
        new HttpClient.Builder()
                .url("api/center/role/myRole/getMyRoleList")
                .params("type", type)
                .params("code", "ZL")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineUserClassesEntity>>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineUserClassesEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineUserClassesEntity>> result) {
                if (result != null && "1".equals(result.getCode())) {
                    if (result.getData() != null) {
                        if (result.getData().size() > 0) {
                            ArrayList<MineUserClassesEntity> data = result.getData();
                            data.get(0).setSelect(true);
                            tvClass.setText(data.get(0).getName());
                            initPop(data);
                            getLaw(data.get(0).getId());
                        } else {
                            showError("获取班级/学习包失败,请稍后重试");
                        }
                    } else {
                        showError("获取班级/学习包失败,请稍后重试");
                    }
                } else {
                    showError("获取班级/学习包失败,请稍后重试");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                showError("获取班级/学习包失败,请稍后重试");
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showError("获取班级/学习包失败,请稍后重试");
            }
        });
    }

    /**
     * The listener captures data, so pos indexes the same list the popup shows. A choice renames
     * the title and hands the class id, as a string, to every page already in fragmentList.
     */
    private void initPop(final ArrayList<MineUserClassesEntity> data) {
        mPop = new ClassPopupWindow(mContext, data);
        mPop.setOnItemClickListener(new ClassPopupWindow.OnCheckedExpressListener() {
            @Override
            public void setOnItemClick(int pos) {
                tvClass.setText(data.get(pos).getName());
                for (int i = 0; i < fragmentList.size(); i++) {
                    fragmentList.get(i).setClassId(String.valueOf(data.get(pos).getId()));
                }
            }
        });
        // Resets the arrow, which onClick rotates to 180 when the popup opens.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivRightArrow.setRotation(0);
            }
        });
    }

    /**
     * id is not sent to the server; only packageId is. id is forwarded to the pages as their
     * starting class id. Success here is judged by CommonUtils.isSuccess, unlike the literal "1"
     * check in getClassData.
     */
    private void getLaw(final int id) {
        new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(BaseLazyFragment.TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> result) {
                hideLoading();
                // Anything but a successful reply with data shows the empty message with retry.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    if (result.getData() != null) {
                        resultData = result.getData();
                        setTabLayout(String.valueOf(id), resultData);
                        return;
                    }
                }
                showError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                // The error view is shown only while the layout view is bound.
                if (linearLayout != null) {
                    hideLoading();
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                if (linearLayout != null) {
                    hideLoading();
                    // A network failure uses the friendly error text instead of the empty message.
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }


    /**
     * Builds one page per entry from its index, type, class id and entry, then attaches the
     * adapter and the tab bar. The offscreen limit equals the entry count, so with 4 entries all 4
     * pages stay created. setSelectBg runs last because it needs the tabs that setViewPager
     * creates.
     */
    private void setTabLayout(String id, ArrayList<MineLibraryEntity> listEntity) {
        for (int i = 0; i < listEntity.size(); i++) {
            fragmentList.add(MinePackageDownloadDefaultFragment.getInstance(i, type, id, listEntity.get(i)));
        }
        viewPager.setEnableScroll(true);
        viewPager.setOffscreenPageLimit(listEntity.size());
        DownloadAdapter adapter = new DownloadAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        setSelectBg();
    }

    @Override
    public void onClick(View v) {
        // Both header branches first flip the enabled states, then read "RECYCLEOK" (default "0").
        // Only when it already equals "1" do they store the mode in "all_yet", recolor the header
        // and call allClick or someClick on each page. Otherwise only the enabled states change.
        int id = v.getId();
        if (id == R.id.title_all_bt) {
            allBt.setEnabled(false);
            someBt.setEnabled(true);
            String action = SharePreferencesUtil.getPreferences("RECYCLEOK", "0", mContext);
            if (!TextUtils.equals(action, "1")) {
                return;
            }
            SharePreferencesUtil.putPreferences("RECYCLEOK", "1", mContext);
            SharePreferencesUtil.putPreferences("all_yet", ALL, mContext);
            setSelect(ALL);
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).allClick();
            }
        } else if (id == R.id.title_some_bt) {
            String action = SharePreferencesUtil.getPreferences("RECYCLEOK", "0", mContext);
            someBt.setEnabled(false);
            allBt.setEnabled(true);
            if (!TextUtils.equals(action, "1")) {
                return;
            }
            SharePreferencesUtil.putPreferences("RECYCLEOK", "1", mContext);
            SharePreferencesUtil.putPreferences("all_yet", SOME, mContext);
            setSelect(SOME);
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).someClick();
            }
        } else if (id == R.id.tv_class) {
            // The popup exists only after the class list has loaded. The arrow stays flipped to
            // 180 while it is open.
            if (mPop != null) {
                ivRightArrow.setRotation(180);
                mPop.showAsDropDown(rlToolbar, 0, 0);
            }
        } else if (id == R.id.ib_back) {
            getActivity().finish();
        }
    }

    /**
     * Any tag other than ALL is drawn as SOME.
     */
    public void setSelect(int tag) {
        if (tag == ALL) {
            allBt.setTextColor(getResources().getColor(R.color.title_text_bg));
            leftLine.setVisibility(View.VISIBLE);
            someBt.setTextColor(getResources().getColor(R.color.color_a3abb6));
            rightLine.setVisibility(View.INVISIBLE);
        } else {
            allBt.setTextColor(getResources().getColor(R.color.color_a3abb6));
            leftLine.setVisibility(View.INVISIBLE);
            someBt.setTextColor(getResources().getColor(R.color.title_text_bg));
            rightLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tab tap only moves the pager; the page listener in setSelectBg then follows with the
     * background highlights.
     */
    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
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

    /**
     * Tab 0 starts with the selected background because the pager opens on page 0. After that,
     * onPageSelected repaints every tab, so only the current page's tab has the selected drawable.
     */
    private void setSelectBg() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                tabLayout.getTitleView(0).setBackground(getResources().getDrawable(R.drawable.mine_tab_select_bg));
            } else {
                tabLayout.getTitleView(i).setBackground(getResources().getDrawable(R.drawable.mine_tab_unselect_bg));
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
     * Serves pages straight from fragmentList, so its index order must match the tab titles.
     * getCount reads resultData, which is the list setTabLayout built the pages from.
     */
    public class DownloadAdapter extends FragmentPagerAdapter {

        public DownloadAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return resultData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the base class adds or reattaches the page, the page is shown explicitly,
            // which undoes any hide from destroyItem.
            fragment = (MinePackageDownloadDefaultFragment) super.instantiateItem(container, position);
            getChildFragmentManager().beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragment = fragmentList.get(position);
            getChildFragmentManager().beginTransaction().hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getName();
        }
    }
}
