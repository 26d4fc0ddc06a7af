/*
 * Saves and fetches a user's note for one course item through two POST endpoints, and reduces
 * every outcome to a NoteListener callback. Both requests send a SaveEntity as JSON in the single
 * "data" param. The three-argument constructor carries the note text for a save; the two-argument
 * one leaves content null for a lookup. getNote reads the reply body as NoteEntity and hands back
 * only its content.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

/**
 * 保存笔记或从服务器获取笔记内容
 */

public class LearnNoteUtil {

    /**
     * 保存笔记
     */
    public static void saveNote(Context mContext, String course, String type, String note, final NoteListener listener) {
        new HttpClient.Builder()
                .url("/api/center/spartanote/addNote")
                .params("data", GsonUtils.getJson(new SaveEntity(course, type, note)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        // Success needs a non-null response and a code that CommonUtils accepts.
                        // The listener then gets a fixed message, not server data, and any other
                        // reply calls onError.
                        if (response != null && CommonUtils.isSuccess(response.getCode())) {
                            listener.onSuccess("保存成功");
                        } else
                            listener.onError();
                    }

                    @Override
                    public void onFailure(String message) {
                        // Transport failures and HTTP errors reach the same detail-free onError as
                        // a refused save, so callers cannot tell them apart.
                        listener.onError();
                    }

                    @Override
                    public void onError(int status, String message) {
                        listener.onError();
                    }
                });
    }

    /**
     * 获取笔记
     */
    public static void getNote(Context mContext, String course, String type, final NoteListener listener) {
        new HttpClient.Builder()
                .url("/api/center/spartanote/getNote")
                .params("data", GsonUtils.getJson(new SaveEntity(course, type)))
                .bodyType(3, new TypeToken<BaseResultEntity<NoteEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<NoteEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<NoteEntity> response) {
                        // A successful code with null data still counts as an error. A record
                        // whose content is null calls onSuccess(null).
                        if (response != null && CommonUtils.isSuccess(response.getCode()) && response.getData() != null)
                            listener.onSuccess(response.getData().getContent());
                        else
                            listener.onError();
                    }

                    @Override
                    public void onFailure(String message) {
                        listener.onError();
                    }

                    @Override
                    public void onError(int status, String message) {
                        listener.onError();
                    }
                });
    }

    /**
     * 获取笔记数据返回实体
     */
    static class NoteEntity {

        private String id;
        private String createDate;
        private String userId;
        /**
         * content is the only field of this reply type that getNote reads.
         */
        private String content;
        private String tid;
        private String ttype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTtype() {
            return ttype;
        }

        public void setTtype(String ttype) {
            this.ttype = ttype;
        }
    }

    /**
     * 保存笔记数据实体
     */
    static class SaveEntity {
        private String tId;
        private String tType;
        private String content;

        public SaveEntity(String tId, String tType, String content) {
            this.tId = tId;
            this.tType = tType;
            this.content = content;
        }

        /**
         * Lookup form used by getNote; content stays null.
         */
        public SaveEntity(String tId, String tType) {
            this.tId = tId;
            this.tType = tType;
        }
    }

    /**
     * Result sink for both requests. onSuccess receives the fixed confirmation from saveNote or
     * the note content from getNote, while onError carries no detail.
     */
    public interface NoteListener {
        void onSuccess(String data);

        void onError();
    }
}
