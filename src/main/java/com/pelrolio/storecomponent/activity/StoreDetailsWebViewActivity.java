/*
 * Shows a store product page in a ProgressWebView and builds the page URL from the product type
 * and id when no URL comes in the extras. The page can call back into the app through a JavaScript
 * bridge named "android": it can open links through JumpToTianMaoUtils, open another product, add
 * to cart, buy, dial a number or open the system browser. Every bridge call first checks the
 * current page, pageUrl (set in onPageStarted), against the start url with HttpClient.isAppPage.
 * The title bar holds a share button for the start url and, only when the "store_show_cart"
 * preference is true, a cart button with a count badge fed by StoreCommodityModel. Long-pressing
 * an image offers to save it to the gallery, and back walks the web history before closing the
 * activity.
 */
package com.pelrolio.storecomponent.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.JumpToBrowserUtils;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.app.utils.PhoneUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 商品详情（web版本）
 */
@RouteNode(path = "/StoreDetailsWebViewActivity", desc = "商品详情页网页版")
public class StoreDetailsWebViewActivity extends BaseShareActivity {
    public static final String TITLE = "title";
    /**
     * goDetail reopens this activity with PRODUCT_TYPE and PRODUCT_ID but no PRODUCT_URL, so the
     * page URL is built in getBundleExtras.
     */
    public static final String PRODUCT_TYPE = "productType"; //资源类型
    /**
     * Selects the detail360 page; any other value, or null, selects detailBook.
     */
    public static final String TYPE_360 = "3"; //表示是360课程
    public static final String PRODUCT_ID = "productId";//资源ID
    public static final String PRODUCT_URL = "productUrl";//地址
    public static final String JPUSH_TJ = "jiguang_tj";
    /**
     * Bridge methods treat this string the same as an empty value.
     */
    public static final String UNDEFINED = "undefined";//js传来的未定义值
    private ProgressWebView mWebView;
    private String title;
    /**
     * The start page, fixed once getBundleExtras has run; it is also the share link and the
     * fallback for the bridge's page check.
     */
    private String url;
    /** The page the web view is on, once one has started loading. */
    private volatile String pageUrl;

