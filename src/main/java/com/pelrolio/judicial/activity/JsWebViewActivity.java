/*
 * Hosts a web page in a JavaScript-enabled ProgressWebView and gives that page native actions
 * through a bridge object named "android". The intent extras supply the start URL, the title and a
 * toolbar flag. Setup then loads the URL, keeps http links inside the view, and hands other
 * schemes and downloads to the system. The page client records each started page in pageUrl, and
 * every bridge method checks it through isAppPage before acting. The toolbar's right buttons are
 * shown only by bridge calls and are hidden again before each navigation.
 */
package com.pelrolio.judicial.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.JumpToBrowserUtils;
import com.pelrolio.app.utils.JumpToTianMaoUtils;
import com.pelrolio.app.utils.PhoneUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.io.FileNotFoundException;

@RouteNode(path = "/MyWebViewActivity", desc = "可以购买商品的webview")
public class JsWebViewActivity extends BaseShareActivity {

    /**
     * Extras keys read in getBundleExtras; callers put the page title, start URL and toolbar flag
     * under these names.
     */
    public static String TITLE = "title";

    public static String URL = "url";

    public static String SHOW_TOOLBAR = "show_toolbar";

    private ProgressWebView mWebView;

    private String title;

    private String url;

    /** The page the web view is on, once one has started loading. */
    private volatile String pageUrl;

