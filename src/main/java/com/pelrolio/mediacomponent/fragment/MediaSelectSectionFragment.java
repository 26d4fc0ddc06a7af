/*
 * Shows media sections as pages of a view pager, one MediaListItemFragment per non-empty section,
 * and keeps a single checked item across those pages. On first visibility it reads the class id,
 * days and the restored checked section and item from its arguments, then asks the presenter for
 * the section data, or shows a network error with a retry. getMediaLIstInfo builds the page
 * fragments, sets the adapter, jumps to the checked section's page and posts event 386 carrying
 * the restored item. Event 396 reports a newly checked item, and if that item is in another
 * section the old page's check is cleared. Empty sections get no page, so data indexes and page
 * indexes differ and toPageIndex converts between them.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.MediaHomeActivity;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.presenter.MediaSelectPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaSelectPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaSelectView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频选章中，按章节分页展示列表
 */
public class MediaSelectSectionFragment extends BaseFragment implements MediaSelectView, ViewPager.OnPageChangeListener {

    /**
     * Argument keys for the class id and days that are passed to the presenter's list request.
     */
    public static final String MEDIA_CLASS_ID="media_class_id";
    public static final String MEDIA_DAYS="media_days";
    private String classId;
    private String mediaDays;
    /**
     * Sections exactly as received, including empty ones. It stays null until the first non-empty
     * result, and toPageIndex treats null as "no sections skipped".
     */
    private ArrayList<ArrayList<MediaSectionItemEntity>> mediaSelectListEntities;

    /**
     * Page fragments in data order, one for each non-empty section only. Index into this list with
     * page indexes, never with raw data indexes.
     */
    private ArrayList<BaseLazyFragment>fragments=new ArrayList<>();
    private XViewPager viewPager;
    private MediaSelectPresenter mediaSelectPresenter;

