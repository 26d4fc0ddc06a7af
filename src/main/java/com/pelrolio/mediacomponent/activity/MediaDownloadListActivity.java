/*
 * Shows downloadable media sections split into pages, one page per section list passed in the
 * extras. getBundleExtras reads the media type, teacher and phase names, titles and a numbered run
 * of parcelable lists. Later, findIds adds one numbered tag per list and initFragments creates one
 * MediaDownLoadListFragment per list in a pager that cannot be swiped. Checking a tag switches the
 * page. The download-all button packs the current page's items into parallel arrays and sends them
 * as a local broadcast. Both setup steps size their loops on lists, so they rely on the extras
 * having been parsed first.
 */
package com.pelrolio.mediacomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.MultiLineRadioGroup;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.fragment.MediaDownLoadListFragment;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MediaDownloadListActivity extends BaseActivity implements MultiLineRadioGroup.OnCheckedChangedListener, View.OnClickListener {
    /**
     * Extras keys for the section lists are this prefix plus a zero-based index, such as
     * arg_test_prefix_0 and arg_test_prefix_1.
     */
    public final static String ARG_TEST_PREFIX = "arg_test_prefix_";

    private String smalTitle;
    private String mediaLaw;

    private String phasesName;
    private String teacherName;
    private String mediaDays;
    /*音频：1 视频  :2*/
    private int type;
    /**
     * One entry per page: lists[i] feeds fragment i and is what download-all reads while page i is
     * showing.
     */
    private ArrayList<ArrayList<MediaSectionItemEntity>> lists = new ArrayList<>();
    private ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
    private XViewPager viewPager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            type = extras.getInt("type");
            teacherName = extras.getString("name");
            phasesName = extras.getString("phases_name");
            mediaLaw = extras.getString("mediaLaw");
            mediaDays = extras.getString("mediaDays");
            smalTitle = extras.getString("smalTitle");
            // Keys are read in order until the first missing index: with _0 and _1 present and _2
            // absent, two lists are added, and any list after a gap is never read.
            int i = 0;
            //解析数据
            while (true) {
                String key = ARG_TEST_PREFIX + i;
                if (extras.containsKey(key)) {
                    ArrayList<MediaSectionItemEntity> otherlist = extras.getParcelableArrayList(key);
                    lists.add(otherlist);
                    i++;

                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_download_list;
    }

    @Override
    protected void initViewsAndEvents() {
        findIds();
        initFragments();
    }


    private void findIds() {
        TextView day = findViewById(R.id.tv_day);
        MultiLineRadioGroup tag = findViewById(R.id.tag);
        TextView downAll = findViewById(R.id.tv_all_download);
        viewPager = findViewById(R.id.download_container);
        // Tags are labeled from 1, so two lists give tags 1 and 2 for pages 0 and 1.
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            int position = i + 1;
            tag.append(String.valueOf(position));
        }
        tag.setOnCheckChangedListener(this);
        downAll.setOnClickListener(this);
        day.setText(smalTitle);
        // The title joins the law name and teacher name with a space; a missing extra shows up as
        // the text null through string concatenation.
        setTitle(mediaLaw + " " + teacherName);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.media_type_download_title);
        // rightBtn comes from the base activity and is shown here with the download icon; a click
        // opens the main activity through the router URI and posts EventCenter code 436 with true
        // on the default EventBus.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouter.getInstance().openUri(mContext, "DDComp://app/mainActivity", null);
                EventBus.getDefault().post(new EventCenter<Boolean>(436, true));
            }
        });
    }

    private void initFragments() {
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            // Each fragment gets the shared type and names plus its own list under data_list;
            // fragments are added in lists order, so the page index equals the list index.
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("name", teacherName);
            bundle.putString("phases_name", phasesName);
            bundle.putParcelableArrayList("data_list", lists.get(i));
            MediaDownLoadListFragment fragment = new MediaDownLoadListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        // Swiping is turned off, so pages change only through the tag group.
        viewPager.setEnableScroll(false);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onItemChecked(MultiLineRadioGroup group, int checkedId, boolean checked) {
        // The checked id goes to the pager unchanged, so it has to be the zero-based position of
        // the tag: the tag labeled 1 must report 0.
        int position = checkedId;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_all_download == id) {
            // The current page index picks the matching list, which relies on pages having been
            // created in lists order; a null or empty list sends nothing.
            ArrayList<MediaSectionItemEntity> itemEntities = lists.get(viewPager.getCurrentItem());
            if (itemEntities != null && itemEntities.size() > 0) {
                // Six parallel arrays: entry i of each describes item i, with the artist and phase
                // repeated from the screen's own extras.
                String[] ids = new String[itemEntities.size()];
                String[] names = new String[itemEntities.size()];
                String[] artists = new String[itemEntities.size()];
                String[] urls = new String[itemEntities.size()];
                String[] phasesNames = new String[itemEntities.size()];
                String[] typesStatus = new String[itemEntities.size()];
                int i = 0;
                for (MediaSectionItemEntity item : itemEntities) {
                    ids[i] = (item.getId());
                    names[i] = (item.getName());
                    artists[i] = (teacherName);
                    phasesNames[i] = (phasesName);
                    // Type 1 takes the audio URL with mp3; any other value, including a missing
                    // extra that getInt reads as 0, takes the video URL with mp4.
                    if (type == 1) {
                        urls[i] = (item.getAudio());
                        typesStatus[i] = ("mp3");
                    } else {
                        urls[i] = (item.getVideo());
                        typesStatus[i] = ("mp4");
                    }
                    i++;
                }
                // The request goes out as a local broadcast with action com.pelrolio.app.download,
                // so only receivers registered with LocalBroadcastManager in this app get it;
                // is_single is false for this multi-item request.
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                Intent intent = new Intent("com.pelrolio.app.download");
                intent.putExtra("is_single", false);
                intent.putExtra("ids", ids);
                intent.putExtra("names", names);
                intent.putExtra("artists", artists);
                intent.putExtra("urls", urls);
                intent.putExtra("phases_names", phasesNames);
                intent.putExtra("types_status", typesStatus);
                localBroadcastManager.sendBroadcast(intent);
            }
        }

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
     * Not registered for events here even though the title button posts one; onEventComming and
     * the network hooks have empty bodies.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
