/*
 * Shows one course-material item, either as a PDF or as HTML in a web view, and lets the user
 * share the PDF link or save images from the HTML. The request JSON from the launch extras is
 * parsed into an entry, and initData shows a loading state and asks the presenter for the item.
 * The presenter answers through the view field, which picks PDF over HTML over an empty state.
 * PDFs are cached in a pdfFile folder by the last segment of their URL and downloaded only when
 * missing. A touch listener on the web view tells taps from long presses: tapping an image opens
 * it full screen, and a long press offers to save it.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.listener.DownLoadCallback;
import com.pelrolio.communitycomponent.presenter.VipTaskInformationPresenter;
import com.pelrolio.communitycomponent.presenter.VipTaskInformationPresenterImpl;
import com.pelrolio.communitycomponent.util.DownLoadUtils;
import com.pelrolio.communitycomponent.view.VipTaskInformationActivityView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.FileUtil;
import com.pelrolio.library.utils.HtmlUtils;
import com.pelrolio.library.widgets.Dialog;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 课程资料
 */

public class TkVipTaskInformationActivity extends BaseShareActivity implements View.OnClickListener {

    /**
     * Extra keys the launcher must use. requestJson is parsed into the request entry, and
     * shareTitle is reused when sharing.
     */
    public static final String SHARE_TITLE = "sharetitle";
    private ProgressWebView mWebView;
    private PDFView pdfView;
    private String requestJson = "";
    private String shareTitle = "";
    public static final String REQUEST_JSON = "requestJson";
    public static final int PERMISSION_CODE = 1001;
    private VipTaskInformationPresenter presenter;
    private VipTaskInformationEntry vipTaskInformationEntry;
    private String pdfUrl;
    /**
     * Last sampled touch position, used to measure movement between move events.
     */
    private Point lastPoint = new Point();
    /**
     * Set when a tap has been handled as an image open. It is returned from the touch listener, so
     * the web view does not also get that event.
     */
    private boolean isClick;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If requestJson is missing or empty, vipTaskInformationEntry stays null and that null is
        // what the presenter is asked with.
        requestJson = extras.getString(REQUEST_JSON);
        shareTitle = extras.getString(SHARE_TITLE);
        if (!TextUtils.isEmpty(requestJson))
            vipTaskInformationEntry = GsonUtils.getResultObject(requestJson, VipTaskInformationEntry.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_vip_task_information2;
    }

    @Override
    protected View getLoadingTargetView() {
        // The PDF view is handed to the base class as the area that loading, error and empty
        // states cover.
        return findViewById(R.id.vip_task_information_pdfView);
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("详情");
        mWebView = (ProgressWebView) findViewById(R.id.vip_task_information_webView);
        pdfView = (PDFView) findViewById(R.id.vip_task_information_pdfView);
        rightBtn.setImageResource(R.mipmap.tk_icon_share);
        rightBtn.setOnClickListener(this);
        // The view callback is a field initializer, so it already exists here. The presenter must
        // be created before initData, which uses it straight away.
        if (presenter == null)
            presenter = new VipTaskInformationPresenterImpl(mContext, view);
        initWebView();
        initData();
        initWebViewClick();
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDisplayZoomControls(false);
        // Later calls override earlier ones on the same settings, so zoom and built-in zoom
        // controls end up enabled while the on-screen zoom buttons stay hidden.
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Initial scale of 100 starts the page at 100 percent instead of letting the web view pick
        // a scale.
        mWebView.setInitialScale(100);
    }

    /**
     * Touch gesture flags, reset on each ACTION_DOWN and read by the delayed long-press check.
     */
    private boolean isLongClick;
    private boolean isMove;
    private boolean isUp;

