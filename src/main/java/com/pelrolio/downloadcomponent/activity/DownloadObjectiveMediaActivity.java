/*
 * Shows finished downloads whose file path contains "houdafk_media" and whose attached
 * DataBaseFieldEneity matches the classType, year, phaseName and lawName from the extras, sorted
 * by download date. An edit mode shows checkboxes and allows select all and deletion of checked
 * tasks. A sort button switches between date order and file name order. Tapping a row plays the
 * local file through a router URI, or removes the task if its file is gone. Lists reach the
 * adapter only through sortList's addData; later actions read them back from
 * adapter.getMediaList(), and selection state is kept in each task's extra1 object.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.downloadNew.DownloadMediaListAdapter;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StringEmptyUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 类描述：客观题下载列表
 */
@RouteNode(desc = "下载音视频列表页", path = "/DownloadMediaList")
public class DownloadObjectiveMediaActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv;
    private DownloadMediaListAdapter adapter;
    private LinearLayout edit;
    private TextView checkAll;
    private TextView delete;
    private CheckBox checkBoxAll;
    /**
     * All four of these extras must match a task's extra1 values in initData for the task to
     * appear on this page.
     */
    private int classType;
    private String phaseName;
    private String year;
    private String lawName;
    private OkDownload okDownload;
    private LinearLayout parentView;
    /**
     * Holds the filtered tasks from initData before they are sorted and handed to the adapter.
     */
    private List<DownloadTask> mediaList = new ArrayList<DownloadTask>();
    private ImageView sort;
    /**
     * Records the order last applied by sortList; the sort button reads it to pick the other
     * order.
     */
    private String sortType = "0";//0默认下载时间排序  1首字母排序
    /**
     * Scratch copy of the adapter's list, cleared and refilled on each sort tap, then sorted and
     * passed back to the adapter.
     */
    List<DownloadTask> sortList = new ArrayList<>();
    private LinearLayout checkAllParent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_objective_media;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {
        parentView = (LinearLayout) findViewById(R.id.download_parent);
        edit = (LinearLayout) findViewById(R.id.edit_parent);
        lv = (ListView) findViewById(R.id.download_media_lv);
        checkAll = (TextView) findViewById(R.id.download_check_all);
        delete = (TextView) findViewById(R.id.download_delete);
        checkBoxAll = (CheckBox) findViewById(R.id.batch_download_checkbox);
        checkAllParent = (LinearLayout) findViewById(R.id.check_all_parent);
        sort = (ImageView) findViewById(R.id.sort);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("编辑");
        // The page title is the phaseName extra, which getBundleExtras has already read.
        setTitle(phaseName);
        adapter = new DownloadMediaListAdapter(mContext);
        lv.setAdapter(adapter);
        rightText.setOnClickListener(this);
        checkAllParent.setOnClickListener(this);
        delete.setOnClickListener(this);
        sort.setOnClickListener(this);
        //获取下载管理者（单例）
        okDownload = OkDownload.getInstance();
        //初始化数据
        initData();

        // Rows become clickable only after the first load has filled the adapter.
        setLvItemClickListener();

    }

    private void initData() {
        mediaList.clear();
        // restore builds task objects from the finished records in the OkGo download database.
        List<DownloadTask> allList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        List<DownloadTask> list = new ArrayList<DownloadTask>();
        if (allList != null && allList.size() > 0) {
            for (int i = 0; i < allList.size(); i++) {
                // Keeps only tasks whose file path contains the "houdafk_media" substring; other
                // finished downloads are ignored here.
                if (allList.get(i).progress.filePath.contains("houdafk_media")) {
                    list.add(allList.get(i));
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            DownloadTask downloadTask = list.get(i);
            // Every kept task is cast to DataBaseFieldEneity metadata; the equals calls are made
            // on the task's year, phaseName and lawName, so those values must be non-null.
            DataBaseFieldEneity dataBaseFieldEneity = ((DataBaseFieldEneity) (downloadTask).progress.extra1);
            if (dataBaseFieldEneity.getClassType() == classType
                    && dataBaseFieldEneity.getYear().equals(year)
                    && dataBaseFieldEneity.getPhaseName().equals(phaseName)
                    && dataBaseFieldEneity.getLawName().equals(lawName)) {
                mediaList.add(list.get(i));
            }
        }
        //默认按照下载时间：由旧到新排列
        if (mediaList.size() > 0) {
            // When nothing matches, sortList is not called and the adapter keeps whatever it held
            // before.
            sortList(0, mediaList);
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        classType = extras.getInt("classType");
        year = extras.getString("year");
        phaseName = extras.getString("phaseName");
        lawName = extras.getString("lawName");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightTxt) {//编辑
            // Edit mode is toggled by the right text's label. The delete bar appears only when the
            // adapter has rows, and the sort button is hidden while editing.
            if (rightText.getText().equals("编辑")) {
                sort.setVisibility(View.GONE);
                rightText.setText("完成");
                if (adapter.getMediaList().size() != 0) {
                    edit.setVisibility(View.VISIBLE);
                } else {
                    edit.setVisibility(View.GONE);
                }
                adapter.showCheckBox(true);
            } else {
                sort.setVisibility(View.VISIBLE);
                rightText.setText("编辑");
                edit.setVisibility(View.GONE);
                adapter.showCheckBox(false);

            }
        } else if (v.getId() == R.id.check_all_parent) {//全选
            // Select all writes the checked flag into each task's extra1 object, the same objects
            // that the delete branch reads.
            if (checkAll.getText().equals("全选")) {
                checkBoxAll.setChecked(true);
                checkAll.setText("取消全选");

                List<DownloadTask> list = adapter.getMediaList();
                for (int i = 0; i < list.size(); i++) {
                    DataBaseFieldEneity dataBaseFieldEneity = ((DataBaseFieldEneity) list.get(i).progress.extra1);
                    dataBaseFieldEneity.setChecked(true);
                }
            } else if (checkAll.getText().equals("取消全选")) {
                checkBoxAll.setChecked(false);
                checkAll.setText("全选");
                List<DownloadTask> list = adapter.getMediaList();
                for (int i = 0; i < list.size(); i++) {
                    DataBaseFieldEneity dataBaseFieldEneity = ((DataBaseFieldEneity) list.get(i).progress.extra1);
                    dataBaseFieldEneity.setChecked(false);
                }

            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.download_delete) {//删除
            boolean check = false;
            List<DownloadTask> list = adapter.getMediaList();
            // An explicit Iterator is used so that it.remove() can drop rows from the adapter's
            // own list while walking it; removing through the list directly in a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<DownloadTask> it = list.iterator(); it.hasNext(); ) {

                DownloadTask downloadTask = it.next();
                DataBaseFieldEneity dataBaseFieldEneity = ((DataBaseFieldEneity) downloadTask.progress.extra1);
                if (dataBaseFieldEneity.isChecked()) {
                    downloadTask.remove(true);
                    it.remove();
                    check = true;

                }
            }
            // The toast tells whether anything was removed; with nothing checked the list is left
            // unchanged.
            if (check) {
                Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择需要删除的数据", Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.sort) {//排序：在下载时间（由旧到新）和首字母之间切换
            // The adapter's current rows are copied, sorted in the other order and handed back.
            // Example: with sortType "0" the copy is sorted by file name and sortType becomes "1".
            List<DownloadTask> list = adapter.getMediaList();
            sortList.clear();
            sortList.addAll(list);
            if (TextUtils.equals("0", sortType)) {
                sortList(1, sortList);
            } else if (TextUtils.equals("1", sortType)) {
                sortList(0, sortList);
            }

        }
    }


    /**
     * listView条目点击事件
     */
    private void setLvItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the adapter's list, so rows map one
                // to one onto its entries.
                List<DownloadTask> list = adapter.getMediaList();
                DownloadTask downloadTask = list.get(position);
                Progress progress = downloadTask.progress;
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) progress.extra1;
                File file = new File(progress.filePath);
                //再次判断该文件是否存在
                if (file.exists()) {
                    // The mediaType set at download time chooses the route: "mp4" opens the local
                    // video page with a videoId key, "mp3" opens the local voice page with a
                    // voiceId key, and any other type does nothing.
                    if ("mp4".equals(extra1.getMediaType())) {//视频
                        Bundle localVideo = new Bundle();
                        localVideo.putBoolean("isOnLine", false);
                        localVideo.putString("path", progress.filePath);
                        localVideo.putString("name", extra1.getFileName());
                        localVideo.putString("videoId", extra1.getId());
                        // The teacher icon is passed through isEmptyResultString before being used
                        // as the player's placeholder.
                        localVideo.putString("placeholder", StringEmptyUtils.isEmptyResultString(extra1.getTeacherIcon()));
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVideo", localVideo);
                    } else if ("mp3".equals(extra1.getMediaType())) {
                        Bundle localVoice = new Bundle();
                        localVoice.putBoolean("isOnLine", false);
                        localVoice.putString("path", progress.filePath);
                        localVoice.putString("name", extra1.getFileName());
                        localVoice.putString("voiceId", extra1.getId());
                        localVoice.putString("placeholder", StringEmptyUtils.isEmptyResultString(extra1.getTeacherIcon()));
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", localVoice);
                    }
                } else {
                    //如果文件不存在，删除该任务
                    Toast.makeText(mContext, "该文件不存在，请重新下载", Toast.LENGTH_SHORT).show();
                    downloadTask.remove();
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // An event with code 453 and a Boolean payload syncs the header checkbox and label;
        // because the select-all toggle reads the label, this keeps it in step with the row
        // selections.
        if (eventCenter.getEventCode() == 453) {
            if ((Boolean) eventCenter.getData()) {
                checkBoxAll.setChecked(true);
                checkAll.setText("取消全选");

            } else {
                checkBoxAll.setChecked(false);
                checkAll.setText("全选");
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * 获取加载视图所在的根布局
     *
     * @return 界面根布局控件对象
     */
    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    /**
     * 排序方法
     *
     * @param flag 0按下载时间排序，1按文件名排序
     * @param list 待排序的任务列表
     */
    private void sortList(int flag, List<DownloadTask> list) {
        // The long difference is reduced to its sign instead of being cast to int, which could
        // flip the sign for large gaps. Example: dates 1000 and 3000 give d = -2000, which returns
        // -1, so the older task comes first.
        if (flag == 0) {//按照时间排序：由旧到新
            Collections.sort(list, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask lhs, DownloadTask rhs) {
                    long d = lhs.progress.date - rhs.progress.date;
                    if (d > 0) {
                        return 1;
                    } else if (d < 0) {
                        return -1;
                    }
                    return 0;
                }
            });
            sortType = "0";
        } else if (flag == 1) {
            // String.compareTo orders by UTF-16 code unit and is case-sensitive, so, for example,
            // "B" sorts before "a".
            Collections.sort(list, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask lhs, DownloadTask rhs) {
                    DataBaseFieldEneity l = ((DataBaseFieldEneity) lhs.progress.extra1);
                    DataBaseFieldEneity r = ((DataBaseFieldEneity) rhs.progress.extra1);
                    return l.getFileName().compareTo(r.getFileName());
                }
            });
            sortType = "1";
        }

        // The guard skips the hand-off if sortList runs before the adapter exists; otherwise the
        // sorted list replaces what the adapter shows, through addData.
        if (adapter != null) {
            adapter.addData(list);
        }


    }
}
