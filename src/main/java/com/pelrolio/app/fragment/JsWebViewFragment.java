/*
 * Shows a web page in a pull-to-refresh layout and lets that page call native actions through a
 * JavaScript bridge. getInstance stores the start URL in the arguments, initViewsAndEvents reads
 * it back and finds the views, and onFirstUserVisible configures the web view and loads the URL.
 * onFirstUserVisible uses mWebView, so it depends on initViewsAndEvents having run first. The web
 * view client records each page that starts loading in pageUrl, and every bridge method checks
 * that page before acting. A long press on an image offers to save it to the gallery once storage
 * permission is granted.
 */
package com.pelrolio.app.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.R;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.JumpToBrowserUtils;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.app.utils.PhoneUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 承载H5页面的WebView界面，支持下拉刷新和JS调用
 */

public class JsWebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnLongClickListener {

    private ProgressWebView mWebView;
    private XSwipeRefreshLayout refreshLayout;
    private String url;
    private String type;
    /** The page the web view is on, once one has started loading. */
    private volatile String pageUrl;

    /**
     * The "load_url" and "type" keys must match the ones read in initViewsAndEvents.
     */
    public static JsWebViewFragment getInstance(String title, String type, String url) {
        JsWebViewFragment fragment = new JsWebViewFragment();
        fragment.setName(title);
        Bundle args = new Bundle();
        args.putString("load_url", url);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        url = getArguments().getString("load_url");
        type = getArguments().getString("type");
        refreshLayout = (XSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mWebView = (ProgressWebView) view.findViewById(R.id.my_webview);
        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)
        );
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // JavaScript must be on for the page to reach the "android" bridge registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//设置硬件加速
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//取消滚动条白边效果
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebView.getSettings().setBuiltInZoomControls(false);//是否支持缩放
        mWebView.getSettings().setSupportMultipleWindows(true);//是否支持多窗口
        mWebView.getSettings().setUseWideViewPort(true);//支持viewport
        mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
        mWebView.getSettings().setSupportZoom(false);//触摸放大缩小
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);//启用或禁用插件
        mWebView.getSettings().setDomStorageEnabled(true);//开启local storage功能
        mWebView.getSettings().setLoadsImagesAutomatically(true);//控制是否加载图片
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());//下载监听器
        // Pages call these methods as window.android.xxx(...). The bridge and client are set
        // before loadUrl because an added interface only takes effect on the next page load.
        mWebView.addJavascriptInterface(new JavaScriptInterface(mContext), "android");//设置html和和Java的相互对接
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(url);
        mWebView.setOnLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        //重新加载
        mWebView.loadUrl(url);
        // Hides the spinner after a fixed 2000 ms, whether or not the page has finished loading.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.my_webview);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_jswebview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    //被JS识别的方法必须加入@JavascriptInterface
    private class JavaScriptInterface {
        Context context;

        private JavaScriptInterface(Context c) {
            context = c;
        }

        /** The bridge serves only the app's own pages, not a third-party page reached from them. */
        private boolean isAppPage() {
            // Before the first onPageStarted, pageUrl is still null, so the start URL itself is
            // checked. The start URL is always passed as the second argument.
            return HttpClient.isAppPage(pageUrl == null ? url : pageUrl, url);
        }

        @JavascriptInterface
        public void JumpToTianmao(String id) {
            if (!isAppPage()) return;
            JumpToTianMaoUtils.totaoBao(mContext, "-1", id);
        }

        @JavascriptInterface
        public void callTel(String phone) {
            if (!isAppPage()) return;
            PhoneUtil.callTel(mContext, phone);
        }

        @JavascriptInterface
        public void openSystemBrowser(String url) {
            if (!isAppPage()) return;
            JumpToBrowserUtils.Jump(mContext, url);
        }

        @JavascriptInterface
        public void postMessage() {
            if (!isAppPage()) return;
            // An empty user id sends the user to log in; otherwise the feedback screen opens.
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                VerificationUtil.login(mContext);
            } else {
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineFeedbackActivity", null);
            }
        }

        @JavascriptInterface
        public void goDetail(String productType, String productId) {
            if (!isAppPage()) return;
            //点击商品跳转到相应的详情
            Bundle bundle = new Bundle();
            bundle.putString("productType", productType);
            bundle.putString("productId", productId);
            UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
        }

        @JavascriptInterface
        public void teacherDetail(String param) {
            if (!isAppPage()) return;
            Bundle bundle = new Bundle();
            bundle.putString("title", "详情");
            // param is appended to the base URL, so "a/b" becomes BASE_URL + "a/b".
            bundle.putString("url", HttpClient.BASE_URL + param);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
        }

        @JavascriptInterface
        public void go360Player(String id) {
            if (!isAppPage()) return;
            // An empty or null id only shows a toast and opens nothing.
            if (TextUtils.isEmpty(id)) {
                showToast("参数错误");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("classId", id);
            UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer360", bundle);
        }

        @JavascriptInterface
        public void startNewWebView(String link) {
            if (!isAppPage()) return;
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, HttpClient.BASE_URL + link);
            if (link.contains("/site/hd/resources/app/freeDetail")) {
                // Keeps "id=" and everything after it: ".../freeDetail?id=42&t=1" yields
                // "id=42&t=1".
                String ss = link.substring(link.indexOf("id="));//将id提出
                HdAnalyticsUtil.onFkmfEvent(mContext, "zero_play", ss, "video");
            }

        }

        @JavascriptInterface
        public void startApplet(String appId) {
            if (!isAppPage()) return;
            //appid
            WeChatUtil.Applet(mContext, appId, null);
        }

        @JavascriptInterface
        public void startAppletPage(String appId, String path) {
            if (!isAppPage()) return;
            //appid
            WeChatUtil.Applet(mContext, appId, path);
        }

        @JavascriptInterface
        public void startWxCustomerService(String corpId, String kfUrl) {
            if (!isAppPage()) return;
            WeChatUtil.CustomerService(mContext, corpId, kfUrl);
        }

        /**
         * 界面回退
         */
        @JavascriptInterface
        public void goBack() {
            if (!isAppPage()) return;
            if ( mWebView != null ) {
                // WebView must be used on its UI thread, and this method runs on the bridge
                // thread, so the back step is posted to the view.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        }
                    }
                });
            }
        }

        /**
         * 广告跳转接口
         *
         * @param type   跳转类型
         * @param params 跳转参数
         */
        @JavascriptInterface
        public void advertIntent(String type, String params) {
            if (!isAppPage()) return;
            AdvertIntentUtils.intent(mContext, type, params);
        }

        @JavascriptInterface
        public void goYzDetailFromTeacher(String url, String title) {
            if (!isAppPage()) return;
            // Records the analytics event and the interest post before the detail page is opened.
            JAnalyticsUtil.teacher_list_recommand(title);
            RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_05, url);
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, url);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // For the two image types, getExtra returns the image's URL, which is what gets
        // downloaded.
        final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            Dialog.showSelectDialog(mContext, "确认保存图片吗?", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    requestPermission(new OnPermissionListener() {
                        @Override
                        public void hasPermission() {
                            DownPicUtil.downPic(hitTestResult.getExtra(), new DownPicUtil.DownFinishListener() {
                                @Override
                                public void getDownPath(String s) {
                                    showToast("下载完成");
                                    //把图片插入到系统图库
                                    try {
                                        // The current time in milliseconds is used as the gallery
                                        // title, so repeated saves get distinct titles.
                                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s,
                                                System.currentTimeMillis() + "", null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    //通知图库更新
                                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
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
        // Returns true for every long press, image or not, which marks it as consumed.
        return true;
    }

    @Override
    public boolean openApplicationSettings(int requestCode) {
        // Any Throwable from building or launching the settings screen yields false instead of
        // crashing, so the caller can tell that the screen did not open.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mContext.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Does not download inside the app. The URL is handed to any activity that can view it, and if
     * none exists the error is only logged.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!(url.startsWith("http") || url.startsWith("https"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page that starts loading, including pages reached through links, so
            // the bridge check follows the page actually being shown. The field is volatile
            // because it is written here and read on the bridge thread.
            pageUrl = url;
        }
    }
}
