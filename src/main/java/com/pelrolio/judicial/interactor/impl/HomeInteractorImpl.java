/*
 * Drives the main home screen. It builds the five pager fragments and fires independent background
 * requests whose results go to one BaseMultiLoadedListener, each with its own integer tag: 1
 * sign-in, 2 question sync, 3 cart flag, 4 version, 5 activity popup, 6 notices, 8 WeChat info.
 * Several calls also, or only, write shared preferences: the cart flag, splash data, coin amount,
 * active icon and the timestamps that gate the sync and notice requests. No request uses another's
 * result. However, getActivity and loadSplashInfo write the same splash and coin keys, so the
 * later response wins.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.user_recommend.RecommendAdPageEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.HttpClientTk;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.FkSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.judicial.entity.AppIconEntity;
import com.pelrolio.judicial.entity.HomeAdEntity;
import com.pelrolio.judicial.entity.NoticeDialogEntity;
import com.pelrolio.judicial.entity.PackageVipSynchronizationEntity;
import com.pelrolio.judicial.entity.RequestNoticeDialogEntity;
import com.pelrolio.judicial.entity.RequestUpgradeEntity;
import com.pelrolio.judicial.entity.SplashEntity;
import com.pelrolio.judicial.entity.UpgradeEntity;
import com.pelrolio.judicial.fragment.HomeFragment;
import com.pelrolio.judicial.fragment.LearnHomeFragment;
import com.pelrolio.judicial.interactor.HomeMainInteractor;
import com.pelrolio.judicial.view.HomeMainView;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.componentservice.readerbook.ReadMineHomeService;
import com.luojilab.componentservice.readerbook.ReadStoreHomeService;
import com.luojilab.componentservice.readerbook.ReadTkService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomeInteractorImpl implements HomeMainInteractor {

    private Context mContext;
    private HomeMainView homeView;
    /**
     * Raw type: the payload type changes with the tag passed to onSuccess, so the listener has to
     * cast according to the tag.
     */
    private BaseMultiLoadedListener loadedListener = null;

    public HomeInteractorImpl(Context context, BaseMultiLoadedListener loadedListener, HomeMainView homeMainView) {

        this.mContext = context;
        this.loadedListener = loadedListener;
        this.homeView = homeMainView;
    }

    @Override
    public List<Fragment> getPagerFragments(Context context) {

        // The list always has five entries in a fixed order: home, learn, store, tk, mine. A
        // component whose service is not registered with the Router leaves null in its slot, so
        // the other positions keep their indexes.
        List<Fragment> mPagerItems = new ArrayList<>();
        Router router = Router.getInstance();


        Fragment tkFragment = null;
        // Each component is looked up by the simple class name of its service interface; the null
        // check comes before the cast and the fragment call.
        if (router.getService(ReadTkService.class.getSimpleName()) != null) {
            ReadTkService tkService = (ReadTkService) router.getService(ReadTkService.class.getSimpleName());
            tkFragment = tkService.getTkHomeFragment();
        }


        Fragment storeFragment = null;
        if (router.getService(ReadStoreHomeService.class.getSimpleName()) != null) {
            ReadStoreHomeService storeService = (ReadStoreHomeService) router.getService(ReadStoreHomeService.class.getSimpleName());
            storeFragment = storeService.getStoreHomeFragment();
        }


        Fragment mineFragment = null;
        if (router.getService(ReadMineHomeService.class.getSimpleName()) != null) {
            ReadMineHomeService mineService = (ReadMineHomeService) router.getService(ReadMineHomeService.class.getSimpleName());
            mineFragment = mineService.getMineHomeFragment();
        }

        mPagerItems.add(new HomeFragment());
        mPagerItems.add(new LearnHomeFragment());
        mPagerItems.add(storeFragment);
        mPagerItems.add(tkFragment);
        mPagerItems.add(mineFragment);

        return mPagerItems;
    }

    // 签到信息
    @Override
    public void goSignIn(String logTag) {
        // Posts the sign-in request with no parameters; a success code sends the returned string
        // to the listener with tag 1.
        new HttpClient.Builder()
                .tag(logTag)
                .url("api/sys/sysusersign/punchV2")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        MyCookieStore.getCookies();
                        // A null body is dropped silently; the listener is not told.
                        if (entity == null) {
                            return;
                        }
                        if (CommonUtils.isSuccess(entity.getCode())) {
                            loadedListener.onSuccess(1, entity.getData());
                        } else {
                            // Code "1009" logs the user out through LogOutUtils with false as the
                            // second argument; any other failure code is ignored.
                            if (TextUtils.equals(entity.getCode(), "1009")) {
                                LogOutUtils.logOut(mContext, false);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Error and failure defer to the default OnResultListener handling; the
                        // listener gets nothing.
                        super.onError(code, error);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                    }
                });
    }

    // the first call only records the time; later calls ask the server for changes since then
    @Override
    public void deleteDb(String logTag) {
        // The "synchronization" preference holds the time of the last sync in milliseconds, and 0
        // means none has been recorded yet.
        Long sync = SharePreferencesUtil.getPreferences("synchronization", 0L, mContext);

        if (sync == 0L) {

            // No request on this first call; the stored time becomes the starting point that the
            // next call sends.
            SharePreferencesUtil.putPreferences("synchronization", System.currentTimeMillis(), mContext);
        } else {
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("sync", sync);
            params2.put("URL", "/hdapp/fk/m/ques/sync");
            // The signature is built from the sync time and the request path together with the
            // second user id. The same timestamp is then sent as both "sync" and "time" beside the
            // hash.
            String serverHash = FkSignUtil.createSign(params2, sync, AppApplication.getInstance().getUserId_2());

            new HttpClientTk.Builder()
                    .url("/hdapp/fk/m/ques/sync")
                    .params("sync", sync + "")
                    .params("hash", serverHash)
                    .params("time", sync + "")
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PackageVipSynchronizationEntity>>>() {
                    }.getType())
                    .build()
                    .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<PackageVipSynchronizationEntity>>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<ArrayList<PackageVipSynchronizationEntity>> entity) {
                            // The new time is saved before the null checks, so any successful
                            // response, even an empty one, moves the window forward. Example: with
                            // T1 stored, a success at T2 makes the next call send T2. Errors leave
                            // T1, so the next call asks again from T1.
                            SharePreferencesUtil.putPreferences("synchronization", System.currentTimeMillis(), mContext);

                            if (entity == null) {
                                return;
                            }

                            if (entity.getData() == null) {
                                return;
                            }

                            // Tag 2 fires only for a non-empty list; null data or an empty list
                            // reports nothing.
                            if (entity.getData().size() > 0) {
                                loadedListener.onSuccess(2, entity.getData());
                            }
                        }

                        // Failures and errors are ignored, and the stored time is left unchanged.
                        @Override
                        public void onFailure(String error) {

                        }

                        @Override
                        public void onError(int errorCode, String error) {

                        }
                    });
        }

    }

    @Override
    public void isShowCart(String logTag) {
        // Asks the server whether the store shows a shopping cart and keeps the answer in
        // "store_show_cart".
        new HttpClient.Builder()
                .tag(logTag)
                .url("api/sp/config/spDicConfig/anon/getShoppingCartFlag")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> objectBaseResultEntity) {
                        String code = objectBaseResultEntity.getCode();
                        if (CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {

                            // Tag 3 carries the response message, not the data; the data string
                            // decides the stored flag below.
                            loadedListener.onSuccess(3, objectBaseResultEntity.getMessage());

                            // Data "0" stores true and "1" stores false; any other value leaves
                            // the preference as it was.
                            if ("0".equals(objectBaseResultEntity.getData())) {
                                SharePreferencesUtil.putPreferences("store_show_cart", true, mContext);
                            } else if ("1".equals(objectBaseResultEntity.getData())) {
                                SharePreferencesUtil.putPreferences("store_show_cart", false, mContext);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                    }
                });
    }

    @Override
    public void checkVersion(String logTag) {
        // The request names the app with a fixed name, the platform "ANDROID" and the installed
        // version code, all sent as the JSON "data" parameter.
        RequestUpgradeEntity requestUpgradeEntity = new RequestUpgradeEntity();
        requestUpgradeEntity.setName("hdsk");
        requestUpgradeEntity.setSystem("ANDROID");
        requestUpgradeEntity.setVersionSort(AppUtils.getAppVersionCode());
        new HttpClient.Builder()
                .url("api/other/appinfo/anon/check/version/update")
                .tag(logTag)
                .params("data", GsonUtils.getJson(requestUpgradeEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<UpgradeEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<UpgradeEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<UpgradeEntity> entity) {
                        if (entity == null) {
                            return;
                        }
                        if (!CommonUtils.isSuccess(entity.getCode())) {
                            return;
                        }
                        if (entity.getData() == null) {
                            return;
                        }
                        // Tag 4 fires only with a success code and non-null data; every other
                        // outcome, network errors included, is silent.
                        loadedListener.onSuccess(4, entity.getData());
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    @Override
    public void getActivity(String logTag) {

        // Loads the popup activity data; besides the listener call it updates the coin and splash
        // preferences.
        new HttpClient.Builder()
                .url("api/sys/pop/persona/list")
                .tag(logTag)
                .bodyType(3, new TypeToken<BaseResultEntity<HomeAdEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<HomeAdEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<HomeAdEntity> entity) {
                        if (entity == null) {
                            return;
                        }
                        if (!CommonUtils.isSuccess(entity.getCode())) {
                            return;
                        }
                        HomeAdEntity data = entity.getData();
                        if (data == null) {
                            return;
                        }

                        // Stores the gold value under "hd_coin_send", the same key loadSplashInfo
                        // writes.
                        SharePreferencesUtil.putPreferences("hd_coin_send", data.getGold(), mContext);
                        // The open-screen part is saved as JSON under "sp_splash_data_2025", or
                        // replaced by an empty string when absent, so no earlier splash stays
                        // stored.
                        if (data.getOpen() == null) {
                            SharePreferencesUtil.putPreferences("sp_splash_data_2025", "", mContext);
                        } else {
                            SharePreferencesUtil.putPreferences("sp_splash_data_2025", GsonUtils.getJson(data.getOpen()), mContext);
                        }
                        // Tag 5 carries only the index part of the response; the other parts went
                        // to preferences above.
                        loadedListener.onSuccess(5, data.getIndex());

                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    @Override
    public void getNotice(String logTag) {
        // Same first-call pattern as deleteDb: the first call only stores the current time under
        // "notice_show_dialog". This method never writes the key again, so later calls ask for
        // notices unread since that first recorded time.
        Long noticeShowDialog = SharePreferencesUtil.getPreferences("notice_show_dialog", 0L, mContext);
        if (noticeShowDialog == 0L) {
            SharePreferencesUtil.putPreferences("notice_show_dialog", System.currentTimeMillis(), mContext);
        } else {
            // The stored milliseconds are turned into a date string by stampToDate before being
            // sent.
            RequestNoticeDialogEntity requestNoticeDialogEntity = new RequestNoticeDialogEntity(stampToDate(noticeShowDialog));

            new HttpClient.Builder()
                    .tag(logTag)
                    .url("api/center/notice/bjNotice/unread/list")
                    .params("data", GsonUtils.getJson(requestNoticeDialogEntity))
                    .bodyType(3, new TypeToken<BaseResultEntity<NoticeDialogEntity>>() {
                    }.getType())
                    .build()
                    .post(mContext, new OnResultListener<BaseResultEntity<NoticeDialogEntity>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<NoticeDialogEntity> entity) {
                            if (entity == null) {
                                return;
                            }
                            if (!CommonUtils.isSuccess(entity.getCode())) {
                                return;
                            }

                            // Once the code is a success, tag 6 fires with the data as received,
                            // without a null check.
                            loadedListener.onSuccess(6, entity.getData());
                        }

                        @Override
                        public void onError(int code, String error) {
                            super.onError(code, error);
                        }

                        @Override
                        public void onFailure(String error) {
                            super.onFailure(error);
                        }
                    });
        }
    }

    /**
     * Formats a timestamp in milliseconds as yyyy-MM-dd HH:mm:ss.
     * @param time
     * @return
     */
    public  String stampToDate(long time){
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe; with no locale or time zone given, the device defaults apply.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    @Override
    public void loadAddWeChatInfo(String logTag) {
        // No tag is set on this builder, nor on the splash, icon and recommend requests below.
        new HttpClient.Builder()
                .url("api/sys/jump/regAddQy/1")
                .bodyType(3, new TypeToken<BaseResultEntity<AddWeChatEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<AddWeChatEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<AddWeChatEntity> objectBaseResultEntity) {
                        if (objectBaseResultEntity == null) {
                            return;
                        }
                        if (!CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                            return;
                        }
                        // Tag 8 with the data, only after a success code.
                        loadedListener.onSuccess(8,objectBaseResultEntity.getData());
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        String result = "onError: "+error;
                    }
                    @Override
                    public void onFailure(String error) {
                        String result = "onFailure: "+error;

                    }
                });
    }

    /**
     * Requests the splash page data.
     * @param logTag
     */
    @Override
    public void loadSplashInfo(String logTag) {
        // Requests splash data with type "1"; only the first start image is kept, stored as JSON
        // under "sp_splash_data_2025", where an empty string means there is nothing to show.
        new HttpClient.Builder()
                .url("api/other/startinformation/anon/get/list/new")
                .params("type", "1")
                .bodyType(3, new TypeToken<BaseResultEntity<SplashEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SplashEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SplashEntity> objectBaseResultEntity) {
                        if (objectBaseResultEntity == null) {
                            return;
                        }
                        if (!CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                            return;
                        }

                        SplashEntity splashEntity = objectBaseResultEntity.getData();
                        // A success with null data clears the splash entry and leaves the coin
                        // value untouched.
                        if (splashEntity == null) {
                            SharePreferencesUtil.putPreferences("sp_splash_data_2025", "", mContext);
                            return;
                        }
                        // Same coin key as getActivity, here filled from the splash response.
                        SharePreferencesUtil.putPreferences("hd_coin_send", splashEntity.getGuoerGold(), mContext);

                        if(CollectionUtils.isEmpty(splashEntity.getStartImList())){
                            // no splash data, nothing to show
                            SharePreferencesUtil.putPreferences("sp_splash_data_2025", "", mContext);
                        }else{
                            // Entries after the first are ignored; a null first entry clears the
                            // stored splash.
                            SplashEntity.StartImListBean bean = splashEntity.getStartImList().get(0);
                            if(bean!=null){
                                SharePreferencesUtil.putPreferences("sp_splash_data_2025", GsonUtils.getJson(bean), mContext);
                            }else{
                                SharePreferencesUtil.putPreferences("sp_splash_data_2025", "", mContext);
                            }
                        }

                    }

                    @Override
                    public void onError(int errorCode, String error) {
                    }
                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    @Override
    public void loadIcon(String logTag) {
        // Every outcome writes "sp_active_icon": the server's icon name on success, and "DEFAULT"
        // on a null body, failure code, error, failure or exception.
        new HttpClient.Builder()
                .url("/api/sp/spAppIcon/anon/getIcon")
                .bodyType(3, new TypeToken<BaseResultEntity<AppIconEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<AppIconEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<AppIconEntity> objectBaseResultEntity) {
                        if (objectBaseResultEntity == null) {
                            SharePreferencesUtil.putPreferences("sp_active_icon","DEFAULT",mContext);
                            return;
                        }
                        if (!CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                            SharePreferencesUtil.putPreferences("sp_active_icon","DEFAULT",mContext);
                            return;
                        }
                        // If getData() returns null, the getAppIcon call throws and the catch
                        // writes "DEFAULT".
                        try {
                            // "DEFAULT" is passed to StrUtil.isEmptyResultString as the fallback
                            // value beside the icon name.
                            SharePreferencesUtil.putPreferences("sp_active_icon",
                                    StrUtil.isEmptyResultString(objectBaseResultEntity.getData().getAppIcon(),"DEFAULT"),
                                    mContext);
                            String icon = objectBaseResultEntity.getData().getAppIcon();
                        }catch (Exception ex){
                            SharePreferencesUtil.putPreferences("sp_active_icon","DEFAULT",mContext);
                        }
                    }
                    @Override
                    public void onError(int errorCode, String error) {
                        SharePreferencesUtil.putPreferences("sp_active_icon","DEFAULT",mContext);
                    }
                    @Override
                    public void onFailure(String error) {
                        SharePreferencesUtil.putPreferences("sp_active_icon","DEFAULT",mContext);
                    }
                });
    }

    @Override
    public void loadRecommendAdPages(String logTag) {
        // only load the recommend pages while the switch is on
        Boolean switchRecommend = SharePreferencesUtil.getPreferences("sp_recommend_switch",true, mContext);
        // The switch defaults to true, so the pages load unless the preference has been set to
        // false.
        if(!switchRecommend){ return ;}

        new HttpClient.Builder()
                .url("/api/sys/rules/appPage/list")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<RecommendAdPageEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<RecommendAdPageEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<RecommendAdPageEntity>> objectBaseResultEntity) {
                        if (objectBaseResultEntity == null) {
                            return;
                        }
                        if (!CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                            return;
                        }
                        // Stores the received list on the application instance, where it is shared
                        // across the app.
                        AppApplication.getInstance().setRecommendPages(objectBaseResultEntity.getData());
                    }
                    // Errors and failures leave any previously stored recommend pages in place.
                    @Override
                    public void onError(int errorCode, String error) {
                    }
                    @Override
                    public void onFailure(String error) {

                    }
                });
    }
}
