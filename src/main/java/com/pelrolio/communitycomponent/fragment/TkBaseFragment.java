/*
 * Base for question-bank fragments that keeps local question data and the question-bank login in
 * step with the app. On creation it runs a one-time database purge, then asks for table and data
 * updates. Before the view is set up, it logs the question-bank account in or out to match the
 * app's user. Event-bus events 356 and 366 do the same, and every non-null event then reaches
 * onEventComming. It also wires banner clicks to login, live-room entry, analytics and ad
 * navigation.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.ObjectiveDao;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.login.TkLoginUtil;
import com.pelrolio.communitycomponent.util.DataBaseUtil;
import com.pelrolio.communitycomponent.util.DataTableUtil;
import com.pelrolio.communitycomponent.util.TkPreferencesUtil;
import com.pelrolio.communitycomponent.widget.banner.TkBanner;
import com.pelrolio.communitycomponent.widget.banner.TkBannerNew;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class TkBaseFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The purge runs before the table and data refresh, so those start from the emptied
        // tables.
        clearDB();
        //题库表更新
        DataTableUtil.request(mContext);
        //更新表数据
        DataBaseUtil.updateDataBase(mContext);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // If the app user is missing but a question-bank id is present, that session is logged
        // out. If the app user is present without a question-bank id, login is triggered. When
        // both agree, nothing happens.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            if (!TextUtils.isEmpty(TkPreferencesUtil.getTkUserId(mContext))) {
                TkLoginUtil.logOut(mContext);
            }
        } else {
            if (TextUtils.isEmpty(TkPreferencesUtil.getTkUserId(mContext))) {
                TkLoginUtil.login(mContext);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    protected void goLogin() {
        VerificationUtil.login(mContext);
    }

    /**
     * The data of events 356 and 366 is cast to Boolean and unboxed, so it must be a non-null
     * Boolean; only true triggers login or logout.
     */
    @Override
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == 356) {
                if ((Boolean) eventCenter.getData()) {
                    TkLoginUtil.login(mContext);
                }
            } else if (eventCenter.getEventCode() == 366) {
                if ((Boolean) eventCenter.getData()) {
                    //退出题库登录
                    if (!TextUtils.isEmpty(TkPreferencesUtil.getTkUserId(mContext)))
                        TkLoginUtil.logOut(mContext);
                }
            }

            // Runs for every non-null event, including 356 and 366, after the login handling.
            onEventComming(eventCenter);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers with the event bus, which is what delivers events to onEventMainThread.
        return true;
    }

    /**
     * The liveId passed from banners is the ad's detail link; the loading indicator is shown and
     * hidden through the util's callbacks.
     */
    public void loginCC(String liveId) {
        CCLoginUtil.login(mContext, false, liveId, "line_type_1", true, new CCLoginUtil.LoadingListener() {
            @Override
            public void start() {
                showCCLoading();
            }

            @Override
            public void hide() {
                hideCCLoading();
            }
        });
    }


    /**
     * adList is iterated without a null check, so callers must pass a list. Each ad becomes a
     * MyInfo of type, image URL and detail link.
     */
    protected void initBanner(TkBanner tkBanner, List<TkHomeFragmentEntity.AdListBean> adList) {
        ArrayList<TkBanner.MyInfo> list = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            list.add(new TkBanner.MyInfo(adList.get(i).getType(), adList.get(i).getImgUrl(), adList.get(i).getDetailsLink()));
        }

        tkBanner.setBannerData(list, new TkBanner.ImageCycleViewListener() {
            @Override
            public void onImageClick(TkBanner.MyInfo info) {
                // Only ZB and JSXQ items need a logged-in app user; other types open even when
                // logged out.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())
                        && (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB) || TextUtils.equals(info.getType(), AdvertIntentUtils.JSXQ))) {
                    //未登录状态  点击某些item需要去登录
                    goLogin();
                } else {
                    JAnalyticsUtil.tk_banner(GsonUtils.getJson(info));
                    // ZB items enter a live room via loginCC. All other types go through
                    // AdvertIntentUtils, with YZXQ first reported as interested goods.
                    if (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB)) {
                        loginCC(info.getDetailsLink());
                    } else {
                        if (TextUtils.equals(info.getType(), AdvertIntentUtils.YZXQ))
                            RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.ATK_08, info.getDetailsLink());
                        AdvertIntentUtils.intent(mContext, info.getType(), info.getDetailsLink());
                    }
                }
            }
        });

    }

    protected void initBanner(TkBannerNew tkBanner, List<TkHomeFragmentEntity.AdListBean> adList, boolean isLeft) {
        // A null or empty list returns early and leaves the banner's existing data untouched.
        if (adList == null || adList.isEmpty()) {
            return;
        }
        ArrayList<TkBanner.MyInfo> list = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            list.add(new TkBanner.MyInfo(adList.get(i).getType(), adList.get(i).getImgUrl(), adList.get(i).getDetailsLink(), adList.get(i).getName()));
        }

        tkBanner.setBannerData(list, new TkBanner.ImageCycleViewListener() {
            @Override
            public void onImageClick(TkBanner.MyInfo info) {
                // Left/right tracking is sent before the login check, so it is recorded even when
                // the click only leads to login.
                if (isLeft)
                    JAnalyticsUtil.tk_banner_left(info.getBkglId(), info.getImageUrl());
                else
                    JAnalyticsUtil.tk_banner_right(info.getBkglId(), info.getImageUrl());
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())
                        && (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB) || TextUtils.equals(info.getType(), AdvertIntentUtils.JSXQ))) {
                    //未登录状态  点击某些item需要去登录
                    goLogin();
                } else {
                    JAnalyticsUtil.tk_banner(GsonUtils.getJson(info));
                    if (TextUtils.equals(info.getType(), AdvertIntentUtils.ZB)) {
                        loginCC(info.getDetailsLink());
                    } else {
                        if (TextUtils.equals(info.getType(), AdvertIntentUtils.YZXQ))
                            RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.ATK_08, info.getDetailsLink());
                        AdvertIntentUtils.intent(mContext, info.getType(), info.getDetailsLink());
                    }
                }
            }
        });

    }

    /**
     * Runs only when the installed version code is exactly 401010 and the flag is unset. The flag
     * is written last, so a failure before it leaves the purge to run again on the next onCreate.
     */
    private void clearDB() {
        try {
            int versionCode = CommonUtils.getVersionCode(mContext);
            Boolean isDeleteDBBeforIt = SharePreferencesUtil.getPreferences(TkConstants.DELETE_ALL_DB_BEFROE_4_1_0, Boolean.FALSE, mContext);
            if (versionCode == 401010 && !isDeleteDBBeforIt) {
                ObjectiveDao.clearAll();
                SubjectiveDao.clearAll();
                QuestionHistoryDao.clear();
                SharePreferencesUtil.putPreferences(TkConstants.DELETE_ALL_DB_BEFROE_4_1_0, true, mContext);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so fragment creation continues.
            e.printStackTrace();
        }
    }

}
