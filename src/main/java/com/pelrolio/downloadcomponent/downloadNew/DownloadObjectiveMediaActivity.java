/*
 * Lists finished media downloads for one course selection and lets the user play, sort, select and
 * delete them. On start it restores finished OkDownload tasks and keeps those under the media path
 * that match the class type, year, phase and, for class type 1, law name from the launch extras.
 * It then sorts them by date and passes them to DownloadMediaListAdapter. The edit button toggles
 * check boxes and the edit bar. Select-all and delete work on the checked flag held in each task's
 * DataBaseFieldEneity, the same object that sorting by name reads. Tapping an item opens a local
 * video or audio page through the router, or drops the entry when its file is gone.
 */
package com.pelrolio.downloadcomponent.downloadNew;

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
import com.pelrolio.library.base.BaseAppCompatActivity;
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

@RouteNode(path = "/DownloadMediaList", desc = "下载音视频列表页")
public class DownloadObjectiveMediaActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout parentView, edit;
    private ListView lv;
    private TextView delete, checkAll;
    private CheckBox checkBoxAll;
    private LinearLayout checkAllParent;
    private DownloadMediaListAdapter adapter;
    /**
     * Filled only by initData with the filtered tasks. Later edits read their list from
     * adapter.getMediaList().
     */
    private List<DownloadTask> mediaList = new ArrayList<>();
    private String year, phaseName, lawName;
    private int classType;
    private OkDownload okDownload;
    private ImageView sort;
    /**
     * Holds the order last applied: "0" for download date, "1" for file name. The sort button
     * switches to the other one.
     */
    private String sortType = "0";
    /**
     * Scratch copy reused by the sort button and cleared before each use.
     */
    List<DownloadTask> sortList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_objective_media;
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

        // phaseName comes from getBundleExtras, so the extras must already have been read when
        // this runs.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("编辑");
        setTitle(phaseName);

        // The adapter is created before initData because sortList passes its result on only when
        // the adapter is non-null.
        adapter = new DownloadMediaListAdapter(mContext);
        lv.setAdapter(adapter);

        rightText.setOnClickListener(this);
        checkAllParent.setOnClickListener(this);
        delete.setOnClickListener(this);
        sort.setOnClickListener(this);

        okDownload = OkDownload.getInstance();
        initData();
        setLvItemClickListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mediaList.clear();
        // Only finished downloads are restored. The path check then keeps media files and drops
        // any other downloads kept in the same store.
        List<DownloadTask> downloadListAll = OkDownload.restore(DownloadManager.getInstance().getFinished());
        List<DownloadTask> downloadList = new ArrayList<>();
        if (downloadListAll != null && downloadListAll.size() > 0) {
            for (int i = 0; i < downloadListAll.size(); i++) {
                if (downloadListAll.get(i).progress.filePath.contains("houdafk_media")) {
                    downloadList.add(downloadListAll.get(i));
                }
            }
        }
        // Both branches cast extra1 to DataBaseFieldEneity and call equals on its fields, so every
        // finished media task must carry that object with a non-null year and phase, plus a law
        // name for class type 1. Type 1 matches year, phase and law name. Type 2 ignores law name,
        // so a phase with three law names yields the files of all three. Any other class type
        // leaves the list empty.
        if (classType == 1) {
            for (int i = 0; i < downloadList.size(); i++) {
                Progress progress = downloadList.get(i).progress;
                DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) progress.extra1;
                if (dataBaseFieldEneity.getClassType() == classType) {
                    if (dataBaseFieldEneity.getYear().equals(year)) {
                        if (dataBaseFieldEneity.getPhaseName().equals(phaseName)) {
                            if (dataBaseFieldEneity.getLawName().equals(lawName)) {
                                mediaList.add(downloadList.get(i));
                            }
                        }
                    }
                }
            }
        } else if (classType == 2) {
            for (int i = 0; i < downloadList.size(); i++) {
                Progress progress = downloadList.get(i).progress;
                DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) progress.extra1;
                if (dataBaseFieldEneity.getClassType() == classType) {
                    if (dataBaseFieldEneity.getYear().equals(year)) {
                        if (dataBaseFieldEneity.getPhaseName().equals(phaseName)) {
                            mediaList.add(downloadList.get(i));
                        }
                    }
                }
            }
        }
        // The first order is by download date, ascending. This also records sortType "0" and hands
        // the list to the adapter.
        if (mediaList.size() > 0) {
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_rightTxt) {
            // The label text doubles as the mode flag: "编辑" means not editing. Entering edit mode
            // hides sorting and shows the edit bar only when the list has entries.
            if (rightText.getText().equals("编辑")) {
                sort.setVisibility(View.GONE);
                rightText.setText("完成");
                List<DownloadTask> mediaList = adapter.getMediaList();
                if (mediaList.size() != 0) {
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
        } else if (id == R.id.check_all_parent) {
            // The label likewise tracks select-all state. Each branch flips every task's checked
            // flag and the label together, then one notifyDataSetChanged redraws the rows.
            if (checkAll.getText().equals("全选")) {
                checkBoxAll.setChecked(true);
                checkAll.setText("取消全选");
                List<DownloadTask> list = adapter.getMediaList();
                for (int i = 0; i < list.size(); i++) {
                    DownloadTask downloadTask = list.get(i);
                    DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) downloadTask.progress.extra1;
                    dataBaseFieldEneity.setChecked(true);
                }
            } else if (checkAll.getText().equals("取消全选")) {
                checkBoxAll.setChecked(false);
                checkAll.setText("全选");
                List<DownloadTask> list = adapter.getMediaList();
                for (int i = 0; i < list.size(); i++) {
                    DownloadTask downloadTask = list.get(i);
                    DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) downloadTask.progress.extra1;
                    dataBaseFieldEneity.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.download_delete) {
            boolean isDelete = false;
            List<DownloadTask> list = adapter.getMediaList();
            // Removal goes through the iterator so entries can be dropped while walking the list
            // without a ConcurrentModificationException. remove(true) asks OkDownload to delete
            // the downloaded file along with the task.
            Iterator<DownloadTask> iterator = list.iterator();
            while (iterator.hasNext()) {
                DownloadTask item = iterator.next();
                DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) item.progress.extra1;
                if (dataBaseFieldEneity.isChecked()) {
                    isDelete = true;
                    item.remove(true);
                    iterator.remove();
                }
            }
            // isDelete separates the two toasts: at least one item removed, or nothing checked.
            if (isDelete) {
                Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择需要删除的数据", Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.sort) {
            // The sort button flips the order: after a date sort it sorts by file name, and after
            // a name sort it goes back to date. The adapter's list is copied first, so the sort
            // runs on sortList.
            List<DownloadTask> list1 = adapter.getMediaList();
            sortList.clear();
            sortList.addAll(list1);
            if (TextUtils.equals("0", sortType)) {
                sortList(1, sortList);
            } else if (TextUtils.equals("1", sortType)) {
                sortList(0, sortList);
            }
        }
    }


    /**
     * 下载列表中ListView的item监听器
     */
    private void setLvItemClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked position indexes getMediaList() directly.
                List<DownloadTask> list = adapter.getMediaList();
                DownloadTask downloadTask = list.get(position);
                Progress progress = downloadTask.progress;
                DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) progress.extra1;
                File file = new File(progress.filePath);
                // The file is checked on disk first because a finished record can outlive its
                // file. Media type "mp4" opens the local video page with the id as videoId, and
                // "mp3" opens the local voice page with voiceId. Any other type does nothing.
                if (file.exists()) {
                    if ("mp4".equals(dataBaseFieldEneity.getMediaType())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isOnLine", false);
                        bundle.putString("path", progress.filePath);
                        bundle.putString("name", dataBaseFieldEneity.getFileName());
                        bundle.putString("videoId", dataBaseFieldEneity.getId());
                        bundle.putString("placeholder", StringEmptyUtils.isEmptyResuleString(dataBaseFieldEneity.getTeacherIcon()));
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVideo", bundle);
                    } else if ("mp3".equals(dataBaseFieldEneity.getMediaType())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isOnLine", false);
                        bundle.putString("path", progress.filePath);
                        bundle.putString("name", dataBaseFieldEneity.getFileName());
                        bundle.putString("voiceId", dataBaseFieldEneity.getId());
                        bundle.putString("placeholder", StringEmptyUtils.isEmptyResuleString(dataBaseFieldEneity.getTeacherIcon()));
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", bundle);
                    }

                } else {
                    Toast.makeText(mContext, "该文件不存在，请重新下载", Toast.LENGTH_SHORT).show();
                    // remove() without the file flag drops the task. The entry is then taken out
                    // of the list and the view refreshed.
                    downloadTask.remove();
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 453 carries a Boolean that sets the select-all box and label together, keeping
        // them in step with selection changes that arrive as events. The cast unboxes the value,
        // so the data must not be null.
        if (eventCenter.getEventCode() == 453) {
            boolean isCheckAll = (boolean) eventCenter.getData();
            if (isCheckAll) {
                checkBoxAll.setChecked(true);
                checkAll.setText("取消全选");
            } else {
                checkBoxAll.setChecked(false);
                checkAll.setText("全选");
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Type 0 sorts ascending by progress.date and type 1 by file name in String order. Any other
     * type changes neither the list nor sortType but still passes the list to the adapter.
     */
    private void sortList(int type, List<DownloadTask> list) {
        if (type == 0) {
            Collections.sort(list, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask o1, DownloadTask o2) {
                    // Compares explicitly instead of subtracting, since a long difference cast to
                    // int could overflow and flip the sign.
                    return o1.progress.date < o2.progress.date ? -1 : (o1.progress.date == o2.progress.date ? 0 : 1);
                }
            });
            sortType = "0";
        } else if (type == 1) {
            Collections.sort(list, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask o1, DownloadTask o2) {
                    DataBaseFieldEneity dataBaseFieldEneity1 = (DataBaseFieldEneity) o1.progress.extra1;
                    DataBaseFieldEneity dataBaseFieldEneity2 = (DataBaseFieldEneity) o2.progress.extra1;
                    // String.compareTo orders by UTF-16 code units, so uppercase names sort before
                    // lowercase ones, and file names must not be null.
                    return dataBaseFieldEneity1.getFileName().compareTo(dataBaseFieldEneity2.getFileName());
                }
            });
            sortType = "1";
        }
        if (adapter != null) {
            adapter.addData(list);
        }
    }
}
