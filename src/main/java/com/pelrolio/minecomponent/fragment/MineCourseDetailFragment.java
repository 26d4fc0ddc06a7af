/*
 * Shows a product's description HTML in a transparent WebView. The factory stores the id in the
 * arguments. The first time the user sees the fragment, it reads the id, sets up the WebView, and
 * requests the product by id if the network is connected. Otherwise it shows a network error whose
 * retry works only once the network is back. A successful response renders getAppTsjj through
 * HtmlUtils. Errors and failures show the common empty message with a retry that calls the request
 * again. Loading and error overlays cover the WebView.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.library.utils.StringEmptyUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;

public class MineCourseDetailFragment extends BaseFragment {

    /**
     * Set only in onFirstUserVisible; a request made before then would send a null id.
     */
    private String classId;

    /**
     * The title goes through setName, and the id goes into the arguments under the CLASS_ID key.
     */
    public static MineCourseDetailFragment getInstance(String title, String classId) {
        MineCourseDetailFragment subjectFragment = new MineCourseDetailFragment();
        subjectFragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString(MineCourseDetailActivity.CLASS_ID, classId);
        subjectFragment.setArguments(bundle);
        return subjectFragment;
    }

    /**
     * Null until onFirstUserVisible, which is why initData checks it before posting.
     */
    private WebView webView;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_course_detail;
    }


    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onFirstUserVisible() {
        // Setup is lazy: nothing is read or requested until the fragment is first shown to the
        // user.
        classId = getArguments().getString(MineCourseDetailActivity.CLASS_ID);
        webView = (WebView) view.findViewById(R.id.webView);
        // Colour 0 is fully transparent, and alpha 0 (range 0-255) clears the background drawable
        // too.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        initData();
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (webView != null) {
                // Posting with a 0 delay runs getDetail after the current main-thread work
                // finishes, not inline.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDetail();
                    }
                }, 0);
            }
        } else {
            // A retry tap does nothing while the device is still offline.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getDetail();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Unlike the offline retry, this retry calls getDetail without checking the network first.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetail();
            }
        });
    }

    private void getDetail() {
        // The loading overlay sits over the WebView, which getLoadingTargetView returns.
        showLoading(getResources().getString(R.string.loading),true);
        // Posts the product id and expects the body to parse as a BaseResultEntity wrapping a
        // StoreCommodityEntity.
        HttpClient client = new HttpClient.Builder()
                .url("api/sp/product/spProduct/anon/getProductById")
                .tag(BaseLazyFragment.TAG_LOG)
                .params("id", classId)
                .bodyType(3, new TypeToken<BaseResultEntity<StoreCommodityEntity>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<StoreCommodityEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreCommodityEntity> baseResultEntity) {
                hideLoading();
                // Only a null result shows the error. A failure code or null data returns
                // silently, leaving the WebView as it was.
                if (baseResultEntity != null) {
                    if (CommonUtils.isSuccess(baseResultEntity.getCode())) {
                        if (baseResultEntity.getData() != null) {
                            // The HTML is loaded with a null base URL, so the content has no
                            // origin for resolving relative links.
                            webView.loadDataWithBaseURL(
                                    null, HtmlUtils.getHtmlData(StringEmptyUtils.isEmptyResultString(baseResultEntity.getData().getAppTsjj())), "text/html", "UTF-8", null);
                        }
                    }
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onFailure(String errorMessage) {
                hideLoading();
                showError(mContext.getString(R.string.common_empty_msg));
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.webView);
    }
}
