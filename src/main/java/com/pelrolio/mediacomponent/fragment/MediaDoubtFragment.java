package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * The questions tab (答疑) of the free course player. With access, its button opens the ask page
 * (mine/MineNewQaActivity); without, it is a lock that opens the unlock link, like the locked
 * rows of the materials and tests tabs.
 */
public class MediaDoubtFragment extends BaseFragment {

    private boolean hasPer;
    private String lockType;
    private String lockLink;

    public MediaDoubtFragment() {

    }

    /**
     * The name is set directly; access and the unlock link go into the arguments, under the same
     * keys as the sibling tabs ("hasPer", "type", "data").
     */
    public static MediaDoubtFragment getInstance(String name, boolean hasPer, String type, String data) {
        MediaDoubtFragment fragment = new MediaDoubtFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasPer", hasPer);
        bundle.putString("type", type);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_doubt;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        hasPer = getArguments().getBoolean("hasPer");
        lockType = getArguments().getString("type");
        lockLink = getArguments().getString("data");
        TextView tvAsk = view.findViewById(R.id.tv_ask);
        TextView tvLock = view.findViewById(R.id.tv_lock);
        tvAsk.setVisibility(hasPer ? View.VISIBLE : View.GONE);
        tvLock.setVisibility(hasPer ? View.GONE : View.VISIBLE);
        tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ifAppend", false);
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineNewQaActivity", bundle);
            }
        });
        tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(lockType, AdvertIntentUtils.YZXQ)) {
                    RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.FREE_02, lockLink);
                }
                AdvertIntentUtils.intent(mContext, lockType, lockLink);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
