/*
 * Lists the videos of one free class and opens the media player for a tapped row. classId comes
 * from the "class_id" extra and is posted as JSON to the free class video list endpoint once,
 * during view setup. On a success code the course type picks the title, and the returned videos
 * replace the contents of list, the list given to the adapter. The download button asks for
 * external storage write permission.
 */
package com.pelrolio.mediacomponent.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaTeachetPhaseRvAdapter;
import com.pelrolio.mediacomponent.entity.MediaTeacherPhaseListEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaDetailEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期授课列表
 */
@RouteNode(path = "/MediaTeacherPhaseListActivity", desc = "新版客观题播放")
public class MediaTeacherPhaseListActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener {
    /**
     * Extra key read in getBundleExtras; launchers must pass the class id under this key.
     */
    public static final String CLASS_ID = "class_id";
    private RecyclerView recyclerView;
    private String classId;
    private MediaTeachetPhaseRvAdapter adapter;
    private List<MediaTeacherPhaseListEntity.VideoListBean> list = new ArrayList<>();
    /**
     * Holds the last successful response, which supplies courseType and the video list.
     */
    private MediaTeacherPhaseListEntity entity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_teacher_phase_list;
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
    protected void getBundleExtras(Bundle extras) {
        // With null extras classId stays null and is sent in the request as it is.
        if (extras != null) {
            classId = extras.getString(CLASS_ID);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Download support is set up with this context before the list is built.
        DownloadUtil.initMediaDownload(mContext);
        recyclerView = findViewById(R.id.teacher_phase_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MediaTeachetPhaseRvAdapter(list);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Both ids send clicks to onItemClicked, which tells them apart by view id.
        adapter.setOnItemClickListener(R.id.ll_down, this);
        adapter.setOnItemClickListener(R.id.ll_class_parent, this);
        // The data is fetched once here; this screen does not reload on resume.
        initData();

    }

    @Override
    public void onItemClicked(View view, int position) {
        if (view.getId() == R.id.ll_class_parent) {
            Bundle bundle = new Bundle();
            // isvideo true selects video playback over audio, as the inline note says.
            bundle.putBoolean("isvideo", true);//播放视频（true） 音频（false）
            // The class id is taken from the tapped row, not from this screen's classId.
            bundle.putString("classId", list.get(position).getClassId());//班级classId
            bundle.putString("mediaId", list.get(position).getId());
            UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer", bundle);
        } else if (view.getId() == R.id.ll_down) {
            requestPermission(new OnPermissionListener() {
                @Override
                public void hasPermission() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void initData() {

        RequestMediaDetailEntity requestMediaDetailEntity = new RequestMediaDetailEntity();
        // The request body is this entity with only classId set, converted to JSON and sent as the
        // "data" parameter.
        requestMediaDetailEntity.setClassId(classId);
        new HttpClient
                .Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/get/video/list")
                .params("data", GsonUtils.getJson(requestMediaDetailEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaTeacherPhaseListEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaTeacherPhaseListEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaTeacherPhaseListEntity> result) {
                        // Only a success code changes the screen; any other code leaves the title
                        // and list as they were.
                        if (CommonUtils.isSuccess(result.getCode())) {
                            entity = result.getData();
                            // courseType "1" shows the objective free class title and "2" the
                            // subjective one; any other value keeps the current title.
                            if (TextUtils.equals(entity.getCourseType(), "1")) {
                                setTitle("客观题免费课堂");
                            } else if (TextUtils.equals(entity.getCourseType(), "2")) {
                                setTitle("主观题免费课堂");
                            }
                            List<MediaTeacherPhaseListEntity.VideoListBean> temp = entity.getVideoList();
                            list.clear();
                            list.addAll(temp);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Both failure paths defer to the listener's own handling and leave the
                        // list unchanged.
                        super.onError(code, message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.teacher_phase_recyclerview);
    }
}
