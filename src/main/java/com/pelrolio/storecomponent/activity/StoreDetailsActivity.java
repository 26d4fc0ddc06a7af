/*
 * Shows one store commodity: its image, name, remarks, two prices, an HTML description in a
 * WebView, and a cart count taken from StoreCommodityModel LiveData. initViewsAndEvents binds the
 * views and then lets initView pick a data source. A non-empty teacher_id wins, then a non-empty
 * id; either one is fetched through StoreDetailsPresenterImpl, which reports back through
 * getStoreDetails. With neither, the entity that came with the launch is shown directly. initData
 * fills every view from storeCommodityEntity, and the bottom buttons dial, open the cart, add to
 * the shared cart model or go straight to checkout.
 */
package com.pelrolio.storecomponent.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.presenter.StoreDetailsPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreDetailsPresenterImpl;
import com.pelrolio.storecomponent.view.StoreDetailsView;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 商品详情
 */
@Deprecated
@RouteNode(path = "/storeCommodityDetail", desc = "商品详情页")
public class StoreDetailsActivity extends BaseActivity implements StoreDetailsView, View.OnClickListener {

    private ImageView imgIcon;
    private TextView name;
    private TextView content;
    private TextView price;
    private TextView oldPrice;
    private WebView webView;
    /**
     * Shared cart state, assigned only in initViewsAndEvents after initView has run; the
     * add-to-cart click relies on it being set.
     */
    private StoreCommodityModel commodityModel;
    /**
     * Last count reported by the view model, with a null value stored as 0.
     */
    private int cartNum;
    private TextView count;
    /**
     * Created only when teacher_id or id is non-empty, so the retry click handlers below never see
     * it null.
     */
    private StoreDetailsPresenter storeDetailsPresenter;
    private LinearLayout root;

    /**
     * The three autowired fields are filled from intent extras with the same keys by the generated
     * injector.
     */
    @Autowired
    public String id;//商品id
    @Autowired
    public String teacher_id;//老师Id
    @Autowired
    public StoreCommodityEntity storeCommodityEntity;//商品

    /**
     * Bundle key read by getBundleExtras as a fallback source for the commodity.
     */
    public static final String COMMODITY = "commodity";

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The COMMODITY extra only fills a missing entity, so an entity already supplied through
        // routing is kept.
        if (null != extras) {
            if (storeCommodityEntity == null) {
                storeCommodityEntity = extras.getParcelable(COMMODITY);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_details;
    }


    @Override
    protected View getLoadingTargetView() {
        // The loading and error states use root, which stays null until findIds has run.
        return root;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // findIds must come before initView, because initView posts on root and initData writes
        // into the bound text views.
        setTitle("商品详情");
        findIds();
        initView();
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);
        observeCommodityNum(commodityModel);
    }

