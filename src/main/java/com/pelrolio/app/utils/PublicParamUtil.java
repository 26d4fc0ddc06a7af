/*
 * Reads server-side configuration entries keyed by a code and keeps a local copy in shared
 * preferences. getPublicDataList downloads the whole list and writes each entry as JSON under SP
 * plus its code. getDataByCode later reads and parses that copy, so it only sees entries that an
 * earlier list fetch stored. getPublicData asks for one entry by key and passes it to a listener
 * without caching it. In every request the error and failure callbacks are empty, so a failed
 * request reaches no caller.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 描述：公共参数工具类
 */
public class PublicParamUtil {
    /**
     * Prefix for the preference key, so code "C_WKXXQ" is stored as "SP_C_WKXXQ". The writer in
     * getPublicDataList and the reader in getDataByCode both build the key with it, so changing it
     * makes entries that are already cached unreachable.
     */
    public static String SP = "SP_";
    //首页
    /*
     *微课学习区
     * */
    public static String WKXXQ = "C_WKXXQ";
    public static String HOME_KF_GROUP = "C_ADDCHAT_KF";
    public static String HOME_KF_GROUP_TEXT = "C_firstPageKfButton";


    //我的
    public static String MINE_GEB_IMG = "C_MY_GRB";
    /*
     * 屏蔽新版本组
     * */
    public static String MINE_GROUP = "C_MY_SHOW_GROUP";

    /*
     * 控制是否推荐
     * */
    public static String RECOMMEND_SWITCH = "C_IS_SHOW_RECOMMEND";

    /*
     * 是否显示第二排功能
     * */
    public static String SHOW_LINE2 = "C_IS_SHOW_CC2";

    public static PublicParamEntity getDataByCode(Context mContext, String code) {
        PublicParamEntity entity;
        try {
            // Any exception while reading or parsing is swallowed and null is returned, so callers
            // must check for null.
            entity = (PublicParamEntity) GsonUtils.getResultObject(SharePreferencesUtil.getPreferences(SP + code, "", mContext), PublicParamEntity.class);
        } catch (Exception e) {
            return null;
        }
        return entity;
    }

    /*
     * 获取单个通用参数
     * */
    public static void getPublicData(Context context, String code, getCodeListener listener) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response is parsed
        // into a wrapper holding one PublicParamEntity.
        Type type = new TypeToken<BaseResultEntity<PublicParamEntity>>() {
        }.getType();
        new HttpClient.Builder()
                .url("/api/sp/config/spDicConfig/anon/getDicByKey")
                .params("data", GsonUtils.getJson(new RequestBean(code)))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<PublicParamEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<PublicParamEntity> result) {
                        // The listener is called only for a non-null result with a success code.
                        // On any other outcome it is never called.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            listener.getPublicParams(result.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    //通用参数接口
    public interface getCodeListener {
        void getPublicParams(PublicParamEntity entity);
    }

    /*
     * 获取通用参数列表
     * */
    public static void getPublicDataList(Context context) {
        Type type = new TypeToken<BaseResultEntity<ArrayList<PublicParamEntity>>>() {
        }.getType();
        new HttpClient.Builder()
                .url("/api/sp/config/spDicConfig/anon/getDicList")
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<PublicParamEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<PublicParamEntity>> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            ArrayList<PublicParamEntity> list = result.getData();
                            for (int i = 0; i < list.size(); i++) {
                                // Each entry overwrites the key for its code. If two entries share
                                // a code the later one wins, and codes missing from this list keep
                                // whatever was stored before.
                                SharePreferencesUtil.putPreferences(SP + list.get(i).getCode(), GsonUtils.getJson(list.get(i)), context);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    private static class RequestBean {
        private String code;

        public RequestBean(String code) {
            this.code = code;
        }
    }
}
