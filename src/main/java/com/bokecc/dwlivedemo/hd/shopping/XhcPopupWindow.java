/*
 * Shows a live session's product list in a bottom PopupWindow and reports the product the host
 * recommends. Construction inflates the list, builds the window and at once requests the list from
 * the server. That first response also hands its recommended product to the
 * OnProductRecommendListener. Each show requests the list again, without the recommendation, and
 * displays the cached rows while the request runs. dataList is the one list used by the adapter,
 * the buy-click handler and getRecommendEntity, and it is refilled in place when a successful
 * response arrives.
 */
package com.bokecc.dwlivedemo.hd.shopping;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.R;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class XhcPopupWindow {
    private RecyclerView recyclerView;
    private Context mContext;
    private View rootView;
    private PopupWindow popupWindow;
    private XhcRvAdapter adapter;
    /**
     * The same instance is given to XhcRvAdapter and never reassigned, so refilling it and calling
     * notifyDataSetChanged updates the rows on screen.
     */
    private List<ProductEntity.ListBean> dataList = new ArrayList<>();
    private int mWidth;
    private int mHeight;
    /**
     * Sent with every list request and every click report.
     */
    private String liveId;

    /**
     * 初始化
     *
     * @param context
     */
    public XhcPopupWindow(Context context, String liveId) {
        // Defaults to full width and a height of 533 dp.
        this(context, liveId, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 533.0F));
    }

    /**
     * Used by the constructor's first response and by getRecommendEntity. Because getData is
     * asynchronous, a listener set after construction receives the initial recommendation only if
     * it is set before that response is handled.
     */
    private OnProductRecommendListener mListener;

    public interface OnProductRecommendListener {
        void onProductRecommend(ProductEntity.ListBean listBean);
    }

    public void setRecommendProductListener(OnProductRecommendListener listener) {
        this.mListener = listener;
    }

    /**
     * Looks up productId in the last loaded list by linear search; TextUtils.equals also treats
     * two nulls as a match. The first match gets its duration overwritten, is passed to the
     * listener, and ends the search. No match, or a list not yet loaded, does nothing. Example:
     * productId "p2" with duration 30 sets the cached p2 bean's duration to 30 and passes that
     * same bean on.
     */
    public void getRecommendEntity(String productId, final int duration) {
        for (ProductEntity.ListBean bean : dataList) {
            if (TextUtils.equals(bean.getProductId(), productId)) {
                bean.setDuration(duration);
                if (mListener != null) {
                    mListener.onProductRecommend(bean);
                }
                return;
            }
        }
    }

    /**
     * 初始化
     *
     * @param context
     * @param width
     * @param height
     */
    public XhcPopupWindow(Context context, String liveId, int width, int height) {
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;
        this.liveId = liveId;

        initView();
        initPopupWindow();

        // true is passed only here, so each instance forwards the server's recommended product
        // only once, from the initial load.
        getData(true);
    }

    /**
     * 是否正在显示
     *
     * @return
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 显示
     */
    public void show() {
        // The request is asynchronous, so the window opens at once with the previous rows and
        // refreshes them when the response succeeds.
        getData(false);
        // Falls back to rootView as the anchor when the context is not an Activity.
        View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : rootView;
        // BOTTOM with zero offsets puts the list flush against the bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * initial views
     */
    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.pop_product_list, null);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JAnalyticsUtil.live_product_list_close();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration decoration = CommItemDecoration.createVertical(mContext, Color.parseColor("#f5f5f5"), 2);
        recyclerView.addItemDecoration(decoration);

        adapter = new XhcRvAdapter(dataList, mContext);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(R.id.tv_buy, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // position indexes dataList, the same list the adapter displays, so the tapped row
                // and the product used agree.
                JAnalyticsUtil.live_product_list(dataList.get(position).getName());
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, dataList.get(position).getYzUrl());
                postClick(liveId, dataList.get(position).getProductId());
            }
        });
    }

    /**
     * initial popup window
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Focusable, so the window takes input focus while open; the transparent background shows
        // only the layout.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Fetches page 1 with up to 100 products for liveId, so products past the first 100 are not
     * requested. The list is replaced only when the result is non-null and its code passes
     * CommonUtils.isSuccess. Otherwise, and on error or failure, the previous rows stay.
     */
    private void getData(final boolean showRecommend) {
        new HttpClient.Builder()
                .url("/api/sp/live/cart/anon/app/list")
                .params("data", GsonUtils.getJson(new RequestEntity(liveId, 1, 100)))
                .bodyType(3, new TypeToken<BaseResultEntity<ProductEntity>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ProductEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<ProductEntity> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    ProductEntity data = result.getData();
                    // The recommendation is forwarded before dataList is refilled, so during that
                    // callback dataList still holds the previous rows.
                    if (data.getRecommended() != null && mListener != null && showRecommend) {
                        mListener.onProductRecommend(data.getRecommended());
                    }

                    // Clearing and then calling addAll replaces the rows outright rather than
                    // merging pages.
                    dataList.clear();
                    dataList.addAll(result.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Reports a buy tap on productId within liveId; the response changes no state here.
     */
    public void postClick(String liveId, String productId) {
        new HttpClient.Builder()
                .url("/api/sp/live/cart/anon/app/click")
                .params("data", GsonUtils.getJson(new PostEntity(liveId, productId)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (result != null) {
                    CommonUtils.isSuccess(result.getCode());
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Request body for the list call, turned into JSON by GsonUtils under the "data" parameter.
     * Its fields have no getters and are read only through that serialization.
     */
    static class RequestEntity {
        private String liveId;
        private int pageNum;
        private int pageSize;

        public RequestEntity(String liveId, int pageNum, int pageSize) {
            this.liveId = liveId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }

    /**
     * Body for the click report, sent the same way as RequestEntity.
     */
    static class PostEntity {
        private String liveId;
        private String productId;

        public PostEntity(String liveId, String productId) {
            this.liveId = liveId;
            this.productId = productId;
        }
    }

    /**
     * Payload of a list response: the product currently recommended, if any, and the page of
     * products.
     */
    public static class ProductEntity {
        private ListBean recommended;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ListBean getRecommended() {
            return recommended;
        }

        public void setRecommended(ListBean recommended) {
            this.recommended = recommended;
        }

        public static class ListBean {
            private String productId;
            private Integer sort;
            private String name;
            private Double price;
            private String imgUrl;
            private String yzUrl;
            private long recommendedStartTime;
            /**
             * getRecommendEntity writes the caller's duration here before passing the bean on.
             */
            private int duration;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getYzUrl() {
                return yzUrl;
            }

            public void setYzUrl(String yzUrl) {
                this.yzUrl = yzUrl;
            }

            public long getRecommendedStartTime() {
                return recommendedStartTime;
            }

            public void setRecommendedStartTime(long recommendedStartTime) {
                this.recommendedStartTime = recommendedStartTime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