    /**
     * 初始化化控件
     */
    private void findIds() {
        imgIcon = findViewById(R.id.iv_img);
        name = findViewById(R.id.tv_commodity_name);
        content = findViewById(R.id.tv_content);
        price = findViewById(R.id.tv_price);
        oldPrice = findViewById(R.id.tv_old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        webView = findViewById(R.id.webView);
        count = findViewById(R.id.count);
        root = findViewById(R.id.ll_store_details);

        // The four action views are kept only as locals; onClick tells them apart by view id.
        ImageView phone = findViewById(R.id.iv_phone);
        ImageView cart = findViewById(R.id.iv_cart);
        TextView addCart = findViewById(R.id.tv_add_cart);
        TextView buy = findViewById(R.id.tv_buy);

        phone.setOnClickListener(this);
        cart.setOnClickListener(this);
        addCart.setOnClickListener(this);
        buy.setOnClickListener(this);
    }

    /**
     * The observer is tied to this activity's lifecycle. A null count displays "0", and a count of
     * 3 displays "3".
     */
    private void observeCommodityNum(final StoreCommodityModel commodityModel) {
        commodityModel.getMyCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == null) {
                    cartNum = 0;
                } else {
                    cartNum = integer;
                }
                count.setText("" + cartNum);
            }
        });
    }

    @Override
    public void getStoreDetails(StoreCommodityEntity storeCommodity) {
        // A null result is ignored, so the views keep whatever they showed before.
        if (storeCommodity != null) {
            this.storeCommodityEntity = storeCommodity;
            initData();
        }
    }

    private void initView() {
        //老师下的商品
        if (teacher_id != null && !"".equals(teacher_id)) {
            storeDetailsPresenter = new StoreDetailsPresenterImpl(mContext, this);
            if (NetUtils.isNetworkConnected(mContext)) {
                if (root != null) {
                    // A zero delay still queues the fetch on the main looper, so it runs after the
                    // current setup pass finishes; if root is null, no fetch is made.
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            storeDetailsPresenter.getStoreDetails(TAG_LOG, teacher_id, "teacher_id");
                        }
                    }, 0);
                }
            } else {
                // When offline, the error view's click retries only if the network is back by
                // then; otherwise the click does nothing.
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetUtils.isNetworkConnected(mContext)) {
                            storeDetailsPresenter.getStoreDetails(TAG_LOG, teacher_id, "teacher_id");
                        }
                    }
                });
            }
        } else if (id != null && !"".equals(id)) {
            storeDetailsPresenter = new StoreDetailsPresenterImpl(mContext, this);
            if (NetUtils.isNetworkConnected(mContext)) {
                if (root != null) {
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            storeDetailsPresenter.getStoreDetails(TAG_LOG, id, "id");
                        }
                    }, 0);
                }
            } else {
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetUtils.isNetworkConnected(mContext)) {
                            storeDetailsPresenter.getStoreDetails(TAG_LOG, id, "id");
                        }
                    }
                });
            }
        } else {
            // Without either key, the routed or extras entity is rendered as is, so it must be
            // non-null at this point or initData throws.
            initData();
        }
    }

    private void initData() {
        // getYhj is shown as the price and getYj as the struck-through old price, each prefixed
        // with "￥：", and getAppTsjj supplies the HTML description.
        Glide.with(mContext).load(storeCommodityEntity.getSmPic()).into(imgIcon);
        name.setText(storeCommodityEntity.getName());
        content.setText(storeCommodityEntity.getRemarks());
        price.setText("￥：" + String.valueOf(storeCommodityEntity.getYhj()));
        oldPrice.setText("￥：" + String.valueOf(storeCommodityEntity.getYj()));
        setHtmlData(storeCommodityEntity.getAppTsjj());
    }

    /**
     * 设置商品简介网页内容
     *
     * @param content 内容
     */
    private void setHtmlData(String content) {
        // The description goes through HtmlUtils.setImgSizeAuto before loading; with a null base
        // URL, the document loads with about:blank as its base.
        String commodityHtml = HtmlUtils.INSTANCE.setImgSizeAuto(content);
        webView.loadDataWithBaseURL(null, commodityHtml, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        // This local id hides the commodity id field for the rest of the method.
        int id = v.getId();
        if (id == R.id.iv_phone) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4001234567");
            intent.setData(data);
            startActivity(intent);
        } else if (id == R.id.iv_cart) { //购物车
            readyGo(StoreCartActivity.class);
        } else if (id == R.id.tv_add_cart) { //加入购物车
            // Adds the current entity to the cart through the shared view model, passing true; any
            // change to getMyCount then reaches the count text through the observer.
            commodityModel.updateStoreCommodityEntity(storeCommodityEntity, true);
        } else if (id == R.id.tv_buy) { //直接购买
            // The commodity is handed over under "immediately_commodity", the same key the web
            // version's buy bridge uses.
            Bundle bundle = new Bundle();
            bundle.putParcelable("immediately_commodity", storeCommodityEntity);
            readyGo(StoreCartImmediatelyActivity.class, bundle);
        }
    }
}
