/*
 * Shows one image full screen by loading its URL into a WebView with zoom and overview fitting,
 * titled from the "title" extra. A long press asks for confirmation, then for the storage write
 * permission, then downloads the image through DownPicUtil. The finished file is inserted into the
 * media store and announced with a media-scan broadcast. The event bus, network and transition
 * hooks are left empty.
 */
package com.pelrolio.minecomponent.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.io.FileNotFoundException;

/**
 *@description：查看单张大图
 */
@RouteNode(path = "/BigImageSingle", desc = "查看单张大图")
public class BigImageSingleActivity extends BaseActivity {

    /**
     * Read from the "title" extra; may be null.
     */
    private String title;
    /**
     * Read from the "imageUrl" extra and used both to display and to download the image.
     */
    private String imageUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        imageUrl = extras.getString("imageUrl");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_big_image_single;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Not subscribed to the event bus, so onEventComming receives nothing.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // 详情 (details) is passed to StrUtil.isEmptyResultString as the second argument, with the
        // extra title as the first.
        setTitle(StrUtil.isEmptyResultString(title, "详情"));

        WebView webview = findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        // Wide viewport and overview mode make the page open scaled to the screen width, and the
        // zoom settings let the user enlarge it.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.loadUrl(imageUrl);

        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Dialog.showSelectDialog(BigImageSingleActivity.this, "确认保存图片吗?", new Dialog.DialogClickListener() {

                    @Override
                    public void confirm() {
                        // The download starts only after WRITE_EXTERNAL_STORAGE is held; pressing
                        // cancel in the dialog does nothing.
                        requestPermission(new OnPermissionListener() {
                                    @Override
                                    public void hasPermission() {
                                        DownPicUtil.downPic(imageUrl, new DownPicUtil.DownFinishListener() {
                                            //下载完成后的回调
                                            @Override
                                            public void getDownPath(String s) {
                                                // s is the local path of the downloaded file; the
                                                // toast appears before the gallery insert.
                                                showToast("下载完成");
                                                try {
                                                    // The title is the current time in milliseconds. A
                                                    // FileNotFoundException is only printed, and the
                                                    // scan broadcast is still sent.
                                                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s, System.currentTimeMillis() + "", null);
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                                Uri uri = Uri.fromFile(new File(s));
                                                // Asks the media scanner to index the saved file.
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                            }
                                        });
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Returning true consumes the long press so the WebView does not also handle it.
                return true;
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
        // No custom transition is used, and toggleOverridePendingTransition returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
