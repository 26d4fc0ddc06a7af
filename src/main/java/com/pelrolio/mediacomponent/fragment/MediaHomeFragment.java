/*
 * Builds a home screen that fetches a list of years from the server and shows one
 * MediaHomeListFragment page per year in a swipeable pager with a sliding tab strip. The media
 * download helper is set up when the views are created. On first visibility, initView looks up the
 * views before any network call; initData then runs only when the network is connected, and
 * otherwise an error view offers a retry. A successful reply stores yearList, and initFragments
 * rebuilds the pager adapter from it. The menu icon opens a web page and the search bar opens a
 * search screen through onClick.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.activity.MediaSearchClassActivity;
import com.pelrolio.mediacomponent.entity.MediaYearsEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaHomeFragment extends BaseFragment implements View.OnClickListener {
    private SlidingTabLayout tab;
    private XViewPager vp;
    /**
     * Years from the last successful reply, one tab per entry in initFragments; it stays null
     * until a reply with code "1" and non-null data arrives.
     */
    private List<MediaYearsEntity.YearListBean> yearList;
    private RelativeLayout searchClass;
    private ImageView rightImage;

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.media_home_fragment_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets up the media download helper with this fragment's context, whatever the network
        // state.
        DownloadUtil.initMediaDownload(mContext);
    }

    @Override
    protected void onFirstUserVisible() {
        // Views are looked up before the network check, so vp and tab are ready when initData's
        // callback reaches initFragments.
        initView();
        if (NetUtils.isNetworkConnected(mContext)) {
            //请求网络数据
            initData();
        } else {
            // Offline: shows the error view, and its retry handler checks connectivity again and
            // does nothing while still offline, so the user can tap again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        //请求网络数据
                        initData();
                    }
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initView() {
        tab = (SlidingTabLayout) view.findViewById(R.id.freeclass_tab);
        vp = (XViewPager) view.findViewById(R.id.freeclass_vp);
        searchClass = (RelativeLayout) view.findViewById(R.id.search_class);
        View timeNum = view.findViewById(R.id.time_num);
        // Hides the time_num view, which this screen does not use.
        timeNum.setVisibility(View.GONE);

        rightImage = (ImageView) view.findViewById(R.id.iv_menu);
        rightImage.setImageResource(R.drawable.media_class_list);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        searchClass.setOnClickListener(this);

        View topView=view.findViewById(R.id.top_tag);
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        // Sizes the top_tag spacer to the status bar height reported by BarUtils.
        layoutParams.height=BarUtils.getStatusBarHeight();
    }

    private void initData() {
        // Posts to the year-list endpoint tagged with TAG_LOG, and parses the body into
        // BaseResultEntity<MediaYearsEntity> through the Gson TypeToken.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclass/anon/tap/new/list")
                .bodyType(3, new TypeToken<BaseResultEntity<MediaYearsEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaYearsEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaYearsEntity> result) {
                        hideLoading();
                        // Only a non-null result with code "1" and non-null data rebuilds the
                        // tabs; any other reply hides the loading view and leaves the pager as it
                        // was.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            yearList=result.getData().getYearList();
                            initFragments();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors and failures go to the listener's default handling unchanged.
                        super.onError(code, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

    private void initFragments() {
        // Detaches the old adapter first so a repeated load replaces the pages; with a null or
        // empty yearList the pager is left empty and no tabs are bound.
        vp.setAdapter(null);
        if (yearList != null && yearList.size() > 0) {
            List<BaseLazyFragment> fragments = new ArrayList<>();
            for (int i = 0; i < yearList.size(); i++) {
                // Each page gets its year both as its name and as the "year" argument;
                // MediaHomeListFragment reads the name first and falls back to the argument.
                MediaHomeListFragment mediaHomeFragment = new MediaHomeListFragment();
                mediaHomeFragment.setName(yearList.get(i).getYear());
                Bundle bundle = new Bundle();
                bundle.putString("year", yearList.get(i).getYear());
                mediaHomeFragment.setArguments(bundle);
                fragments.add(mediaHomeFragment);
            }
            vp.setEnableScroll(true);
            // Keeps every page alive: with three years the limit is 3, so swiping never destroys a
            // page and its loaded list.
            vp.setOffscreenPageLimit(fragments.size());
            VPFragmentAdapter adapter = new VPFragmentAdapter(getChildFragmentManager(), fragments);
            vp.setAdapter(adapter);
            // The tab strip reads its pages from the pager, so it is bound only after setAdapter.
            tab.setViewPager(vp);
            tab.setCurrentTab(0);
            tab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    String cla = tab.getTitleView(position).getText() + "";
                }

                @Override
                public void onTabReselect(int position) {

                }
            });


        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_home;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Menu icon: opens the class-list web page built from Constants.BASE_URL_H5 plus
        // BASE_CLASS_LIST, with the web activity's bottom bar hidden.
        if (id == R.id.iv_menu) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
            bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + Constants.BASE_CLASS_LIST);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.search_class) {
            readyGo(MediaSearchClassActivity.class);
        }
    }
}
