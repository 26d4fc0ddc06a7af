/*
 * Shows one library entity's downloadable PDF materials and which of them are already on disk.
 * When the fragment first becomes visible, initData asks the presenter for the list.
 * getDownloadList turns each entry into a saved OkDownload task stored under the fragment's
 * position. A background thread then matches local files by title plus ".pdf" and compares their
 * sizes with the server before handler message 1 gives everything to the adapter. someClick
 * repeats only the local matching and shows the matched files through message 2, while allClick
 * reloads the full list; opening or downloading an item is reported to the server through
 * requestDataNum.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.adapter.MineDownloadRecyclerAdapter;
import com.pelrolio.minecomponent.entity.MineRequestDataNumEntity;
import com.pelrolio.minecomponent.presenter.MineDownloadPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineDownloadPresenterImpl;
import com.pelrolio.minecomponent.view.MineDownLoadView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the adapter's callback for download and open actions, and as
 * OkDownload's all-tasks-ended listener, which init registers and onDestroyView removes.
 */
public class MinePackageDownloadDefaultFragment extends BaseFragment implements MineDownLoadView,
        MineDownloadRecyclerAdapter.AdapterDownloadListener, XExecutor.OnAllTaskEndListener {
    private HttpClient client;

    private MineDownloadPresenter presenter;
    private RecyclerView recyclerView;
    private MineDownloadRecyclerAdapter adapter;
    private File filePath;
    private String type;
    private MineLibraryEntity libraryEntity;
    private OkDownload okDownload;
    private ArrayList<MineDownloadEntity> list;
    private String classId;
    private SmartRefreshLayout refreshLayout;
    /**
     * Becomes true once a list has arrived in getDownloadList; until then setClassId only stores
     * the new id and leaves the first load to onFirstUserVisible.
     */
    private boolean isRequest=false;
    /**
     * 1 means the full list with its tasks, 2 means only files found locally; the same numbers
     * pick the handler messages.
     */
    private int dataType=1;
    /**
     * Every task writes into this folder and both scans list it, so a file counts as downloaded
     * only if it sits here under the name title + ".pdf".
     */
    private String path= MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF);
    private int position;
    /**
     * Holds the tasks of the current list under this fragment's position; getDownloadList clears
     * and refills the same downloadTasks object, so the entry always points at the latest tasks.
     */
    Map<Integer,ArrayList<DownloadTask>> map=new HashMap<>();
    ArrayList<DownloadTask>downloadTasks=new ArrayList<>();
    ArrayList<MineDownloadEntity> downloadList=new ArrayList<>();
    /**
     * Files whose size matched the server; filled only on the handler's thread by compareSize's
     * posted runnables and emptied by getDownloadList and someClick.
     */
    ArrayList<File>fileArrayList=new ArrayList<>();
    public MinePackageDownloadDefaultFragment(){

    }

    /**
     * position, type and classId travel in the arguments bundle and are read back by init;
     * libraryEntity must be non-null because its name is read here and set directly on the
     * instance.
     */
    public static MinePackageDownloadDefaultFragment getInstance(int position, String type, String classId, MineLibraryEntity libraryEntity){
        MinePackageDownloadDefaultFragment instance=new MinePackageDownloadDefaultFragment();
        instance.setName(libraryEntity.getName());
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putParcelable("MineLibraryEntity",libraryEntity);
        bundle.putString("type",type);
        bundle.putString("classId",classId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        init();
        initView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_package_download_default;
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }
    /**
     * Built with the looper of the thread that creates the fragment, so the background scans hand
     * their results to one thread that owns the views and lists.
     */
    Handler handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent by compareFile after its matches were posted; those runnables entered this
                // queue first, so fileArrayList and each entity's finished flag are complete when
                // the adapter receives them.
                case 1:
                    hideLoading();
                    if (downloadList.size()==0){
                        recyclerView.setVisibility(View.GONE);
                        toggleShowEmpty(true,"暂无资料",null);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    adapter.addList(downloadList, map, fileArrayList);
                    break;
                case 2:
                    hideLoading();
                    if (fileArrayList.size()==0){
                        recyclerView.setVisibility(View.GONE);
                        toggleShowEmpty(true,"暂无下载",null);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    adapter.setDataType(2,fileArrayList);
                    break;
            }
        }
    };

    /**
     * 初始化参数
     */
    private void init() {
        type = getArguments().getString("type");
        position = getArguments().getInt("position");
        classId = getArguments().getString("classId");
        libraryEntity = getArguments().getParcelable("MineLibraryEntity");
        SharePreferencesUtil.putPreferences("all_yet",1,mContext);
        okDownload = OkDownload.getInstance();
        // The singleton's folder is set to the same path the scans read; each task in
        // getDownloadList also names this folder itself.
        okDownload.setFolder(path);
        // onAllTaskEnd does nothing, so this registration has no visible effect beyond being
        // undone in onDestroyView.
        okDownload.addOnAllTaskEndListener(this);
    }


    private void initView() {
        refreshLayout=view.findViewById(R.id.mine_refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);  //初始化recyclerView
        adapter = new MineDownloadRecyclerAdapter(mContext,position, this, this);
        adapter.updateData(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Alpha is zero, so the decoration only adds 40 units of empty space between rows.
        int color = Color.parseColor("#00000000");
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, color, 40));
        recyclerView.setAdapter(adapter);
        // Both callbacks are empty, so pull-to-refresh and load-more start no request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Rewritten on every layout pass, not only the first one.
                SharePreferencesUtil.putPreferences("RECYCLEOK","1",mContext);
                System.out.println("刷新完成了");
            }
        });
    }


    /**
     * The presenter is created once and reused by every retry path. With a connection, the request
     * is posted to refreshLayout with zero delay so it runs after the current message; if
     * refreshLayout is still null nothing is requested. Without a connection, a tap on the error
     * view retries only when the network is back and otherwise does nothing.
     */
    private void  initData() {
        if (presenter ==null){
            presenter =new MineDownloadPresenterImpl(mContext,this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout!=null){
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        presenter.requestDownloadList(mContext, libraryEntity.getLawId(), classId,type);
                    }
                },0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.requestDownloadList(mContext, libraryEntity.getLawId(), classId,type);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry skips the connectivity check that initData makes and always shows the loading
        // view first.
        toggleShowError(true,msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                presenter.requestDownloadList(mContext,libraryEntity.getLawId(), classId,type);
            }

        });
    }


    /**
     * Before the first list has arrived the id is only stored, and it is used when
     * onFirstUserVisible triggers initData.
     */
    public void setClassId(String classId) {
        this.classId = classId;
        if (isRequest){
            initData();
        }
    }

    /**
     * 顶层切换到全部的状态
     */
    public void allClick(){
        System.out.println("点击切换了");
        initData();
        if (isAdded()){
            dataType=1;
            adapter.setDataType(dataType,map);
        }
    }
    /**
     * Clears fileArrayList first so matches do not pile up across clicks, and scans a snapshot of
     * downloadList so a later getDownloadList cannot change the loops while they run.
     */
    public void someClick(){
        if (isAdded()){
            dataType=2;
            fileArrayList.clear();
            showLoading("",true);
            System.out.println("点击切换到获取本地的视频文件了");
            final List<MineDownloadEntity> entities=new ArrayList<>(downloadList);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<File> list=FileUtils.listFilesInDir(path);

                    // The null check in the loop condition ends the scan at once when the folder
                    // cannot be listed; message 2 still follows and shows "暂无下载".
                    for (int i1=0;list!=null && i1<entities.size();i1++){
                        for (int i2 = 0; i2<list.size(); i2++) {
                            File file = list.get(i2);
                            String name=entities.get(i1).getTitle()+".pdf";
                            System.out.println("当前文件的名字"+name);
                            if (name.equals(file.getName())){
                                compareSize(entities.get(i1),file);
                            }
                        }

                    }
                    handler.sendEmptyMessage(2);
                }
            }).start();
        }
    }

    @Override
    public void getDownloadList(ArrayList<MineDownloadEntity> list) {
        isRequest = true;
        this.downloadList.clear();
        this.map.clear();
        fileArrayList.clear();
        downloadTasks.clear();
        this.downloadList.addAll(list);
        for (int i = 0; i < this.downloadList.size(); i++) {
            MineDownloadEntity downloadEntity = this.downloadList.get(i);
            // Starts as a bare file name; compareSize replaces it with the absolute path once the
            // local copy is confirmed.
            downloadEntity.setFilePath(downloadEntity.getTitle() + ".pdf");
            GetRequest request = OkGo.get(downloadEntity.getDownLoadUrl());
            DownloadTask task = OkDownload.request(downloadEntity.getTitle() + downloadEntity.getDownLoadUrl(), request)
                    .extra1(downloadEntity)
                    .folder(path)
                    .fileName(downloadEntity.getTitle()+ ".pdf")
                    .save()
                    .register(new LogDownloadListener());
            downloadTasks.add(task);
        }
        map.put(position,downloadTasks);
        // Handing over a copy keeps the background loop independent of later clears of
        // downloadList.
        compareFile(new ArrayList<>(downloadList));
    }

    /**
     * 比较本地和远程的文件大小
     */
    private void compareFile(final ArrayList<MineDownloadEntity>list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = FileUtils.listFilesInDir(path);
                if (files!=null){
                    for (int i2=0;i2<list.size();i2++){
                        for (int i=0;i<files.size();i++){
                            File file=files.get(i);
                            String name=list.get(i2).getTitle()+".pdf";
                            System.out.println("本地文件的名字是"+name);
                            // A match needs the file's name to equal title + ".pdf", as in
                            // someClick.
                            if (name.equals(file.getName())){
                                final MineDownloadEntity entity=list.get(i2);
                                compareSize(entity,file.getAbsoluteFile());
                            }
                        }
                    }
                }
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

    /**
     * 比较远程文件与本地文件的大小，一致时标记为已下载
     * @param entity
     * @param file
     */
    private void compareSize(final MineDownloadEntity entity, final File file){
        try {
            URL url=new URL(entity.getDownLoadUrl());
            HttpURLConnection connection=(HttpURLConnection)url.openConnection();
            long length1;
            try {
                length1=connection.getContentLength();
            } finally {
                connection.disconnect();
            }
            long length;
            FileInputStream in=new FileInputStream(file);
            try {
                length = in.available();
            } finally {
                in.close();
            }
            if (length1==length){
                // Applied on the handler's thread, where the lists are read and cleared.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        entity.setFinish(true);
                        entity.setFilePath(file.getAbsolutePath());
                        fileArrayList.add(file);
                    }
                });
            }
            TLog.i("FileInputStream",length1+"---"+length);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载调用接口
     * @param id
     */
    private void requestDataNum(String id,String type) {
        MineRequestDataNumEntity entity=new MineRequestDataNumEntity();
        entity.setId(id);
        entity.setServiceType(type);
        client=new HttpClient.Builder()
                .url("api/center/myLibraryMaterial/MY_11")
                .tag(TAG_LOG)
                .params("data",GsonUtils.getJson(entity))
                .bodyType(3,new TypeToken<BaseResultEntity<String>>(){}.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                System.out.println("下载成功");
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("下载失败");
            }

            @Override
            public void onFailure(String message) {
                System.out.println("下载失败");
            }
        });
    }


    @Override
    public void readyDownload(MineDownloadRecyclerAdapter.ViewHolder viewHolder, int position) {

    }

    @Override
    public void goDownload(String id,String type) {
        requestDataNum(id,type);
    }

    @Override
    public void openFile(String path, String id, String type) {
        Bundle bundle=new Bundle();
        bundle.putString("path",path);
        readyGo(MinePDFActivity.class,bundle);
        requestDataNum(id,type);
    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    public void onDestroyView() {
        // Removes the listener that init added, calls the adapter's unRegister and cancels
        // requests tagged TAG_LOG; client is null if no request was ever sent.
        super.onDestroyView();
        okDownload.removeOnAllTaskEndListener(this);
        if (adapter != null) {
            adapter.unRegister();
        }
        if (client!=null){
            client.cancel(TAG_LOG);
        }
    }
}