    private StoreCommodityModel commodityModel;
    /**
     * Last count reported by the view model; a null value is stored as 0.
     */
    private int cartNum = 0;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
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
    protected void getBundleExtras(Bundle extras) {
        // All keys are read from extras without a null check, so this activity expects to be
        // started with a bundle.
        title = extras.getString(TITLE);
        String productType = extras.getString(PRODUCT_TYPE);//资源类型
        String productId = extras.getString(PRODUCT_ID);//课程资源id
        url = extras.getString(PRODUCT_URL);//地址

        // An explicit PRODUCT_URL is used as is. Otherwise, for example, type "3" with id "12"
        // gives BASE_URL + "/site/hd/resources/app/detail360.html?id=12", and any other type gives
        // detailBook.html?id=12.
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(productType) && TextUtils.equals(productType, TYPE_360)) {
                url = HttpClient.BASE_URL + "/site/hd/resources/app/detail360.html?id=" + productId;
            } else {
                url = HttpClient.BASE_URL + "/site/hd/resources/app/detailBook.html?id=" + productId;
            }
        }
        // initViewsAndEvents loads this url, so the url must be set, and its cookies added through
        // MyCookieStore, before that runs.
        MyCookieStore.addCookieToUrl(mContext, url);
    }

    /**
     * js页面调用的方法
     */
    private class JavaScriptinterface {
        Context context;

        private JavaScriptinterface(Context c) {
            context = c;
        }

        /** The bridge serves only the app's own pages, not a third-party page reached from them. */
        private boolean isAppPage() {
            // Before the first onPageStarted, pageUrl is null and the start url is checked against
            // itself. pageUrl is volatile because bridge methods run on a WebView thread, while
            // onPageStarted writes it on the main thread.
            return HttpClient.isAppPage(pageUrl == null ? url : pageUrl, url);
        }

        @JavascriptInterface
        public void JumpToTianmao(String url) {
            if (!isAppPage()) return;
            // The url parameter here is the one the page passed in, which hides the activity's
            // start url; it is forwarded together with "-1".
            JumpToTianMaoUtils.totaoBao(mContext, "-1", url);
        }

        @JavascriptInterface
        public void goDetail(String productType, String productId) {
            if (!isAppPage()) return;
            Bundle bundle = new Bundle();
            bundle.putString(PRODUCT_TYPE, productType);
            bundle.putString(PRODUCT_ID, productId);
            // Opens a new instance on top of this one, so back returns to the current page.
            readyGo(StoreDetailsWebViewActivity.class, bundle);
        }

        @JavascriptInterface
        public void addCart(String commodity) {
            if (!isAppPage()) return;
            // An empty value or the JavaScript "undefined" string shows a failure toast and stops
            // before any JSON parsing.
            if (TextUtils.isEmpty(commodity) || TextUtils.equals(commodity, UNDEFINED)) {
                showToast("操作失败");
                return;
            }
            // The page's JSON is parsed into a StoreCommodityEntity and added through the view
            // model with true; the success toast follows.
            StoreCommodityEntity storeCommodityEntity = (StoreCommodityEntity) GsonUtils.getResultObject(commodity, StoreCommodityEntity.class);
            commodityModel.updateStoreCommodityEntity(storeCommodityEntity, true);
            showToast("添加购物车成功。");
        }

        @JavascriptInterface
        public void buy(String commodity) {
            if (!isAppPage()) return;
            // Buying needs a non-empty user id from AppApplication. Without one, the login flow
            // opens and the commodity is not checked at all.
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                if (TextUtils.isEmpty(commodity) || TextUtils.equals(commodity, UNDEFINED)) {
                    showToast("操作失败");
                    return;
                }
                StoreCommodityEntity storeCommodityEntity = (StoreCommodityEntity) GsonUtils.getResultObject(commodity, StoreCommodityEntity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("immediately_commodity", storeCommodityEntity);
                readyGo(StoreCartImmediatelyActivity.class, bundle);
            } else {
                VerificationUtil.login(mContext);
            }
        }

        @JavascriptInterface
        public void callTel(String phone) {
            if (!isAppPage()) return;
            if (TextUtils.isEmpty(phone) || TextUtils.equals(phone, UNDEFINED)) {
                showToast("操作失败");
                return;
            }
            // The number is checked only for empty and "undefined" before PhoneUtil.callTel
            // receives it.
            PhoneUtil.callTel(mContext, phone);
        }

        @JavascriptInterface
        public void openSystemBrowser(String productUrl) {
            if (!isAppPage()) return;
            // The page's URL goes to JumpToBrowserUtils unchecked.
            JumpToBrowserUtils.Jump(mContext, productUrl);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Obtained before anything else, because both the bridge methods and setCartStatus at the
        // end of this method use it.
        commodityModel = ViewModelProviders.of(this).get(StoreCommodityModel.class);

        mWebView = findViewById(R.id.my_webview);
        // 启用支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every page load come from the network rather than the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //忽略缩放控件的显示
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);// 支持自动加载图片
        // Downloads are not saved by the WebView; MyWebViewDownLoadListener hands their URLs to
        // another app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        /**
         * 添加js调用安卓本地的方法
         */
        mWebView.addJavascriptInterface(new JavaScriptinterface(mContext), "android");
        // Once the page reports its own title, that title replaces the one set from the extras
        // below.
        mWebView.setReceivedTitleListener(new ProgressWebView.ReceivedTitleListener() {
            @Override
            public void receivedTitle(String title) {
                StoreDetailsWebViewActivity.this.setTitle(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //非http(s)的url交给系统处理（如拨号界面）
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every navigation, including redirects and links followed inside the
                // page, so the bridge check always sees the latest page.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only when a debugger is attached, logs whether a cookie exists for the page,
                // without printing its value.
                if(Debug.isDebuggerConnected()){
                    String cookieStr = CookieManager.getInstance().getCookie(url);
                    System.out.println("Fetch Cookie: " + (cookieStr != null ? "present" : "none"));
                    super.onPageFinished(view, url);
                }
            }
        });
        // This title applies until the page reports its own through receivedTitle.
        setTitle(StrUtil.isEmptyResultString(title));
        mWebView.loadUrl(url);
        // Only image and image-link hit types bring up the save dialog. Returning true every time
        // consumes the long press, so the WebView's default long-press handling never runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Dialog.showSelectDialog(StoreDetailsWebViewActivity.this, "确认保存图片吗?", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // Storage permission is asked for only after the user confirms, and
                            // the download starts only once it is granted.
                            requestPermission(new OnPermissionListener() {
                                @Override
                                public void hasPermission() {
                                    // For the image hit types, getExtra holds the image's URL.
                                    DownPicUtil.downPic(hitTestResult.getExtra(), new DownPicUtil.DownFinishListener() {
                                        @Override
                                        public void getDownPath(String s) {
                                            // After the download, the file is registered in
                                            // MediaStore with the current time in milliseconds as
                                            // its title, and a media-scanner broadcast is sent for
                                            // its path.
                                            showToast("下载完成");
                                            // 下载完成之后，进行相册更新。
                                            try {
                                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s, System.currentTimeMillis() + "", null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //通知媒体库扫描该文件
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
                                        }
                                    });
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                return true;
            }
        });
        // The title bar's left button and the hardware back key share webViewGoBack.
        findViewById(R.id.ib_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webViewGoBack();
            }
        });
        //分享
        rightBtn2.setVisibility(View.VISIBLE);
        rightBtn2.setImageResource(R.mipmap.media_share1);
        rightBtn2.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));
        // Shares the start url rather than the page currently shown.
        rightBtn2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share();
                    }
                });
        setCartStatus();
    }

    /**
     * 判断购物车显示
     */
    private void setCartStatus() {
        // The preference defaults to false, so the cart button stays hidden and no count observer
        // is registered unless the preference was set to true.
        Boolean showCart = SharePreferencesUtil.getPreferences("store_show_cart", Boolean.FALSE, mContext);
        if (showCart) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setColorFilter(getResources().getColor(com.pelrolio.app.R.color.title_text_bg));
            rightBtn.setImageResource(R.drawable.store_icon_buycart1);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the cart needs a non-empty user id; otherwise the login flow opens.
                    if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                        readyGo(StoreCartActivity.class);
                    } else {
                        VerificationUtil.login(mContext);
                    }
                }
            });
            observeCommodityNum(commodityModel);
        } else {
            rightBtn.setVisibility(View.GONE);
            tagNum.setVisibility(View.GONE);
        }
    }

    private void observeCommodityNum(final StoreCommodityModel commodityModel) {
        // A null count hides the badge, while any number shows it. A count of 0 shows "0", and 5
        // shows "5".
        commodityModel.getMyCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == null) {
                    cartNum = 0;
                    tagNum.setVisibility(View.GONE);
                } else {
                    cartNum = integer;
                    tagNum.setVisibility(View.VISIBLE);
                    tagNum.setText("" + cartNum);
                }
            }
        });
    }

    /**
     * 分享入口
     */
    private void share() {
        // The share dialog is skipped while the activity is finishing; the chosen platform gets
        // the start url and two fixed texts.
        if (!isFinishing()) {
            Dialog.showShareDialog(StoreDetailsWebViewActivity.this, new Dialog.DialogCertificateClickListener() {
                @Override
                public void share(String platform) {
                    shareH5ForPlatform360(platform, url, "给你安利了一个优学商品，快来购买吧!", "法考网络学习，就选优学在线");
                }
            });

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_my_webview;
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.my_webview);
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

    private void webViewGoBack() {
        // Steps back one page while the web history allows it, and closes the activity once it
        // does not.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and every other key falls through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            webViewGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is destroyed after the base activity's own onDestroy has run.
            mWebView.destroy();
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            // Any app that handles ACTION_VIEW for the URL gets the download; if there is none,
            // the exception is only logged and nothing else happens.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
