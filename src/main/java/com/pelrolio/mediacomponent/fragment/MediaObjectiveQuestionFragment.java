/*
 * Shows a list of grouped entries for one year, teacher and course type, fetched from the server
 * once, when the page is first shown, and kept fully expanded. initViewsAndEvents builds the
 * expandable list and adapter. onFirstUserVisible reads the teacher and course type from the
 * arguments and calls initData. initData posts the request, and its success callback either fills
 * the adapter and expands every group, or swaps the list for the empty placeholder. The fragment's
 * name serves both as the adapter's label and as the requested year.
 */
package com.pelrolio.mediacomponent.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaObjectiveExpandableLvAdapter;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaObjectiveListEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MediaObjectiveQuestionFragment extends BaseFragment {
    /**
     * Both are null until onFirstUserVisible reads them from the arguments, and are sent unchanged
     * in the request.
     */
    private String teacherId;
    private String courseType;

    private ExpandableListView elv;
    private LinearLayout emptyData;
    private MediaObjectiveExpandableLvAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        elv = view.findViewById(R.id.teacher_expandablelistview);
        emptyData = view.findViewById(R.id.empty_data);

        // getName() is also sent as the year in initData, so the adapter and the request share the
        // same value.
        adapter = new MediaObjectiveExpandableLvAdapter(mContext, getName());
        elv.setAdapter(adapter);
        // 去掉左侧默认图标
        elv.setGroupIndicator(null);

        // Returning true consumes every group tap, so the groups that the load expands cannot be
        // collapsed by the user.
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_objective_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.objective_fragment_patent);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // A missing key gives null, which is then sent as is; getArguments() itself must not be
        // null here.
        teacherId = getArguments().getString("teacherId");
        courseType = getArguments().getString("courseType");
        initData();
    }

    private void initData() {
        RequestMediaObjectiveListEntity entity = new RequestMediaObjectiveListEntity();
        entity.setYear(getName());
        entity.setTeacherId(teacherId);
        entity.setCourseType(courseType);
        // The anonymous subclass keeps the full generic type, so the response parses into a list
        // of MediaObjectiveListEntity rather than untyped values.
        Type type = new TypeToken<BaseResultEntity<ArrayList<MediaObjectiveListEntity>>>() {
        }.getType();
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/other/freeclass/anon/phase/video/list")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MediaObjectiveListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MediaObjectiveListEntity>> result) {
                        // A null result, a null data list and an empty list each end with the list
                        // hidden and the empty placeholder shown.
                        if (result != null) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                elv.setVisibility(View.VISIBLE);
                                emptyData.setVisibility(View.GONE);
                                adapter.addData(result.getData());
                                adapter.notifyDataSetChanged();
                                // Each returned group is expanded by index, and since group taps
                                // are consumed the list stays open.
                                for (int i = 0; i < result.getData().size(); i++) {
                                    elv.expandGroup(i);
                                }
                            } else {
                                elv.setVisibility(View.GONE);
                                emptyData.setVisibility(View.VISIBLE);

                            }

                        } else {
                            elv.setVisibility(View.GONE);
                            emptyData.setVisibility(View.VISIBLE);

                        }

                    }

                    // Errors and failures get only the base listener's handling; neither branch
                    // changes which view is visible.
                    @Override
                    public void onError(int code, String errorMsg) {
                        super.onError(code, errorMsg);
                    }

                    @Override
                    public void onFailure(String trowable) {
                        super.onFailure(trowable);
                    }
                });

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
