/*
 * Lists the finished mp3 and mp4 downloads for one course selection, given by the launch extras,
 * and lets the user select, delete and play them. initData restores finished OkDownload tasks and
 * filters them into taskList. sortList orders taskList and rebuilds mediaList from it, so the two
 * lists line up index by index; onItemClick relies on this when it removes by position. The
 * title's right text switches edit mode, which shows checkboxes and the check-all and delete bar.
 * Delete asks for confirmation, then drops the checked entries with their tasks.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadMediaListAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * description: 已下载的课件
 */
@RouteNode(desc = "下载音视频列表页", path = "/DownloadMediaList")
public class DownloadedListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadMediaListAdapter.CheckedChangedListener {

    private ListView lv;
    private LinearLayout parentView, edit;
    private TextView checkAll, delete;
    private ImageView sort;
    private DownloadMediaListAdapter adapter;

    private int sortType = 0;//0时间升序，1名称升序

    /**
     * Entries the adapter shows, one per taskList element at the same index; rebuilt only by
     * sortList.
     */
    private List<DBDownloadExtraEntity> mediaList = new ArrayList<>();
    /**
     * Finished tasks that passed the filters in initData, kept in display order.
     */
    private List<DownloadTask> taskList = new ArrayList<>();

    private int classType;
    /**
     * Filter values from the extras; year is compared only when classType is not 3, and className
     * only when it is 3.
     */
    private String year, phaseName, lawName, className;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_objective_media;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing classType reads as 0 and missing strings as null. TextUtils.equals treats two
        // nulls as equal, so a missing extra matches entities whose field is also null.
        classType = extras.getInt("classType");
        year = extras.getString("year");
        phaseName = extras.getString("phaseName");
        lawName = extras.getString("lawName");
        className = extras.getString("className");
    }

    @Override
    protected void initViewsAndEvents() {
        parentView = (LinearLayout) findViewById(R.id.download_parent);
        edit = (LinearLayout) findViewById(R.id.edit_parent);
        lv = (ListView) findViewById(R.id.download_media_lv);
        checkAll = (TextView) findViewById(R.id.download_check_all);
        delete = (TextView) findViewById(R.id.download_delete);
        sort = (ImageView) findViewById(R.id.sort);

        setTitle(phaseName);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("编辑");
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        adapter = new DownloadMediaListAdapter(mContext, mediaList);
        lv.setAdapter(adapter);
        adapter.setCheckedChangedListener(this);
        rightText.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        delete.setOnClickListener(this);
        sort.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        // The sort button starts hidden, so only the initial date order applies unless it is made
        // visible.
        sort.setVisibility(View.GONE);
        // Must run after the adapter is created, because sortList calls
        // adapter.notifyDataSetChanged.
        initData();
    }

    private void initData() {
        // Rebuilds task objects for every download the OkGo database records as finished,
        // regardless of course.
        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        List<DownloadTask> videoTask = new ArrayList<>();
        if (tasks.size() > 0) {
            for (int index = 0; index < tasks.size(); index++) {
                Progress progress = tasks.get(index).progress;
                // Keeps a task only if its file path contains the media folder marker and its tag
                // ends in mp3 or mp4. For example, a tag ending ".mp4" passes and one ending
                // ".pdf" is skipped.
                if (progress.filePath.contains("houdafk_media") && (progress.tag.endsWith("mp3") || progress.tag.endsWith("mp4"))) {
                    videoTask.add(tasks.get(index));
                }
            }
        }

        for (int index = 0; index < videoTask.size(); index++) {
            DBDownloadExtraEntity extrasEntity = getNewEntity(videoTask.get(index).progress);
            extrasEntity.setChecked(false);
            // Type 3 courses are matched by class name; every other type is matched by year. Both
            // branches also require equal course type, phase name and law name.
            if (classType == 3) {
                if (extrasEntity.getCourseType() == classType && TextUtils.equals(extrasEntity.getClassName(), className) &&
                        TextUtils.equals(extrasEntity.getPhaseName(), phaseName) &&
                        TextUtils.equals(extrasEntity.getLawName(), lawName)) {
                    taskList.add(videoTask.get(index));
                }
            } else {
                if (extrasEntity.getCourseType() == classType && TextUtils.equals(extrasEntity.getYear(), year) &&
                        TextUtils.equals(extrasEntity.getPhaseName(), phaseName) &&
                        TextUtils.equals(extrasEntity.getLawName(), lawName)) {
                    taskList.add(videoTask.get(index));
                }
            }
        }

        // With no match, mediaList stays empty and no empty view is shown here.
        if (taskList.size() > 0) {
            sortList(0);
        }
    }

    /**
     * Reorders taskList, then rebuilds mediaList from it in the same order. A type other than 0 or
     * 1 skips sorting and leaves sortType as it was, but still rebuilds the list.
     */
    private void sortList(int type) {
        if (type == 0) {
            Collections.sort(taskList, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask object1, DownloadTask object2) {
                    // Uses a three-way comparison rather than subtracting the dates, so large
                    // values cannot overflow the int result.
                    return object1.progress.date < object2.progress.date ? -1 : (object1.progress.date == object2.progress.date ? 0 : 1);
                }
            });
            sortType = 0;
        } else if (type == 1) {
            Collections.sort(taskList, new Comparator<DownloadTask>() {
                @Override
                public int compare(DownloadTask object1, DownloadTask object2) {
                    // Entities are rebuilt on every comparison. File names are compared with
                    // String.compareTo, which is case-sensitive and orders by character code.
                    DBDownloadExtraEntity bean1 = getNewEntity(object1.progress);
                    DBDownloadExtraEntity bean2 = getNewEntity(object2.progress);
                    return bean1.getFileName().compareTo(bean2.getFileName());
                }
            });
            sortType = 1;
        }
        mediaList.clear();
        for (int i = 0; i < taskList.size(); i++) {
            mediaList.add(getNewEntity(taskList.get(i).progress));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The label text itself holds the edit state: "编辑" means not editing and "完成" means
        // editing.
        if (v.getId() == R.id.ib_rightTxt) {
            if ("编辑".equals(rightText.getText())) {
                rightText.setText("完成");
                edit.setVisibility(View.VISIBLE);
                adapter.showCheckBox(true);
            } else {
                rightText.setText("编辑");
                edit.setVisibility(View.GONE);
                adapter.showCheckBox(false);
                // Leaving edit mode unchecks every entry and resets the delete label to "删除".
                checkAll(false);
            }
        } else if (v.getId() == R.id.download_check_all) {
            if (TextUtils.equals(checkAll.getText().toString(), "全选")) {
                checkAll.setText("取消全选");
                checkAll(true);
            } else {
                checkAll.setText("全选");
                checkAll(false);
            }
        } else if (v.getId() == R.id.download_delete) {
            // The confirmation dialog appears only if at least one entry is checked; otherwise a
            // toast asks the user to select items.
            boolean check = false;
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isChecked()) {
                    check = true;
                }
            }
            if (check) {
                Dialog.showSelectDialog(this, "您是否确认删除？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Posting to the UI thread keeps the list and view changes there,
                        // whichever thread calls confirm.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                delete();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                showToast("请勾选要删除的课件");
            }
        } else if (v.getId() == R.id.sort) {
            if (sortType == 0) {
                sortList(1);
            } else {
                sortList(0);
            }
        }
    }

    /**
     * Checks or unchecks every entry. When checking, count ends at the list size (3 entries give
     * "删除(3)"); when unchecking it stays 0.
     */
    private void checkAll(boolean flag) {
        int count = 0;
        if (flag) {
            for (int i = 0; i < mediaList.size(); i++) {
                mediaList.get(i).setChecked(true);
                count++;
            }
        } else {
            for (int i = 0; i < mediaList.size(); i++) {
                mediaList.get(i).setChecked(false);
            }
        }
        setDeleteStr(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged() {
        // Recounts after the adapter reports a checkbox change. On an empty list, all stays true,
        // so the label becomes "取消全选".
        boolean all = true;
        int check = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).isChecked()) {
                check++;
            } else {
                all = false;
            }
        }
        if (all) {
            checkAll.setText("取消全选");
        } else {
            checkAll.setText("全选");
        }
        setDeleteStr(check);
    }

    /**
     * For example, count 2 shows "删除(2)", while 0 shows the bare "删除".
     */
    private void setDeleteStr(int count) {
        if (count > 0) {
            delete.setText("删除(" + count + ")");
        } else {
            delete.setText("删除");
        }
    }

    /**
     * Each checked entry's url is the file path that getNewEntity copied from its task. Every task
     * with that path is removed through OkDownload's remove(true), which also deletes the file,
     * and is dropped from taskList. Iterators make removal during the loops legal.
     */
    private void delete() {
        Iterator<DBDownloadExtraEntity> itrBean = mediaList.iterator();
        while (itrBean.hasNext()) {
            DBDownloadExtraEntity bean = itrBean.next();
            if (bean.isChecked()) {
                String url = bean.getUrl();
                Iterator<DownloadTask> itr = taskList.iterator();
                while (itr.hasNext()) {
                    DownloadTask task = itr.next();
                    if (TextUtils.equals(task.progress.filePath, url)) {
                        task.remove(true);
                        itr.remove();
                    }
                }
                itrBean.remove();
            }
        }
        adapter.notifyDataSetChanged();

        // Every checked entry was removed above, so this loop finds none checked. The labels
        // therefore return to "全选" and "删除".
        if (mediaList != null && mediaList.size() > 0) {
            boolean checkAll = true;
            int checkNumber = 0;
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isChecked()) {
                    checkNumber++;
                } else {
                    checkAll = false;
                }
            }

            if (checkAll) {
                this.checkAll.setText("取消全选");
            } else {
                this.checkAll.setText("全选");
            }
            setDeleteStr(checkNumber);
        } else {
            // Inside this branch, checkAll refers to the field; the local boolean exists only in
            // the other branch.
            checkAll.setText("全选");
            setDeleteStr(0);
            // The empty view's click listener does nothing.
            toggleShowEmpty(true, "暂无下载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mediaList and taskList alike, which holds because sortList built them
        // in the same order.
        DBDownloadExtraEntity extraEntity = mediaList.get(position);
        if (new File(extraEntity.getUrl()).exists()) {
            String courseTypeCode = "";
            // Course type 1 is reported as "2" and type 2 as "1"; any other type sends an empty
            // string.
            if (extraEntity.getCourseType() == 1)
                courseTypeCode = "2";
            else if (extraEntity.getCourseType() == 2)
                courseTypeCode = "1";
            HdAnalyticsUtil.onFkzbEvent(mContext, "playback_play", extraEntity.getId(), null, courseTypeCode);
            if ("mp4".equals(extraEntity.getMediaType())) {
                Bundle bundle = new Bundle();
                // Type 3 courses get playType 2 and showAsk true; all others get playType 1 and
                // showAsk false. Note that the law name is sent under the key "lawId".
                bundle.putInt("playType", extraEntity.getCourseType() == 3 ? 2 : 1);
                bundle.putString("path", extraEntity.getUrl());
                bundle.putString("name", extraEntity.getFileName());
                bundle.putString("videoId", extraEntity.getId());
                bundle.putString("roomId", extraEntity.getRoomId());
                bundle.putString("lawId", extraEntity.getLawName());
                bundle.putBoolean("isOnLine", false);
                bundle.putBoolean("showAsk", extraEntity.getCourseType() == 3);
                UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
            } else if ("mp3".equals(extraEntity.getMediaType())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOnLine", false);
                bundle.putString("path", extraEntity.getUrl());
                bundle.putString("name", extraEntity.getFileName());
                bundle.putString("voiceId", extraEntity.getId());
                UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", bundle);
            }
        } else {
            ToastUtils.showShortToast(mContext, "该文件不存在，请重新下载", 0);
            // The file is gone, so the task is removed without the delete-file flag, and the same
            // index is dropped from both lists to keep them aligned.
            taskList.get(position).remove();
            taskList.remove(position);
            mediaList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Prefers the entity stored in extra2. That stored object itself is returned, so setUrl and
     * any later setChecked change it. Otherwise a new entity is filled field by field from the
     * DataBaseFieldEneity in extra1. Either way, url is set to the task's local file path.
     */
    private DBDownloadExtraEntity getNewEntity(Progress progress) {
        DBDownloadExtraEntity extraEntity = null;
        Serializable extra = progress.extra2;
        if (extra != null) {
            extraEntity = (DBDownloadExtraEntity) extra;
            extraEntity.setUrl(progress.filePath);
        } else {
            extraEntity = new DBDownloadExtraEntity();
            DataBaseFieldEneity model = (DataBaseFieldEneity) progress.extra1;
            extraEntity.setCourseType(model.getClassType());
            extraEntity.setMediaType(model.getMediaType());
            extraEntity.setYear(model.getYear());
            extraEntity.setPhaseName(model.getPhaseName());
            extraEntity.setLawName(model.getLawName());
            extraEntity.setFileName(model.getFileName());
            extraEntity.setId(model.getId());
            extraEntity.setTeacherIcon(model.getTeacherIcon());
            extraEntity.setClassName(model.getClassName());
            extraEntity.setUrl(progress.filePath);
        }
        return extraEntity;
    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not register for event bus events, so onEventComming stays empty.
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
