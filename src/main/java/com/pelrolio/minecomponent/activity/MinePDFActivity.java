/*
 * Shows a PDF in a PDFView, either from a local file or, for an http/https path, after downloading
 * it with OkDownload into a private folder. initViewsAndEvents sets up the view, the share button,
 * the collect button and the PDF in that order, and these steps read the fields that
 * getBundleExtras fills from the intent. A finished download replaces path with the local file
 * path, so later sharing and loading work on a file. Toggling the collect button updates the
 * entity, calls PdfCollectUtil and posts the entity as JSON on EventBus with code 468.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.PdfCollectParamsEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.PdfCollectUtil;
import com.pelrolio.app.utils.md5Util;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.minecomponent.R;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@RouteNode(path = "/ReadPdf", desc = "查看pdf")
public class MinePDFActivity extends BaseActivity implements OnPageChangeListener {
    /**
     * Intent extra keys read in getBundleExtras; a "title" extra is also read, used as the
     * download file name.
     */
    public static String PATH = "path";
    public static String IS_PG = "isPg";
    public static String COLLECT_PARAMS = "collect_params";
    private boolean isPg = false;
    private String path;
    private String downloadTitle;

    private PDFView pdfView;
    /**
     * Holds the last page index passed to onPageChanged.
     */
    private long pageNumber = 0;

    private PdfCollectParamsEntity collectEntity;
    private boolean isCollect;
    /**
     * Set to the remote URL only when a new download is registered; it stays null for local files
     * and for reused finished downloads, so onDestroy then skips unregistering.
     */
    private String downloadTag;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initShare();
        // initCollect depends on collectEntity and initPdf on path, both set from the extras.
        initCollect();
        initPdf();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // path must be non-null, because initShare's click handler and initPdf call startsWith on
        // it.
        path = extras.getString(PATH);
        isPg = extras.getBoolean(IS_PG);
        downloadTitle = extras.getString("title");
        // If the JSON fails to parse or yields null, the exception is only printed and
        // collectEntity stays null, so initCollect hides the collect button.
        try {
            String collectParamsJosn = extras.getString(COLLECT_PARAMS);
            if (!TextUtils.isEmpty(collectParamsJosn)) {
                collectEntity = (PdfCollectParamsEntity) GsonUtils.getResultObject(collectParamsJosn,
                        PdfCollectParamsEntity.class);
                isCollect = collectEntity.isCollect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = "path:" + path;
    }

    private void initView() {
        pdfView = findViewById(R.id.pdfView);
        setTitle(isPg ? "批改报告" : "详情");
        showBottomLine(true);
    }

    private void initShare() {
        rightBtn2.setVisibility(View.VISIBLE);
        rightBtn2.setImageDrawable(getResources().getDrawable(R.mipmap.media_share1));
        rightBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share only runs when isFastDoubleShake returns true.
                if (isFastDoubleShake()) {
                    // A path still holding a URL means the download has not finished, so there is
                    // no local file to share yet.
                    if (path.startsWith("http://") || path.startsWith("https://")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext,
                                AppUtils.getAppPackageName() + ".fileprovider", new File(path)));
                        //产生临时读写权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                    }
                    intent.setType("application/pdf");
                    startActivity(intent);
                }
            }
        });
    }

    private void initCollect() {
        if (collectEntity != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageResource(isCollect ? R.mipmap.mine_pdf_collect : R.mipmap.mine_pdf_uncollect);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastDoubleShake()) {
                        JAnalyticsUtil.data_collect(null);
                        // The local flag and icon change first. The server call and the event then
                        // carry the new state, not the old one.
                        isCollect = !isCollect;
                        collectEntity.setCollect(isCollect);
                        rightBtn.setImageResource(isCollect ? R.mipmap.mine_pdf_collect : R.mipmap.mine_pdf_uncollect);
                        PdfCollectUtil.collectOrCancel(mContext, isCollect, collectEntity.getType(), collectEntity.getMaterialId());
                        EventBus.getDefault().post(new EventCenter<>(468,
                                GsonUtils.getJson(collectEntity)));
                    }
                }
            });
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    private void initPdf() {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // Reloads saved download tasks from the database, so a URL downloaded in an earlier
            // session can be found by its tag (the URL itself).
            OkDownload.restore(DownloadManager.getInstance().getAll());
            if (OkDownload.getInstance().hasTask(path)) {
                Progress progress = OkDownload.getInstance().getTask(path).progress;
                // A finished task is reused only if its file still exists. Otherwise the task is
                // removed (true also deletes its file) and the download starts again.
                if (progress.status == Progress.FINISH && FileUtils.isFileExists(progress.filePath)) {
                    path = progress.filePath;
                    loadPdf();
                    return;
                } else {
                    OkDownload.getInstance().getTask(path).remove(true);
                }
            }
            downloadTag = path;
            GetRequest<File> request = OkGo.get(path);
            // The file name is the title, or the MD5 of the URL if there is no title, plus the
            // URL's extension. For example, title "Week 3" and ".../report.pdf" give "Week 3.pdf".
            // A URL with no extension gives a name ending in "." that pathCanUse rejects.
            OkDownload.request(path, request)
                    .fileName((TextUtils.isEmpty(downloadTitle) ? md5Util.MD5(path) : downloadTitle)
                            + "." + MimeTypeMap.getFileExtensionFromUrl(path))
                    .folder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_HD))
                    .save()
                    .register(new DownloadListener(path) {
                        @Override
                        public void onStart(Progress progress) {
                            showDialogLoading();
                        }

                        @Override
                        public void onProgress(Progress progress) {

                        }

                        @Override
                        public void onError(Progress progress) {
                            hideDialogLoading();
                            showToast("出错了~~");
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            hideDialogLoading();
                            // Swapping path to the local file also makes the share button usable.
                            path = progress.filePath;
                            loadPdf();
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    })
                    .start();
        } else {
            loadPdf();
        }
    }

    @Override
    protected void onDestroy() {
        // The anonymous listener holds a reference to this activity, so it is unregistered to stop
        // callbacks after the activity is gone. The download task itself is left in OkDownload.
        if (downloadTag != null && OkDownload.getInstance().hasTask(downloadTag)) {
            OkDownload.getInstance().getTask(downloadTag).unRegister(downloadTag);
        }
        super.onDestroy();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    private void loadPdf() {
        // A path that does not end in pdf/PDF is silently not shown, with no message.
        if (pathCanUse()) {
            // Posted to the UI thread so the view is touched on the main thread whichever thread
            // called loadPdf.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pdfView.fromFile(new File(path))
                            .enableSwipe(true) // allows to block changing pages using swipe
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(MinePDFActivity.this))
                            .spacing(10) // in dp
                            .load();
                }
            });

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_pdf;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class shows its loading state over the PDF view.
        return pdfView;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private boolean pathCanUse() {
        // Only an all-lowercase or all-uppercase ending matches, so "file.Pdf" is rejected. No dot
        // is required, so a path ending in "mypdf" passes.
        return path.endsWith("pdf") || path.endsWith("PDF");
    }
}
