/*
 * Loads a user's paged score records and uploads an image for a record in three chained
 * asynchronous steps. loadData posts the user id, studyId and page and hands the parsed
 * MsFractionRecordEntity to a RecordListener. postImg first asks the server for upload
 * credentials, uploadQi then sends the file to Qiniu storage under a random key, and submitImg
 * finally posts the record id with the resulting URL. Each step starts the next from its own
 * callback, and the error paths along that chain end at PostListener.error.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.MsFractionRecordEntity;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.TLog;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public class MsFractionRecordUtil {

    /**
     * studyId is sent in the bean's type field, and the user id comes from AppApplication, not
     * from a parameter.
     */
    public static void loadData(final Context context, final String studyId, final int page, final RecordListener listener) {
        new HttpClient.Builder()
                .url("/api/center/sparta/score/record/list")
                .params("data", GsonUtils.getJson(new RequestHistoryBean(
                        AppApplication.getInstance().getUserId_2() ,
                        studyId,
                        page
                )))
                .bodyType(3, new TypeToken<BaseResultEntity<MsFractionRecordEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MsFractionRecordEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MsFractionRecordEntity> data) {
                        // A null reply or a non-success code gives a fixed message instead of the
                        // server's own message.
                        if (data != null && CommonUtils.isSuccess(data.getCode())) {
                            listener.success(data.getData());
                        } else {
                            listener.error("获取历史记录异常");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.error(msg);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        listener.error(msg);
                    }
                });
    }

    /**
     * No request parameters are sent for the token; the fields of the reply decide where and how
     * the file is uploaded.
     */
    public static void postImg(final Context context, final String studyId, final File file, final PostListener listener) {
        new HttpClient.Builder()
                .url("/api/sys/oss/getToken/i")
                .bodyType(3, new TypeToken<BaseResultEntity<TokenEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<TokenEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<TokenEntity> data) {
                        if (data != null && CommonUtils.isSuccess(data.getCode())) {
                            // Only ossType "qiniu" continues. Any other type, a non-success code,
                            // onError and onFailure all report an error to the listener.
                            if (TextUtils.equals("qiniu", data.getData().getOssType())) {
                                //七牛上传
                                uploadQi(context,studyId ,data.getData(), file, listener);
                                // Returns so that the generic error below is not reported as well.
                                return;
                            }
                        }
                        listener.error("上传失败");
                    }

                    @Override
                    public void onError(int error, String msg) {
                        super.onError(error, msg);
                        listener.error(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        listener.error(msg);
                    }
                });
    }

    /**
     * Gson fills these fields from the token reply by name; in this file only ossType, dir,
     * securityToken and domain are read.
     */
    static  class  TokenEntity{
        private String endpoint;
        private String stsEndpoint;
        private long expiration;
        private String ossType;
        private String bucketName;
        private String domain;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String dir;

        public String getOssType() {
            return ossType;
        }

        public void setOssType(String ossType) {
            this.ossType = ossType;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getStsEndpoint() {
            return stsEndpoint;
        }

        public void setStsEndpoint(String stsEndpoint) {
            this.stsEndpoint = stsEndpoint;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public long getExpiration() {
            return expiration;
        }

        public void setExpiration(long expiration) {
            this.expiration = expiration;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }
    }

    private static void uploadQi(final Context context,final String id,final TokenEntity entity,  final File file, final PostListener listener) {
        // The key is dir, then a random UUID with its four dashes removed (32 hex characters),
        // then ".png", whatever the file's real format. dir is joined with no separator, so it
        // must already end with any slash it needs.
        final String uuidPath = entity.getDir() +
                UUID.randomUUID().toString().replaceAll("-", "") +
                ".png";
        Configuration.Builder builder = new Configuration.Builder();
        // Files over the 1,048,576-byte threshold go up in 524,288-byte chunks; smaller files go
        // in a single request.
        Configuration configuration = builder.chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(AutoZone.autoZone)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // A new UploadManager is built for every upload; nothing is kept between calls.
        UploadManager uploadManager = new UploadManager(configuration);

        // The securityToken from the server serves as the upload token; the final null passes no
        // extra upload options.
        uploadManager.put(file, uuidPath, entity.getSecurityToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a successful upload moves on to submitImg. A failed upload reports an
                // error to the listener.
                if (info.isOK()) {
                    TLog.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    // The saved URL is domain + "/" + key, e.g. domain D and key K give "D/K".
                    // This URL, not the local file path, reaches submitImg and later
                    // PostListener.success.
                    submitImg(context, id ,entity.getDomain() + "/" + uuidPath, listener);
                } else {
                    // info.error is the upload library's error text for the failed upload.
                    listener.error(info.error);
                }
            }
        }, null);
    }

    /**
     * Last step of the upload chain: ties the uploaded URL to the record id on the server.
     */
    private static void submitImg(final Context context, final  String id ,final String path, final PostListener listener) {

        new HttpClient.Builder()
                .url("/api/center/sparta/score/record/upload")
                .params("data", GsonUtils.getJson(new RequestEntity(
                        id,
                        path
                )))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<String> data) {
                        // A null reply gives a fixed message; a non-success code passes on the
                        // server's message.
                        if (data!=null){
                            if (CommonUtils.isSuccess(data.getCode())) {
                                // The listener gets the URL first and the server's data string
                                // second, matching success(path, id).
                                listener.success(path ,data.getData());
                            } else {
                                listener.error(data.getMessage());
                            }
                        }else
                        listener.error("上传失败");

                    }

                    @Override
                    public void onError(int error, String msg) {
                        // Runs the listener's default handling before reporting, unlike loadData,
                        // which reports directly.
                        super.onError(error, msg);
                        listener.error(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        listener.error(msg);
                    }
                });
    }

/**
 * Gson sends this with the keys id and sign, with sign holding the uploaded image URL.
 */
static  class  RequestEntity{
        public RequestEntity(String id ,String sign){
            this.id = id ;
            this.sign = sign ;
        }
    private String id;
    private String sign;
}

    /**
     * Gson sends all four fields, so every page request asks for 20 rows; pageNum is passed on
     * unchanged from the caller.
     */
    static class RequestHistoryBean {
        private String studentId;

        private String type;
        private int pageNum;
        private int pageSize =20 ;
        public RequestHistoryBean(String id ,String type, int page) {
            this.studentId = id;
            this.type = type;
            this.pageNum = page;
        }
    }

    /**
     * success gets the uploaded URL and the string the server returned for the record.
     */
    public interface PostListener {
        void success(String path , String id);

        void error(String msg);

    }

    /**
     * Gets the whole parsed page; when the request fails only error is called.
     */
    public interface RecordListener {
        void success(MsFractionRecordEntity entity);

        void error(String msg);
    }
}
