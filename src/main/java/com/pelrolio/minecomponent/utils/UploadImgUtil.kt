/*
 * Uploads a local file to Qiniu storage and reports the resulting URL through a
 * BaseMultiLoadedListener. acquireIcon first reads a cached token chosen by file extension (.mp4,
 * .mp3 or anything else) and reuses it while it is fresh. Otherwise getAliToken posts to the
 * matching token endpoint, caches the returned token through setTokenEntity and then uploads.
 * uploadQi stores the file under a random key inside the token's dir. Failures before the upload
 * reach the listener as the common friendly error string, while an upload failure passes on the
 * SDK's error text.
 */
package com.pelrolio.minecomponent.utils

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.http.OnResultListener
import com.pelrolio.app.listener.BaseMultiLoadedListener
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.utils.TLog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineQiEntity
import com.pelrolio.minecomponent.entity.MineTokenEntity
import com.qiniu.android.common.AutoZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import java.io.File
import java.util.UUID

import org.json.JSONObject

object UploadImgUtil {

    /**
     * Example: a token whose expiration is 90,000 ms after now is reused, while one 30,000 ms
     * after now triggers a new request. expiration is compared with currentTimeMillis, so it is
     * read as epoch milliseconds.
     */
    fun acquireIcon(context: Context, file: File, listener: BaseMultiLoadedListener<String>?) {
        var tokenEntity = getTokenEntity(context, file)
        if (tokenEntity != null) {
            // reuse the cached token only while it is valid for more than another minute
            if (tokenEntity.expiration - System.currentTimeMillis() > 60 * 1000) {
                // A fresh cached token whose ossType is not "qiniu" ends in an error without
                // requesting a new token.
                if (tokenEntity.ossType == "qiniu") {
                    uploadQi(tokenEntity, file, listener)
                } else {
                    listener?.onError(context.getString(R.string.common_error_friendly_msg))
                }
            } else {
                getAliToken(context, file, listener)
            }
        } else {
            getAliToken(context, file, listener)
        }
    }

    private fun getAliToken(context: Context, file: File, listener: BaseMultiLoadedListener<String>?) {
        // The endpoint suffix uses the same extension tests as getTokenEntity and setTokenEntity,
        // so the token kind requested matches the cache slot it is written to.
        val url = if (file.name.endsWith(".mp4")) {
            "/api/sys/oss/getToken/v"
        } else if (file.name.endsWith(".mp3")) {
            "/api/sys/oss/getToken/a"
        } else {
            "/api/sys/oss/getToken/i"
        }
        HttpClient.Builder()
            .url(url)
            .bodyType(3, object : TypeToken<BaseResultEntity<MineTokenEntity>>() {}.type)
            .build()
            .post(context, object : OnResultListener<BaseResultEntity<MineTokenEntity>>() {
                override fun onSuccess(result: BaseResultEntity<MineTokenEntity>?) {
                    val resultData = result?.data
                    // Only a non-null result with code "1" and non-null data counts as success.
                    // Anything else reports the friendly error and caches nothing.
                    if (result == null || "1" != result.code || resultData == null) {
                        listener?.onError(context.getString(R.string.common_error_friendly_msg))
                        return
                    }
                    // The token is cached before the ossType check, so acquireIcon later reads a
                    // cached non-qiniu token and fails the same way until that token nears expiry.
                    setTokenEntity(context, file, resultData)
                    if (resultData.ossType == "qiniu") {
                        uploadQi(resultData, file, listener)
                    } else {
                        listener?.onError(context.getString(R.string.common_error_friendly_msg))
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    listener?.onError(context.getString(R.string.common_error_friendly_msg))
                }

                override fun onFailure(message: String) {
                    super.onFailure(message)
                    listener?.onError(context.getString(R.string.common_error_friendly_msg))
                }
            })
    }

    internal fun uploadQi(
        mineTokenEntity: MineTokenEntity,
        file: File,
        listener: BaseMultiLoadedListener<String>?
    ) {
        // Any name not ending in .mp4 or .mp3 gets a .png tail, e.g. photo.jpg is stored under a
        // key ending in .png.
        var tail = ".png"
        if (file.name.endsWith(".mp4")) {
            tail = ".mp4"
        } else if (file.name.endsWith(".mp3")) {
            tail = ".mp3"
        }
        // The key is dir, then the UUID with its four dashes removed (32 hex characters), then the
        // tail.
        val fileName = "${mineTokenEntity.dir}${UUID.randomUUID().toString().replace("-", "")}$tail"
        // Chunk size and put threshold are in bytes (512 KiB and 1 MiB). AutoZone lets the SDK
        // pick the upload region.
        val builder = Configuration.Builder()
            .chunkSize(512 * 1024)
            .putThreshhold(1024 * 1024)
            .connectTimeout(10)
            .useHttps(true)
            .responseTimeout(60)
            .zone(AutoZone.autoZone)
            .build()
        // A new UploadManager is built on each call, so no upload state is shared between calls.
        val uploadManager = UploadManager(builder)
        uploadManager.put(
            file, fileName, mineTokenEntity.securityToken, object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, jsonObject: JSONObject?) {
                    // A successful upload gives the listener file.hashCode() as the id and the URL
                    // domain/key; a failed one gives it the error.
                    if (info.isOK) {
                        TLog.i("qiniu", "$key,\r\n " + info + ",\r\n " + jsonObject)
                        val resultObject =
                            GsonUtils.getResultObject(
                                jsonObject.toString(),
                                MineQiEntity::class.java
                            ) as MineQiEntity?
                        listener?.onSuccess(file.hashCode(), "${mineTokenEntity.domain}/$fileName")
                    } else {
                        listener?.onError(info.error)
                    }
                }
            }, null
        )
    }

    /**
     * Cache slots are TOKEN_VIDEO for .mp4, TOKEN_AUDIO for .mp3 and TOKEN for everything else. A
     * null result makes acquireIcon request a new token.
     */
    private fun getTokenEntity(context: Context, file: File): MineTokenEntity? {
        return if (file.name.endsWith(".mp4")) {
            MineSerializeUtils.getTokenEntity(
                context,
                "TOKEN_VIDEO"
            )
        } else if (file.name.endsWith(".mp3")) {
            MineSerializeUtils.getTokenEntity(
                context,
                "TOKEN_AUDIO"
            )
        } else {
            MineSerializeUtils.getTokenEntity(context, "TOKEN")
        }
    }

    internal fun setTokenEntity(
        context: Context,
        file: File,
        resultData: MineTokenEntity?
    ) {
        // A null token leaves the existing cache entry untouched.
        if (resultData == null) {
            return
        }
        if (file.name.endsWith(".mp4")) {
            MineSerializeUtils.setTokenEntity(
                context,
                "TOKEN_VIDEO",
                resultData
            )
        } else if (file.name.endsWith(".mp3")) {
            MineSerializeUtils.setTokenEntity(
                context,
                "TOKEN_AUDIO",
                resultData
            )
        } else {
            MineSerializeUtils.setTokenEntity(context, "TOKEN", resultData)
        }
    }
}
