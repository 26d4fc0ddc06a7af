/*
 * Lists book corrigenda fetched from the server and shows which correction files are already
 * downloaded. Startup first points OkDownload at the corrigendum folder and restores saved
 * download tasks, then loads the list. Each item whose download URL has a finished task is flagged
 * as downloaded, with its local path, before the list reaches the adapter. An empty list shows a
 * placeholder, any failure shows a toast, and having no network shows a retry view. The feedback
 * button opens MineErrorSuggestActivity.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.UniversalSpacingItemDecoration;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineErrorRVadapter;
import com.pelrolio.minecomponent.entity.MineErrorEntity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;

/**
 * 图书勘误列表
 */
public class MineErrorActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout bgNull;
    private MineErrorRVadapter adapter;

    /**
     * Assigned in initView and returned by getLoadingTargetView as the area where loading and
     * error views appear.
     */
    private FrameLayout frameLayout;

    /**
     * Replaced by a new client on every request.
     */
    private HttpClient client;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_error;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return frameLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The restore must finish before getErrorList. Otherwise hasTask and getTask would not see
        // tasks saved in the download database, and finished files would not be flagged.
        OkDownload.getInstance().setFolder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_CORRIGENDUM));
        OkDownload.restore(DownloadManager.getInstance().getAll());
        initView();
        initData();
    }

    private void initView() {
        this.textViewTitle.setText("图书勘误");
        rightText.setText("反馈");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_666666, null));
        rightText.setVisibility(View.VISIBLE);
        frameLayout = findViewById(R.id.mine_error_framelayout);
        recyclerView = findViewById(R.id.error_list);
        bgNull = findViewById(R.id.ll_null);

        rightText.setOnClickListener(this);
        adapter = new MineErrorRVadapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new UniversalSpacingItemDecoration(mContext, 12, 10, 12, 10));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            // Posting with zero delay defers the loading view and the request to the message
            // queue, after initViewsAndEvents has returned.
            if (frameLayout != null) {
                frameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), false);
                        getErrorList();
                    }
                }, 0);
            }
        } else {
            // Retrying only requests again if a connection now exists, and this path shows no
            // loading view.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getErrorList();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right-hand text button registers this listener.
        if (v.getId() == R.id.ib_rightTxt) {
            readyGo(MineErrorSuggestActivity.class);
        }
    }

    public void getErrorList() {
        // The TypeToken keeps the generic response type, which is erased at runtime, so the body
        // can be parsed as a list of MineErrorEntity.
        client = new HttpClient.Builder()
                .tag(BaseAppCompatActivity.TAG_LOG)
                .url("api/center/myError/anon/getMyErrorList")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineErrorEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineErrorEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineErrorEntity>> bean) {
                // The loading view is hidden first on every outcome.
                hideLoading();
                // A null response, a non-success code or null data shows a toast.
                if (bean != null && CommonUtils.isSuccess(bean.getCode()) && bean.getData() != null) {
                    if (CommonUtils.isSuccess(bean.getCode())) {
                        if (bean.getData() == null) {
                            return;
                        }
                        ArrayList<MineErrorEntity> list = bean.getData();
                        // A non-empty list shows the RecyclerView, and an empty one shows the
                        // placeholder instead.
                        if (list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            bgNull.setVisibility(View.GONE);
                            // 已下载完成的勘误文件标记为已下载
                            for (int i = 0; i < list.size(); i++) {
                                // Items with an empty URL or no task are left as they are.
                                // Example: if a task's progress status is FINISH, the item gets
                                // download=true and that task's filePath, while a paused or
                                // running task leaves the item unflagged.
                                if (!TextUtils.isEmpty(list.get(i).getDownLoadUrl()) && OkDownload.getInstance().hasTask(list.get(i).getDownLoadUrl())) {
                                    Progress progress = OkDownload.getInstance().getTask(list.get(i).getDownLoadUrl()).progress;
                                    if (progress.status == Progress.FINISH) {
                                        list.get(i).setDownload(true);
                                        list.get(i).setAbsolutePath(progress.filePath);
                                    }
                                }
                            }

                            adapter.addData(list);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            bgNull.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void showError(String msg) {
        // The retry view calls getErrorList directly, without checking the network.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getErrorList();
            }
        });
    }

    /**
     * Network changes, the event bus and custom transitions are not used here.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