    private boolean showToolbar = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TITLE);
        url = extras.getString(URL);
        // A missing flag means the toolbar is shown.
        showToolbar = extras.getBoolean(SHOW_TOOLBAR, true);
        // Runs on the start URL before initViewsAndEvents loads it; that method reads url and
        // showToolbar, so these fields must be filled first.
        MyCookieStore.addCookieToUrl(mContext, url);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_webview;
    }


    @Override
    protected void initViewsAndEvents() {

        // When shown, the toolbar also gets a bottom divider; when hidden, GONE makes it take no
        // layout space.
        if (showToolbar) {
            mToolbar.setVisibility(View.VISIBLE);
            showBottomLine(true);
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        mWebView = findViewById(R.id.my_webview);
        // JavaScript must be on for the page scripts and for the "android" bridge added below to
        // work at all.
        mWebView.getSettings().setJavaScriptEnabled(true);
//      硬件加速开启
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load go to the network, so a page never comes from a stored
        // copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        // A wide viewport with overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);//加载图片

        // Downloads are not saved here; the listener passes the file URL to another app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Each @JavascriptInterface method of the bridge object becomes callable from page scripts
        // as window.android.
        mWebView.addJavascriptInterface(new JavaScriptinterface(mContext), "android"); // android为JS里面的名字
        // The title the page reports replaces the toolbar title set from the extras below.
        mWebView.setReceivedTitleListener(new ProgressWebView.ReceivedTitleListener() {
            @Override
            public void receivedTitle(String mTitle) {
                setTitle(mTitle);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Right-hand buttons belong to the page being left, so they are hidden first; the
                // new page must ask for them again through the bridge.
                clearRightBtn();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page start, including redirects and back steps, so isAppPage sees
                // the page currently calling the bridge. It is written on the UI thread and read
                // from bridge calls on another thread, which is why the field is volatile.
                pageUrl = url;
            }
        });
        // The extras title is shown until the page reports its own through the title listener
        // above.
        setTitle(StrUtil.isEmptyResultString(title));

        mWebView.loadUrl(url);

        // Only image hits offer saving. Returning true for every long press consumes the event, so
        // the web view's own long-press handling never runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Final so the nested callbacks can still read the hit result after the dialog and
                // the permission request finish.
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Dialog.showSelectDialog(JsWebViewActivity.this, "确认保存图片吗?", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // The download starts only after storage write permission is granted.
                            requestPermission(new OnPermissionListener() {
                                @Override
                                public void hasPermission() {
                                    // For image hit types, getExtra holds the image URL, which is
                                    // what gets downloaded.
                                    DownPicUtil.downPic(hitTestResult.getExtra(), new DownPicUtil.DownFinishListener() {
                                        @Override
                                        public void getDownPath(String s) {
                                            showToast("下载完成");
//                                        通知图库更新
                                            String path = s;
                                            try {
                                                // Adds the saved file to the media store, titled
                                                // with the current time in milliseconds. A missing
                                                // file is only logged, and the scan broadcast below
                                                // is still sent.
                                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, System.currentTimeMillis() + "", null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            // Asks the media scanner to index the saved file so it
                                            // appears in the gallery.
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.fromFile(new File(path))));
                                        }
                                    });
                                }
                            }, "android.permission.WRITE_EXTERNAL_STORAGE");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                return true;
            }
        });
        findViewById(R.id.ib_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the hardware back key: step back through web history while there is
                // any, otherwise close the activity.
                if (mWebView.canGoBack()) {
                    clearRightBtn();
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        // The buy button appears only when the start URL contains the VIP page path. The match is
        // on the launch URL, not on later pages, and the click only shows a toast.
        if (url.contains("hdapp/static/page/vip.html")) {
            Button button = findViewById(R.id.btn_tk_buy);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShortToast(mContext, "立即购买");
                }
            });
        }

    }

    //监听点击事件,判断是点了"后退"按钮,还是"回退"按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是"回退"按钮,并且当前页面可以"后退",则执行网页后退的动作;否则执行旧堆栈里的动作
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // Buttons are cleared as on any navigation. With no history, the key goes to the base
            // handling instead.
            clearRightBtn();
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*清除标题栏内的“添加群”和“分享”按钮*/
    private void clearRightBtn() {
        // Both buttons use GONE rather than INVISIBLE, so the title bar reflows without them.
        if (rightBtn2.getVisibility() == View.VISIBLE) {
            rightBtn2.setVisibility(View.GONE);
        }
        if (rightBtn.getVisibility() == View.VISIBLE) {
            rightBtn.setVisibility(View.GONE);
        }

    }


    /**
     * kogUrl is a path relative to HttpClient.BASE_URL; the shared link is BASE_URL followed by
     * kogUrl. The share type picked in the dialog is passed through unchanged.
     */
    private void showShareDialog(final String kogUrl, final String title) {
        Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
            @Override
            public void share(String weixinType) {
                shareH5ForPlatform360(weixinType, HttpClient.BASE_URL + kogUrl, title, "法考网络学习，就选厚大在线");
            }
        });
    }


    /**
     * Loading and error placeholders cover the web view itself.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.my_webview);
    }

    /**
     * Page scripts call these methods on the web view's background bridge thread, not the UI
     * thread. That is why the methods that touch views or navigation post their work through
     * runOnUiThread.
     */
    private class JavaScriptinterface {

        Context context;

        private JavaScriptinterface(Context context) {
            this.context = context;
        }

        /** The bridge serves only the app's own pages, not a third-party page reached from them. */
        private boolean isAppPage() {
            // Before any page has started, pageUrl is null and the start URL is checked in its
            // place. The start URL is always passed as the second argument.
            return HttpClient.isAppPage(pageUrl == null ? url : pageUrl, url);
        }

        /**
         * @param url
         * @noinspection unused
         */
        @JavascriptInterface
        public void JumpToTianmao(String url) {
            if (!isAppPage()) return;
            JumpToTianMaoUtils.totaoBao(mContext, "-1", url);
        }

        /**
         * js调用拨打电话
         *
         * @param tel
         * @noinspection unused
         */
        @JavascriptInterface
        public void callTel(String tel) {
            if (!isAppPage()) return;
            PhoneUtil.callTel(mContext, tel);
        }

        /**
         * js打开系统浏览器
         *
         * @param url .
         */
        @JavascriptInterface
        public void openSystemBrowser(String url) {
            if (!isAppPage()) return;
            JumpToBrowserUtils.Jump(mContext, url);
        }

        /**
         * 关闭本界面
         *
         * @noinspection unused
         */
        @JavascriptInterface
        public void closePage() {
            if (!isAppPage()) return;
            // Uses the same back-or-finish rule as the toolbar button, posted to the UI thread
            // because web view calls and finish must run there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        clearRightBtn();
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        /**
         * 跳转到意见反馈界面
         *
         * @noinspection unused
         */
        @JavascriptInterface
        public void postMessage() {
            if (!isAppPage()) return;
            // A user with an empty user id is sent to login instead of the feedback screen.
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2()))
                VerificationUtil.login(mContext);
            else
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineFeedbackActivity", null);

        }

        /**
         * 由360集锦跳转到商品的详情
         *
         * @param productType
         * @param productId
         */
        @JavascriptInterface
        public void goDetail(String productType, String productId) {
            if (!isAppPage()) return;
            Bundle bundle = new Bundle();
            bundle.putString("productType", productType);
            bundle.putString("productId", productId);
            // Product type and id go unchanged as bundle strings to the store details route.
            UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
        }

        /**
         * h5带参数进入视屏列表
         */
        @JavascriptInterface
        public void go360Player(String classId) {
            if (!isAppPage()) return;
            // An empty or null class id shows an error toast and opens nothing.
            if (TextUtils.isEmpty(classId)) {
                showToast("参数错误");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer360", bundle);
            }

        }

        /**
         * 打开新的WebView
         */
        @JavascriptInterface
        public void startNewWebView(final String url) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page supplies only a path, which is joined to HttpClient.BASE_URL before
                    // it is opened.
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, HttpClient.BASE_URL + url);
                }
            });
        }

        /**
         * 排班直播间右上角的加群
         */
        @JavascriptInterface
        public void show360GroupIcon() {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows and wires the second right button. clearRightBtn hides it on the next
                    // navigation, so the page must call this again after each load.
                    rightBtn2.setVisibility(View.VISIBLE);
                    rightBtn2.setImageDrawable(getResources().getDrawable(R.mipmap.add_group_black));
                    rightBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_360_ADD_GROUP);
                        }
                    });
                }
            });

        }

        /**
         * 显示分享的按钮
         */
        @JavascriptInterface
        public void showShareIcon(final String kogUrl, final String title) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // kogUrl and title are captured now and used only when the button is tapped.
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.media_share1));
                    rightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShareDialog(kogUrl, title);
                        }
                    });
                }
            });
        }

        /**
         * 打开微信小程序
         *
         * @param id (eg:"gh_xxxxxxxxxxxx")
         */
        @JavascriptInterface
        public void startApplet(final String id) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes no page path, unlike startAppletPage below.
                    WeChatUtil.Applet(mContext, id, null);
                }
            });
        }

        /**
         * 打开微信小程序的指定页面
         *
         * @param id   (eg:"gh_xxxxxxxxxxxx")
         * @param path 小程序页面路径
         */
        @JavascriptInterface
        public void startAppletPage(final String id, final String path) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeChatUtil.Applet(mContext, id, path);
                }
            });
        }

        /**
         * 打开微信客服
         *
         * @param coprId (eg:"YOUR_CORP_ID")
         * @param kfUrl  (eg:"https://kf.example/kfid/YOUR_KF_ID")
         */
        @JavascriptInterface
        public void startWxCustomerService(final String coprId, final String kfUrl) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeChatUtil.CustomerService(mContext, coprId, kfUrl);
                }
            });
        }

        /**
         * 360的H5通过js来控制返回按钮
         */
        @JavascriptInterface
        public void goBack() {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike closePage, this does nothing when there is no history, and it leaves
                    // the right buttons as they are.
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                }
            });
        }

        /**
         * 活动详情，构建一个新的跳转的url，给h5使用
         *
         * @param mode   跳转类型
         * @param url    目标url
         * @noinspection unused
         */
        @JavascriptInterface
        public void advertIntent(final String mode, final String url) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both mode and target come straight from the page and reach AdvertIntentUtils
                    // unchanged.
                    AdvertIntentUtils.intent(mContext, mode, url);
                }
            });
        }

        /**
         * h5的素材，对应荐证详情的跳转
         */
        @JavascriptInterface
        public void goYzDetailFromTeacher(final String mode, final String title) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Records the tap for analytics and posts the interest before navigating. mode
                    // is both the interest key and the navigation target.
                    JAnalyticsUtil.teacher_list_recommand(title);
                    RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.IDX_04, mode);
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, mode);
                }
            });
        }

        /**
         * 免费获客的banner的js跳转
         */
        @JavascriptInterface
        public void goYzDetailFromRule(final String type, final String mode, final String title, final String imageUrl) {
            if (!isAppPage()) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // type picks the kind of navigation and mode its target; title and image URL
                    // are only logged.
                    JAnalyticsUtil.guoer_rule_banner(title, imageUrl);
                    AdvertIntentUtils.intent(mContext, type, mode);
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed after the base teardown to release it. The null check covers
        // the case where the activity ends before the view was found.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus binding is requested; the event and network callbacks below are left empty.
        return false;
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // No custom transition mode is given, and the toggle below is off.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url,
                                    String userAgent,
                                    String contentDisposition,
                                    String mimetype,
                                    long contentLength) {
            // The download URL is opened by whichever app handles it; if none exists, the error is
            // only logged and nothing is downloaded.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
