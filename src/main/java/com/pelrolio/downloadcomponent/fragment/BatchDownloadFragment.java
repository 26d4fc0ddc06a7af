/*
 * Lists one class's media for batch download, as video or audio depending on the isVideo argument,
 * and queues items through DownloadUtil. The host must call setData before the view is created.
 * Each time the fragment becomes visible or the user pulls to refresh, setDownloadStatus restores
 * OkDownload tasks and writes each item's status, plus the file size for finished ones, back into
 * the shared list. In edit mode, status-0 items can be checked one by one or all at once, and
 * checkAll and onCheckedChanged keep the check-all and download button labels in step. Outside
 * edit mode, a tap queues a single item.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.download.BatchDownloadMediaEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.ListCopyUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.DownloadManagerActivity;
import com.pelrolio.downloadcomponent.adapter.BatchDownloadRvAdapter;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.jcodeing.kmedia.assist.AnimationHelper;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BatchDownloadFragment extends BaseFragment implements OnRefreshListener,
        View.OnClickListener, BaseRecycleViewAdapter.ItemClickListener, BatchDownloadRvAdapter.CheckedChangedListener {

    /**
     * Chooses which address of each item is used: video addresses with the "mp4" type, or audio
     * addresses with "mp3". This applies both to queuing and to looking up existing tasks.
     */
    private boolean isVideo=false;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvCheckAll;
    private TextView tvDownload;
    /**
     * This list object is shared with the adapter. Entity flags are changed in place and then
     * shown through notifyDataSetChanged.
     */
    private List<BatchDownloadMediaEntity> dataList=new ArrayList<>();
    private BatchDownloadRvAdapter adapter;
    /**
     * When true, a tap toggles an item's checkbox; when false, a tap queues the item for download
     * right away.
     */
    private boolean isEdit=false;
    private LinearLayout llSize;
    private ConstraintLayout tvManager;
    private TextView tvSize;

    private String classId;
    private String courseType;
    private String year;
    private String lawName;
    private String classImage;
    private String phaseName;
    private String teacherName;
    private String teacherIcon;

    /**
     * isVideo goes into the arguments bundle and is read back in initViewsAndEvents. The name is
     * set directly on the instance.
     */
    public static BatchDownloadFragment getInstance(String name,boolean isVideo){
        BatchDownloadFragment fragment=new BatchDownloadFragment();
        fragment.setName(name);
        Bundle bundle=new Bundle();
        bundle.putBoolean("isVideo",isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_batch_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        if(getArguments()!=null){
            isVideo=getArguments().getBoolean("isVideo");
        }
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview);
        tvCheckAll=(TextView)view.findViewById(R.id.tv_check_all);
        tvDownload=(TextView)view.findViewById(R.id.tv_download);
        llSize=(LinearLayout)view.findViewById(R.id.ll_size);
        tvManager=(ConstraintLayout)view.findViewById(R.id.tv_manager);
        tvSize=(TextView)view.findViewById(R.id.tv_size);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        tvCheckAll.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        tvManager.setOnClickListener(this);
        
        // Shows the free space on external storage, not the size of any download.
        tvSize.setText(getTotalSize());

        initRecyclerView();
    }


    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#f8f8f8"), 2));
        adapter=new BatchDownloadRvAdapter(dataList);
        adapter.setContext(mContext);
        // Checkboxes start hidden and only appear when setEdit(true) is called.
        adapter.showCheckBox(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.batch_download_parent,this);
        adapter.setCheckedChangedListener(this);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.tv_check_all){
            // The button's current text serves as the toggle state: "全选" means the next tap
            // selects all. Changing that literal without changing this comparison breaks the
            // toggle.
            if(TextUtils.equals(tvCheckAll.getText().toString(),"全选")){
                tvCheckAll.setText("取消全选");
                checkAll(true);
            }else{
                tvCheckAll.setText("全选");
                checkAll(false);
            }
        }else if(id==R.id.tv_download){
            batchDownload();
        }else if(id==R.id.tv_manager){
            readyGo(DownloadManagerActivity.class);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Only items with status 0 react to a tap. Items that already have a task are ignored in
        // both modes.
        BatchDownloadMediaEntity entity=dataList.get(position);
        if(entity.getDownloadStatus()==0){
            if(isEdit){
                entity.setChecked(!entity.isChecked());
                onCheckedChanged();
                adapter.notifyDataSetChanged();
            }else{
                download(entity);
                // The toast appears right after queuing. setDownloadStatus then re-reads the tasks
                // so the item no longer has status 0.
                showToast("已添加到下载队列");
                setDownloadStatus();
            }
        }
    }

    public void setData(String classId,String courseType,String year,String phaseName,String lawName,String teacherName,String teacherIcon,String classImage,List<BatchDownloadMediaEntity> downloadList){
        this.classId=classId;
        this.courseType=courseType;
        this.year=year;
        this.phaseName=phaseName;
        this.lawName=lawName;
        this.teacherName=teacherName;
        this.teacherIcon=teacherIcon;
        this.classImage=classImage;
        if(downloadList!=null){
            // This assigns a new list object, while the adapter keeps the list it was given in
            // initRecyclerView. setData therefore has to run before the view is initialized, or
            // the adapter and this field will hold different lists.
            dataList= ListCopyUtil.deepCopy(downloadList);
        }
    }

    private void setDownloadStatus(){
        // Registers tasks from the stored download records with OkDownload so that hasTask also
        // finds downloads queued earlier or elsewhere. The media address is the task key.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i=0;i<dataList.size();i++){
            if(isVideo){
                if(OkDownload.getInstance().hasTask(dataList.get(i).getVideo())){
                    Progress progress=OkDownload.getInstance().getTask(dataList.get(i).getVideo()).progress;
                    dataList.get(i).setDownloadStatus(progress.status);
                    // Status 5 is OkGo's finished state. For finished items, the size of the
                    // downloaded file is measured and stored.
                    if(progress.status==5){
                        dataList.get(i).setTotalSize(getSize(progress.filePath));
                    }
                }else{
                    // Having no task is recorded as 0. This is the only status that tapping,
                    // check-all and batch download treat as downloadable.
                    dataList.get(i).setDownloadStatus(0);
                }
            }else{
                if(OkDownload.getInstance().hasTask(dataList.get(i).getAudio())){
                    Progress progress=OkDownload.getInstance().getTask(dataList.get(i).getAudio()).progress;
                    dataList.get(i).setDownloadStatus(progress.status);
                    if(progress.status==5){
                        dataList.get(i).setTotalSize(getSize(progress.filePath));
                    }
                }else{
                    dataList.get(i).setDownloadStatus(0);
                }
            }

        }
        // The adapter is null if this runs before initRecyclerView; the list is still updated.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        setDownloadStatus();
    }

    @Override
    protected void onUserVisible() {
        setDownloadStatus();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        setDownloadStatus();
        // Status refresh happens synchronously above, but the refresh indicator is always held for
        // 2000 ms.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        },2000);
    }

    /**
     * Selecting all checks and counts only status-0 items. For example, 5 items with 2 already
     * queued leave 3 checked, and the button reads "下载(3)". Clearing resets every item's flag,
     * including ones that cannot be downloaded.
     */
    private void checkAll(boolean isAll){
        if(isAll){
            int sum=0;
            for (int i=0;i<dataList.size();i++){
                if(dataList.get(i).getDownloadStatus()==0){
                    dataList.get(i).setChecked(true);
                    sum++;
                }
            }
            if(sum>0){
                tvDownload.setText("下载("+sum+")");
            }else{
                tvDownload.setText("下载");
            }
        }else{
            for (int i=0;i<dataList.size();i++){
                dataList.get(i).setChecked(false);
            }
            tvDownload.setText("下载");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged() {
        // Recounts the downloadable items. isAll stays true only if every status-0 item is
        // checked. Example: 4 downloadable items with all 4 checked give "取消全选" and "下载(4)". With
        // no status-0 items, isAll stays true but sum is 0, so the branch below switches the label
        // back to "全选".
        boolean isAll=true;
        int sum=0;
        for (int i=0;i<dataList.size();i++){
            if(dataList.get(i).getDownloadStatus()==0){
                if(!dataList.get(i).isChecked()){
                    isAll=false;
                }else{
                    sum++;
                }
            }
        }
        if(isAll){
            tvCheckAll.setText("取消全选");
        }else{
            tvCheckAll.setText("全选");
        }

        if(sum>0){
            tvDownload.setText("下载("+sum+")");
        }else{
            tvDownload.setText("下载");
            if(TextUtils.equals(tvCheckAll.getText(),"取消全选")){
                tvCheckAll.setText("全选");
            }
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // adapter is dereferenced here, so this must be called after the view has been
        // initialized.
        isEdit = edit;
        if(edit){
            adapter.showCheckBox(true);
            adapter.notifyDataSetChanged();
            // Entering edit mode slides the size bar away and hides it when the animation ends.
            // Leaving edit mode shows it at once and clears all checks through checkAll(false).
            AnimationHelper.hideBottom(llSize, new AnimationHelper.AnimationActionListener() {
                @Override
                public void onAnimationEnd() {
                    llSize.setVisibility(View.GONE);
                }
            });
        }else{
            adapter.showCheckBox(false);
            checkAll(false);
            llSize.setVisibility(View.VISIBLE);
        }
    }

    private void batchDownload(){
        boolean canDownload=false;
        for (int i=0;i<dataList.size();i++){
            BatchDownloadMediaEntity entity=dataList.get(i);
            // Only items that are both checked and still at status 0 are queued. Their checked
            // flags are left set, but after setDownloadStatus they no longer count because their
            // status changes.
            if(entity.isChecked()&&entity.getDownloadStatus()==0){
                download(entity);
                canDownload=true;
            }
        }
        if(canDownload){
            showToast("已加入下载队列");
            setDownloadStatus();
        }
    }

    private void download(BatchDownloadMediaEntity entity){
        // courseType must be a numeric string. Integer.parseInt throws NumberFormatException for
        // null or non-numeric values. The address and file type both follow isVideo.
        DownloadUtil.downloadMedia(mContext,isVideo?entity.getVideo():entity.getAudio(),Integer.parseInt(courseType),
                isVideo?"mp4":"mp3",
                year,
                phaseName,
                lawName,
                teacherName,
                entity.getName(),
                entity.getId(),
                classId,
                teacherIcon,
                classImage,
                false
                );
    }

    private String getSize(String path){
        long size= FileUtils.getLength(path);
        // Converts the byte count into a human-readable size string using the fragment's context.
        return Formatter.formatFileSize(mContext,size);
    }

    private String getTotalSize(){
        // Measures the available bytes on the external storage root, which initViewsAndEvents
        // shows in tv_size.
        long size = FileUtils.getFsAvailableSize(Environment.getExternalStorageDirectory().getAbsolutePath());
        return Formatter.formatFileSize(mContext, size);
    }
}
