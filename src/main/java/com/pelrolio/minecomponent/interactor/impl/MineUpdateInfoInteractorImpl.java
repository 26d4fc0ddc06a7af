/*
 * Updates the current user's profile: the avatar, the sex and the area. Avatar changes run as a
 * chain: get an upload token, either from the cache or from the server, then upload the file to
 * Qiniu storage, then submit the resulting URL to the profile endpoint, then store the URL in the
 * locally saved user info. The sex and area edits each post one field set to the same profile
 * endpoint. On success the listener is called with index 1 and the avatar URL, 2 for sex or 3 for
 * area. Every failure gives the generic friendly error text.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQiEntity;
import com.pelrolio.minecomponent.entity.MineRequestInfoEntity;
import com.pelrolio.minecomponent.entity.MineTokenEntity;
import com.pelrolio.minecomponent.interactor.MineUpdateInfoInteractor;
import com.pelrolio.minecomponent.utils.MineSerializeUtils;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Needed because the raw BaseMultiLoadedListener is called with differing payload types.
 */
@SuppressWarnings("unchecked")
public class MineUpdateInfoInteractorImpl implements MineUpdateInfoInteractor {

    Context context;
    BaseMultiLoadedListener listener;


    public MineUpdateInfoInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void acquireIcon(final Context context, final File file) {
        // The token is cached under the key "TOKEN" by getAliToken, so a later call can skip the
        // token request.
        MineTokenEntity tokenEntity = MineSerializeUtils.getTokenEntity(context, "TOKEN");
        if (tokenEntity != null) {
            // reuse the cached token only if it stays valid for more than a minute
            if (tokenEntity.getExpiration() - System.currentTimeMillis() > 60 * 1000) {
                // Qiniu is the only storage type handled; a cached token of any other type ends in
                // an error instead of a refetch.
                if ("qiniu".equals(tokenEntity.getOssType())) {
                    uploadQi(context, tokenEntity, file);
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            } else {
                getAliToken(context, file);
            }
        } else {
            getAliToken(context, file);
        }
    }

    private void uploadQi(final Context context, final MineTokenEntity tokenEntity, File imgFile) {
        // The object key is the token's directory plus a 32-character hex UUID with its hyphens
        // removed, plus ".png", so each upload gets a fresh name whatever the source file is
        // called.
        final String path = tokenEntity.getDir() + UUID.randomUUID().toString().replaceAll("-", "") + ".png";

        // Chunks are 512 KiB, and files above the 1 MiB put threshold are uploaded in chunks. The
        // connect timeout is 10 seconds and the response timeout 60, the zone is picked
        // automatically, and HTTPS is used.
        Configuration config = new
                Configuration.Builder().chunkSize(1024 * 512)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(AutoZone.autoZone)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // Uploads with the token's security token and no extra options. The completion handler
        // runs once the upload ends.
        uploadManager.put(imgFile, path, tokenEntity.getSecurityToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a successful upload goes on to save the avatar. Any other outcome reports
                // an error to the listener.
                if (info.isOK()) {
                    TLog.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    MineQiEntity object = (MineQiEntity) GsonUtils.getResultObject(response.toString(), MineQiEntity.class);
                    submitIcon(context, tokenEntity.getDomain() + "/" + path);
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }
        }, null);
    }

    private void submitIcon(final Context context, final String iconUrl) {
        MineRequestInfoEntity entity = new MineRequestInfoEntity();
        entity.setLoadImage(iconUrl);
        // The MY_18 endpoint gets the user id from the application instance and type "0", plus
        // only the field being changed.
        entity.setType("0");
        entity.setId(AppApplication.getInstance().getUserId_2());
        HttpClient builder = new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_18")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // Success needs the code "1" and non-null data. Only then is the local copy
                // changed, so a rejected update leaves the cached profile alone.
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(context);
                    // The stored user info is read, updated and written back so other screens see
                    // the new avatar without reloading the profile.
                    infoEntity.setLoadImage(iconUrl);
                    SerializeUtils.setInfoEntity(context, infoEntity);
                    // Index 1 hands the new avatar URL to the listener.
                    listener.onSuccess(1, iconUrl);
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                // The base listener behaviour runs first, then the error is reported.
                super.onError(code, message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }


    /**
     * Requests a fresh upload token with no request tag.
     */
    private void getAliToken(final Context context, final File imgFile) {
        HttpClient builder = new HttpClient.Builder()
                .url("/api/sys/oss/getToken/i")
                .bodyType(3, new TypeToken<BaseResultEntity<MineTokenEntity>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<MineTokenEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineTokenEntity> result) {
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    MineTokenEntity entity = result.getData();
                    // The token is cached before the type check, so the next acquireIcon can reuse
                    // it while it stays valid.
                    MineSerializeUtils.setTokenEntity(context, "TOKEN", entity);
                    if ("qiniu".equals(entity.getOssType())) {
                        uploadQi(context, result.getData(), imgFile);
                    } else {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void acquireSex(final Context context, String sex) {
        MineRequestInfoEntity entity = new MineRequestInfoEntity();
        entity.setSex(sex);
        entity.setType("0");
        entity.setId(AppApplication.getInstance().getUserId_2());
        HttpClient builder = new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_18")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    listener.onSuccess(2, "修改成功");
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void acquireArea(final Context context, String province, String city, String county) {
        MineRequestInfoEntity entity = new MineRequestInfoEntity();
        entity.setId(AppApplication.getInstance().getUserId_2());
        entity.setType("0");
        entity.setProvince(province);
        entity.setCity(city);
        entity.setCounty(county);
        HttpClient builder = new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_18")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                    listener.onSuccess(3, "修改成功");
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