    /**
     * Index in the received data of the section whose list holds the checked item. It starts at 0
     * and moves when event 396 reports an item on another page.
     */
    private int mLastCheckedFragmentPosition =0;
    /**
     * Data index of the section holding the restored checked item, read from the arguments. It
     * stays 0 when there are no arguments.
     */
    private int mLastCheckedPosition;
    /**
     * Index of the restored checked item within that section's list.
     */
    private int positionInFragmentList;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_select_section;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views are laid over the pager container.
        return view.findViewById(R.id.media_list_container);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Must stay true so onEventComming receives event 396.
        return true;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        if (getArguments()!=null){
            classId=getArguments().getString(MEDIA_CLASS_ID);
            mediaDays=getArguments().getString(MEDIA_DAYS);
            positionInFragmentList =getArguments().getInt("media_position_in_fragment_list");
            mLastCheckedPosition=getArguments().getInt("media_last_checked_position");
        }
        viewPager=view.findViewById(R.id.media_list_container);
        viewPager.setEnableScroll(true);
        // Page changes reach onPageSelected, which forwards them to the host activity.
        viewPager.addOnPageChangeListener(this);
        mediaSelectPresenter =new MediaSelectPresenterImpl(mContext,this);
        if (NetUtils.isNetworkConnected(mContext)){
            if (viewPager != null) {
                // A zero-delay post runs the request on a later main-thread message, after the
                // current setup has returned.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaSelectPresenter.getMediaListInfo(TAG_LOG,classId,mediaDays);
                    }
                }, 0);
            }
        }else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry acts only once the network is back; otherwise the click does
                    // nothing and the error view stays.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        mediaSelectPresenter.getMediaListInfo(TAG_LOG,classId,mediaDays);
                    }
                }
            });
        }
    }

    /**
     * Takes a page index, not a data index, and switches without animation.
     */
    public void changeViewpager(int position) {
        viewPager.setCurrentItem(position,false);
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaSelectPresenter.getMediaListInfo(TAG_LOG,classId,mediaDays);
            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case 396:
                    // The event 396 payload must be a MediaSectionItemEntity, or this cast throws.
                    MediaSectionItemEntity mediaSectionItemEntity= (MediaSectionItemEntity) eventCenter.getData();
                    if (mediaSectionItemEntity!=null){
                        int positionInViewpager=mediaSectionItemEntity.getPositionInViewpager();
                        // positionInViewpager holds a data index, as set in getMediaLIstInfo, so
                        // the old index is converted before fragments is indexed. Example: with
                        // sections [A, empty, C] and the old check in C, data index 2 maps to page
                        // 1.
                        if (mLastCheckedFragmentPosition !=positionInViewpager){
                            ((MediaListItemFragment)fragments.get(toPageIndex(mLastCheckedFragmentPosition))).removeCheckedItem();
                            mLastCheckedFragmentPosition =positionInViewpager;
                        }
                    }
                    break;
            }
        }

    }
    @Override
    public void getMediaLIstInfo(ArrayList<ArrayList<MediaSectionItemEntity>> mediaSelectListEntity) {
        // On a null or empty result no pages are built, but the adapter is still set below with
        // whatever fragments holds.
        if (mediaSelectListEntity!=null&&mediaSelectListEntity.size()>0){
            mediaSelectListEntities=mediaSelectListEntity;
            for (final ArrayList<MediaSectionItemEntity> list:mediaSelectListEntity){
                if (list!=null&&list.size()>0){
                    // indexOf matches lists by contents and returns the first equal one, giving
                    // the section's data index.
                    int position=mediaSelectListEntity.indexOf(list);
                    BaseLazyFragment mediaSelectXfragment=new MediaListItemFragment();
                    Bundle bundle=new Bundle();
                    bundle.putParcelableArrayList("media_list",list);
                    bundle.putInt("media_position",position);
                    // Only the page of the restored section receives the checked item's index.
                    if (mLastCheckedPosition==position){
                        bundle.putInt("media_position_in_fragment_list", positionInFragmentList);
                    }
                    mediaSelectXfragment.setArguments(bundle);
                    fragments.add(mediaSelectXfragment);
                }

            }

            // Marks the restored item with its page and item index, then posts it as event 386.
            // Nothing is posted when either index is out of range of the received data.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks both indexes against the received data before use, so a stale
                    // argument posts nothing.
                    ArrayList<MediaSectionItemEntity> checkedList=mLastCheckedPosition<mediaSelectListEntity.size()?mediaSelectListEntity.get(mLastCheckedPosition):null;
                    if (checkedList==null||positionInFragmentList>=checkedList.size()){
                        return;
                    }
                    mediaSelectListEntity.get(mLastCheckedPosition).get(positionInFragmentList).setPositionInFragmentList(positionInFragmentList);
                    mediaSelectListEntity.get(mLastCheckedPosition).get(positionInFragmentList).setPositionInViewpager(mLastCheckedPosition);
                    // Event 386 carries the restored item, now tagged with its item and section
                    // indexes.
                    EventBus.getDefault().post(new EventCenter<MediaSectionItemEntity>(386,mediaSelectListEntity.get(mLastCheckedPosition).get(positionInFragmentList)));
                }
            },0);
        }
        VPFragmentAdapter fragmentAdapter=new VPFragmentAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(fragmentAdapter);
        // mLastCheckedPosition is a data index, so it is converted to the page that shows that
        // section.
        viewPager.setCurrentItem(toPageIndex(mLastCheckedPosition),false);

    }

    /**
     * Converts a section index in the received data to its page index, skipping empty sections.
     */
    private int toPageIndex(int dataPosition) {
        // Before any data arrives, there is nothing to skip and the index is returned unchanged.
        if (mediaSelectListEntities==null){
            return dataPosition;
        }
        int page=0;
        // Counts the non-empty sections before dataPosition. For [A, empty, C, D] and dataPosition
        // 3, the loop counts A and C and returns 2. An index past the end counts every non-empty
        // section.
        for (int i=0;i<dataPosition&&i<mediaSelectListEntities.size();i++){
            ArrayList<MediaSectionItemEntity> list=mediaSelectListEntities.get(i);
            if (list!=null&&list.size()>0){
                page++;
            }
        }
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Passes the page index on unchanged. The host must be a MediaHomeActivity, or the cast
     * throws.
     */
    @Override
    public void onPageSelected(int position) {
        ((MediaHomeActivity)mContext).setItemChecked(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns the live list, which is null before the first non-empty result. Items in it are
     * changed when the restored item is tagged.
     */
    public ArrayList<ArrayList<MediaSectionItemEntity>> getMediaSelectListEntities() {
        return mediaSelectListEntities;
    }
}
