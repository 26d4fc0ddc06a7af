/*
 * Loads the notes HTML for a class and shows it in a WebView, and lets the user save a
 * long-pressed image to the device gallery. The class id, the "code" extra and the module name
 * come from the launching Bundle. The WebView is configured before the request is sent because the
 * response handler writes the HTML straight into it. A long press on an image asks for
 * confirmation, then for storage permission, then downloads the image and registers it with the
 * media store. The class also holds a script that routes image clicks to
 * window.imagelistener.openImage, an extractor of image URLs from HTML, and a JavaScript bridge
 * that opens BigImageActivity.
 */
package com.pelrolio.mediacomponent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaNoteEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaPackageVipSunmmaryEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会员班课笔记
 */

public class MediaPackageVipNoteActivity extends BaseActivity {
    private WebView mWebView;
    private String moduleName;
    private String classId;
    /**
     * Sent as the request's type field, alongside classId as the video id.
     */
    private String code;
    /**
     * Page script that gives every img element an onclick handler; each handler passes that
     * image's src to openImage, which calls the Java object exposed to the page under the name
     * imagelistener.
     */
    final String clickImgJs = "function imgClick(){ \n" +
            "\t var imgs=document.getElementsByTagName('img');\n" +
            " \t for(var i = 0; i<imgs.length; i++){\n" +
            "\t\t   (function (i){ \n" +
            "\t\t\t\timgs[i].onclick = function () { \n" +
            "\t\t\t\t\topenImage( imgs[i].src ); \n" +
            "\t\t\t\t}\n" +
            "\t\t   })(i);//立即执行匿名函数，传递下标i(实参)\n" +
            "\t}\n" +
            " }\n" +
            "  imgClick();\n" +
            " function openImage(src){\n" +
            "\t console.info(src)\n" +
            "\t window.imagelistener.openImage(src);\n" +
            "}";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            classId = extras.getString("class_id");
            code = extras.getString("code");
            moduleName = extras.getString("module_name");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_package_vip_note;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.note_webview);
    }

    @Override
    protected void initViewsAndEvents() {
        // WebView setup runs first so that mWebView is non-null when the request callback loads
        // the notes.
        initWebView();
        initData();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        setTitle(moduleName);
        mWebView = (WebView) findViewById(R.id.note_webview);
        //设置WebView属性，能够执行Javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置webview滚动条的显示模式
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Matches the UTF-8 encoding passed to loadDataWithBaseURL when the notes are shown.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //webview不使用缓存，默认使用缓存加载
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebView支持多窗口模式
        mWebView.getSettings().setSupportMultipleWindows(true);
        // A wide viewport together with overview mode lets the page lay out at its declared width
        // and then zoom out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setLoadsImagesAutomatically(true);

        // Pinch zoom is enabled and the on-screen zoom buttons are shown as well.
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(true);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {// 长按页面
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                // Only image hits start the save flow; for these two hit types getExtra returns
                // the image URL, which is what gets downloaded.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Dialog.showSelectDialog(MediaPackageVipNoteActivity.this, "确认保存图片吗?", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // Storage permission is requested only after the user confirms, and
                            // the download starts only once that permission is held.
                            requestPermission(new OnPermissionListener() {
                                @Override
                                public void hasPermission() {
                                    DownPicUtil.downPic(hitTestResult.getExtra(), new DownPicUtil.DownFinishListener() {
                                        @Override
                                        public void getDownPath(String s) {
                                            showToast("下载完成");
                                            try {
                                                // The downloaded file at path s is copied into the
                                                // media store with the current time in milliseconds
                                                // as its title; a missing file is only logged.
                                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s, System.currentTimeMillis() + "", null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //通知相册更新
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
                // Returning true consumes every long press, image or not, so the WebView's own
                // long-press handling does not run.
                return true;
            }
        });
    }

    /**
     * 网络请求
     */
    private void initData() {
        RequestMediaPackageVipSunmmaryEntity mRequestMediaPackageVipSunmmaryEntity = new RequestMediaPackageVipSunmmaryEntity();
        // The summary request entity is reused for notes: classId goes in as the video id and code
        // as the type.
        mRequestMediaPackageVipSunmmaryEntity.setVideoId(classId);
        mRequestMediaPackageVipSunmmaryEntity.setType(code);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/get/notes")
                .params("data", GsonUtils.getJson(mRequestMediaPackageVipSunmmaryEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaNoteEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaNoteEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaNoteEntity> result) {
                        // A null result gets the generic error toast; a non-success code or null
                        // data falls through silently, and empty notes show a toast built from the
                        // module name.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                                if (!TextUtils.isEmpty(result.getData().getNotes())) {
                                    String notes = result.getData().getNotes();
                                    // With a null base URL, relative links and image paths in the
                                    // notes have no server to resolve against, so the HTML is
                                    // shown exactly as given.
                                    mWebView.loadDataWithBaseURL(null, notes, "text/html", "UTF-8", null);
                                } else {
                                    Toast.makeText(mContext, "暂无" + moduleName, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 获取网页链接中的图片地址
     *
     * @param htmlCode <font size="10" color="red">该段HTML代码中含有图片地址</font><br />
     *                 <img alt="" src="20140606/1757693.jpg" style="width: 560px; height: 371px;" /><br />
     *                 <br />
     *                 <font size="5" color="blue">该段longHTML代码中不含有图片地址</font>
     * @return 图片地址数组
     */
    private String[] getImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<String>();
        // Matches each img tag, capturing an optional opening quote in group 1 and the src value
        // in group 2; the value ends at a listed image extension or at a word boundary.
        String bstr = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(bstr, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // Without a quote the value is cut at the first whitespace, so src=a.jpg alt=x gives
            // a.jpg; a quoted value is kept whole, spaces included.
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        // Returns null rather than an empty array when no image is found, so callers must check
        // for null as openImage does.
        if (imageSrcList.size() == 0) {
            return null;
        }
        return imageSrcList.toArray(new String[imageSrcList.size()]);
    }

    private class JavaScriptinterface {
        Context context;
        String[] imgArr;

        private JavaScriptinterface(Context c, String[] imgs) {
            this.context = c;
            imgArr = imgs;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // Nothing opens when the list is null or empty or the clicked URL is empty; otherwise
            // both the clicked URL and the whole list are passed to BigImageActivity.
            if (imgArr != null && imgArr.length > 0 && !TextUtils.isEmpty(img)) {
                Bundle bundle = new Bundle();
                bundle.putString("image", img);
                bundle.putStringArray("imageArr", imgArr);
                readyGo(BigImageActivity.class, bundle);
            }
        }
    }
}