    @SuppressLint("ClickableViewAccessibility")
    private void initWebViewClick() {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // performClick is called on every event so accessibility click handling still
                // fires even though touches are handled here.
                v.performClick();
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN");
                        isLongClick = false;
                        isClick = false;
                        isMove = false;
                        isUp = false;
                        lastPoint = new Point((int) e.getX(), (int) e.getY());
                        // long press on an image offers to save it
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isClick && !isMove && !isUp) {
                                    saveImage();
                                }
                                isLongClick = true;
                            }
                        }, 800);
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("ACTION_UP");
                        // Moves, long presses and multi-finger gestures are not taps. The result
                        // is returned early, so the web view keeps scrolling and zooming normally.
                        if (isMove || isLongClick || e.getPointerCount() > 1) {
                            return isClick;
                        }
                        final WebView.HitTestResult wr = mWebView.getHitTestResult();
                        // Only plain images and images inside links count as tappable. For both,
                        // getExtra gives the image URL passed to the full-screen route.
                        if (wr.getType() == WebView.HitTestResult.IMAGE_TYPE || wr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            String imageUrl = wr.getExtra();
                            Bundle bundle = new Bundle();
                            bundle.putString("imageUrl", imageUrl);
                            UIRouter.getInstance().openUri(mContext, "DDComp://mine/BigImageSingle", bundle);
                            isClick = true;
                        }
                        isUp = true;
                        break;
                    // A second finger going down marks the gesture as a move, so pinch zoom never
                    // opens or saves an image.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (lastPoint == null) {
                            lastPoint = new Point((int) e.getX(), (int) e.getY());
                        } else {
                            double distance = get2PointDistance(e);
                            lastPoint.x = (int) e.getX();
                            lastPoint.y = (int) e.getY();
                            System.out.println("distance : " + distance);
                            // Any step over 0.5 px from the last sample counts as a move. For
                            // example, lastPoint (100,100) and an event at (100.4,100) gives 0.4
                            // and is ignored, while (101,100) gives 1.0 and sets isMove.
                            if (distance > 0.5) {
                                isMove = true;
                                System.out.println("ACTION_MOVE");
                            }
                        }
                        break;
                    default:
                        break;
                }
                return isClick;
            }
        });
    }


    private void saveImage() {
        // The hit test is taken when the long press fires, so it reflects what lies under the
        // finger at that moment.
        WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            Dialog.showSelectDialog(this, "确认保存图片吗?",
                    new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            DownPicUtil.downPic(hitTestResult.getExtra(), new DownPicUtil.DownFinishListener() {
                                @Override
                                public void getDownPath(String s) {
                                    Toast.makeText(mContext, "下载完成", Toast.LENGTH_LONG).show();
                                    try {
                                        // The image is inserted into the system gallery with the
                                        // current time in milliseconds as its title. If the file
                                        // is missing, the stack trace is printed and the scan
                                        // broadcast is still sent.
                                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s, System.currentTimeMillis() + "", null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    /**
     * 2点间的距离
     */
    private double get2PointDistance(MotionEvent e) {
        // Euclidean distance between the event and lastPoint. For example, dx 3 and dy 4 give
        // sqrt(9+16) = 5.
        double distance = Math.pow(
                (Math.pow(((double) e.getX() - (double) lastPoint.x), 2)
                        + Math.pow(((double) e.getY() - (double) lastPoint.y), 2)
                ), 0.5);
        return distance;
    }

    private void initData() {
        // Shown again on each retry, because the error and empty handlers call initData.
        showLoading("", true);
        presenter.getInformation(vipTaskInformationEntry);
    }

    private void download(String url, String fileName) {
        // The target folder is the same pdfFile folder that loadTaskInformation checks. A file
        // written here is found as cached on later loads.
        DownLoadUtils.downloadFile(mContext, url, fileName, FileUtil.getFile(mContext, "/pdfFile").getAbsolutePath(), new DownLoadCallback<File>() {
            @Override
            public void onSuccess(final File file) {
                // The callbacks switch to the UI thread with runOnUiThread before touching views,
                // whatever thread DownLoadUtils calls them on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPdf(file);
                    }
                });
            }

            @Override
            public void onFiled(Exception e, final File file) {
                if (file != null && file.exists()) {
                    // A partial file is deleted on failure. Otherwise the exists check in
                    // loadTaskInformation would treat it as a complete cached PDF next time.
                    file.delete();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toggleShowError(true, "加载PDF失败，请点击重试",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initData();
                                    }
                                });
                    }
                });
            }

            @Override
            public void onProgress(Pair pair) {

            }
        });
    }

    private VipTaskInformationActivityView view = new VipTaskInformationActivityView() {
        @Override
        public void loadTaskInformation(VipTaskInformationEntity entity) {
            // A PDF wins over HTML details. The share button is shown only on this branch, so
            // sharing always has a pdfUrl.
            if (!TextUtils.isEmpty(entity.getPdfFile())) {
                rightBtn.setVisibility(View.VISIBLE);
                pdfUrl = entity.getPdfFile();
                // The cache name is the text after the last slash. For example, a URL ending in
                // docs/a.pdf gives a.pdf, so two URLs with the same last segment share one cache
                // file.
                String fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
                File file = new File(FileUtil.getFile(mContext, "/pdfFile").getAbsolutePath(), fileName);
                pdfView.setVisibility(View.VISIBLE);
                if (file.exists()) {
                    showPdf(file);
                } else {
                    download(pdfUrl, fileName);
                }
            } else if (!TextUtils.isEmpty(entity.getDetails())) {
                hideLoading();
                mWebView.setVisibility(View.VISIBLE);
                // The HTML is loaded with a null base URL after HtmlUtils adjusts image sizes. The
                // web view's loading bar is left to ProgressWebView and the screen loading state
                // is hidden first.
                mWebView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(entity.getDetails()), "text/html", "UTF-8", null);
            } else {
                toggleShowEmpty(true, "暂无信息", null);
            }
        }

        @Override
        public void onfeiled(String msg) {
            // The failure message is shown as an empty state whose click retries the whole
            // request.
            toggleShowEmpty(true, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    };

    private void showPdf(File file) {
        // The check guards against a null pdfView when the download finishes and calls back.
        if (pdfView == null) return;
        hideLoading();
        pdfView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0)
                .load();
    }

    private void sharePdf() {
        Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
            @Override
            public void share(String platform) {
                // Shares the remote PDF URL, not the cached file, with the launch title and the
                // shared description string.
                shareH5ForPlatform(platform, pdfUrl, shareTitle, getString(R.string.share_des));
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only rightBtn registers this listener in this class, so any click here means share.
        sharePdf();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // Null mode, together with toggleOverridePendingTransition returning false, gives the base
        // class no custom transition for this screen.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this screen is not bound to the event bus here, and onEventComming is
        // left empty.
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
