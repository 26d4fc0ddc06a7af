/*
 * Shows a tabbed pager with one child page per entry that the server returns for the package ID
 * passed in the arguments. initViewsAndEvents reads the arguments and binds the views. If the
 * device is online it shows loading and calls getPackageID; if not, it shows a network error whose
 * click retries the fetch. A successful response goes to addList, which builds the child fragments
 * on a new thread in setTablyout and then attaches the adapter on the UI thread, preselecting the
 * tab whose law ID equals lawId. Requests carry the TAG_LOG tag, which onDestroyView passes to
 * HttpClient.cancel.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MinePackageAnswerFragment extends BaseFragment implements OnTabSelectListener {

    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    /**
     * Child pages in tab order, appended by setTablyout and handed as a whole to the pager
     * adapter.
     */
    private List<BaseLazyFragment> fragmentList = new ArrayList<BaseLazyFragment>();
    private String type;
    private final int PACKAGE = 1;
    private final int LITTLEPACKAGE = 2;
    /**
     * Sent as the parentId parameter of the menu request.
     */
    private String packageId;
    /**
     * Picks the initially selected tab; when null or empty, the pager stays on the first page.
     */
    private String lawId;
    private HttpClient client;
    private LinearLayout linearLayout;
    private FragmentManager childFragmentManager;


    /**
     * The three strings are read back from the arguments in initViewsAndEvents; type is passed
     * unchanged to every child page.
     */
    public static MinePackageAnswerFragment getInstance(String type,String packageId,String lawId) {
        MinePackageAnswerFragment fragment = new MinePackageAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("packageId", packageId);
        bundle.putString("lawId", lawId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_answer;
    }

    @Override
    protected void initViewsAndEvents() {
        type = getArguments().getString("type");
        packageId = getArguments().getString("packageId");
        lawId = getArguments().getString("lawId");

        // The field lives as long as the fragment instance, so clearing it keeps pages from an
        // earlier load out of a rebuilt view.
        fragmentList.clear();
        initUi();
        if (NetUtils.isNetworkConnected(mContext)) {
            if (linearLayout != null) {
                // A zero delay still defers the loading overlay and the request to a later message
                // on the UI thread, after initViewsAndEvents has returned.
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getPackageID();

                    }
                }, 0);
            }

        } else {
            // The retry click only refetches when a connection is present, so tapping while
            // offline leaves the error in place.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getPackageID();
                    }
                }
            });
        }
    }

    private void initUi() {
        childFragmentManager = getChildFragmentManager();
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.mine_tl_top);
        viewPager = (XViewPager) view.findViewById(R.id.mine_container);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        // Tab taps are routed to onTabSelect, which moves the pager.
        tabLayout.setOnTabSelectListener(this);

    }


    /**
     * Posts parentId=packageId and has the client parse the body with the type token into a list
     * of MineLibraryEntity. Only a success code with non-null data builds tabs. A success callback
     * with a failing code or null data just removes the loading view. onError and onFailure show
     * different messages, and both go through showError, which offers a retry.
     */
    private void getPackageID() {
        Type mType = new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
        }.getType();
        client = new HttpClient.Builder()
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .tag(TAG_LOG)
                .params("parentId", packageId)
                .bodyType(3, mType)
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> result) {
                hideLoading();
                if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                    ArrayList<MineLibraryEntity> data = result.getData();
                    addList(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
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
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }


    /**
     * Returns immediately; the page list is built off the calling thread.
     */
    public void addList(final ArrayList<MineLibraryEntity> listEntity) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                setTablyout(listEntity);

            }
        }).start();

    }

    /**
     * Creates one child page per entry and records the index of the entry whose law ID equals
     * lawId; a later match overwrites an earlier one. Example: lawId "B" with entries A, B, C
     * gives index 1, so the pager opens on the second tab.
     */
    private void setTablyout(ArrayList<MineLibraryEntity> listEntity) {
        int int1 = 0;
        for (int i = 0; i < listEntity.size(); i++) {
            fragmentList.add(MinePackageAnswerDefaultFragment.getInstance(type, listEntity.get(i)));
            if(!TextUtils.isEmpty(lawId) && TextUtils.equals(lawId,listEntity.get(i).getLawId())){
                int1=i;
            }
        }

        viewPager.setEnableScroll(true);
        // The offscreen limit equals the entry count, so every page stays created once loaded.
        viewPager.setOffscreenPageLimit(listEntity.size());


        int finalSelectPosition = int1;
        android.app.Activity activity = getActivity();
        // With no host activity there is nothing to post to, so the method ends without attaching
        // an adapter.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is built and set inside runOnUiThread, and the tab strip is bound to
                // the pager only after the adapter is set.
                VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getChildFragmentManager(),
                        fragmentList);
                viewPager.setAdapter(vpFragmentAdapter);
                tabLayout.setViewPager(viewPager);

                // Index 0 is already the pager's start page, so a jump is only needed for other
                // matches; false switches pages without animation.
                if (finalSelectPosition != 0) {
                    viewPager.setCurrentItem(finalSelectPosition,false);
                }
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void showError(String msg) {
        // The error view's retry shows loading again and reissues the same menu request.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getPackageID();
            }
        });
    }

    @Override
    public void onDestroyView() {
        HttpClient.cancel(TAG_LOG);
        super.onDestroyView();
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

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
