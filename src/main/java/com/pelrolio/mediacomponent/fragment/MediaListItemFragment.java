/*
 * Shows one page of selectable media section items in a ListView and reports the chosen item
 * through EventBus. The list and two positions are read from arguments on first visibility:
 * MEDIA_POSITION is kept as positionInViewpager, and an optional row index marks a preselected
 * item. A tap marks only that row as selected, stamps both indices on the entity and posts it.
 * removeCheckedItem clears every selection.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaSelectAdapter;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MediaListItemFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String MEDIA_LIST = "media_list";
    public static final String MEDIA_POSITION = "media_position";
    private ArrayList<MediaSectionItemEntity> mediaSectionItemEntities;
    private MediaSelectAdapter adapter;
    private int positionInViewpager;
    /**
     * -1 means no row is preselected; it is also the value when the argument is absent.
     */
    private int positionInFragmentList = -1;

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mediaSectionItemEntities = arguments.getParcelableArrayList(MEDIA_LIST);
            positionInViewpager = arguments.getInt(MEDIA_POSITION);
            positionInFragmentList = arguments.getInt("media_position_in_fragment_list",-1);
        }
        ListView selectLv = (ListView) view.findViewById(R.id.select_listview);

        // Marks the preselected row before the adapter is built, so it shows as selected on the
        // first draw.
        if(positionInFragmentList!=-1){
            mediaSectionItemEntities.get(positionInFragmentList).setSelected(true);
        }

        // With a null or empty list, no adapter is set.
        if(mediaSectionItemEntities!=null&&mediaSectionItemEntities.size()>0){
            adapter = new MediaSelectAdapter(mContext,mediaSectionItemEntities);
            selectLv.setAdapter(adapter);
        }

        selectLv.setOnItemClickListener(this);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_list_item;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MediaSectionItemEntity mediaSectionItemEntity = mediaSectionItemEntities.get(position);
        // Stamps the page index and the tapped row onto the entity so that receivers know where it
        // came from.
        mediaSectionItemEntity.setPositionInViewpager(positionInViewpager);
        mediaSectionItemEntity.setPositionInFragmentList(position);

        // Single selection: only the tapped row ends up selected. With rows 0 to 3 and row 2
        // tapped, rows 0, 1 and 3 are cleared.
        for (int i = 0; i < mediaSectionItemEntities.size(); i++) {
            if (i != position) {
                mediaSectionItemEntities.get(i).setSelected(false);
            }else{
                mediaSectionItemEntities.get(i).setSelected(true);
            }
        }
        TLog.e(TAG_LOG, mContext.toString());
        adapter.notifyDataSetChanged();

        // Posts the tapped entity, wrapped with event code 396, on the default EventBus.
        EventCenter<MediaSectionItemEntity> eventCenter = new EventCenter<>(396, mediaSectionItemEntity);
        EventBus.getDefault().post(eventCenter);
    }

    /**
     * Clears every row's selection and redraws; it needs the list and adapter set up in
     * onFirstUserVisible.
     */
    public void removeCheckedItem() {
        for (int i = 0; i < mediaSectionItemEntities.size(); i++) {
            mediaSectionItemEntities.get(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

}
