/*
 * Refreshes a cached set of seven lookup tables from the server. request reads the cached entity
 * from the app's file storage, or on first use the copy bundled in assets, and sends one update
 * time per table, all 0 when there is no cache. refreshData merges a successful reply by copying
 * each table the server returned, with its update time, into the cached entity. It saves that
 * entity back through DataTableUtils only if something changed.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.RequestDataTableEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataTableUtil {

    public static void request(final Context mContext) {
        RequestDataTableEntity requestDataTableEntity = new RequestDataTableEntity();

        DataTableEntity dataTableExistEntity = (DataTableEntity) DataTableUtils.getObject(mContext);
        // No cached file, or one that failed to load: the bundled assets copy becomes the base,
        // and every table's time is sent as 0 rather than taken from that copy.
        if (dataTableExistEntity == null) {
            dataTableExistEntity = (DataTableEntity) DataTableUtils.getAssetsObject(mContext);
            requestDataTableEntity.setTK_LAW(0l);
            requestDataTableEntity.setTK_CHAPTER(0l);
            requestDataTableEntity.setTK_KNOWLEDGE_POINT(0l);
            requestDataTableEntity.setTK_PART(0l);
            requestDataTableEntity.setTK_SECTION(0l);
            requestDataTableEntity.setTK_SUBJECT(0l);
            requestDataTableEntity.setTK_VICTORY(0l);
        } else {
            // With a cache, each field carries the update time stored for that table.
            requestDataTableEntity.setTK_LAW(dataTableExistEntity.getTK_LAWUpdateTime());
            requestDataTableEntity.setTK_CHAPTER(dataTableExistEntity.getTK_CHAPTERUpdateTime());
            requestDataTableEntity.setTK_KNOWLEDGE_POINT(dataTableExistEntity.getTK_KNOWLEDGE_POINTUpdateTime());
            requestDataTableEntity.setTK_PART(dataTableExistEntity.getTK_PARTUpdateTime());
            requestDataTableEntity.setTK_SECTION(dataTableExistEntity.getTK_SECTIONUpdateTime());
            requestDataTableEntity.setTK_SUBJECT(dataTableExistEntity.getTK_SUBJECTUpdateTime());
            requestDataTableEntity.setTK_VICTORY(dataTableExistEntity.getTK_VICTORYUpdateTime());
        }

        // The anonymous callback can only capture a final variable, and dataTableExistEntity is
        // reassigned above; if the assets copy could not be read either, a new empty entity is
        // used so refreshData gets a non-null base.
        final DataTableEntity finalDataTableExistEntity = dataTableExistEntity == null ? new DataTableEntity() : dataTableExistEntity;

        // The request carries the user id from the application singleton together with the seven
        // times.
        Call<TkBaseResultEntity<DataTableEntity>> call = RetrofitService.getInstance(mContext).getDataTable(AppApplication.getInstance().getUserId_2(), requestDataTableEntity);
        call.enqueue(new Callback<TkBaseResultEntity<DataTableEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<DataTableEntity>> call, Response<TkBaseResultEntity<DataTableEntity>> response) {
                TkBaseResultEntity<DataTableEntity> body = response.body();
                // Only a non-null body with a success code leads to a merge; any other reply
                // leaves the cache as it was.
                if (body != null) {
                    //获取数据成功
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                        DataTableEntity resultRntity = body.getResultRntity();
                        refreshData(mContext, resultRntity, finalDataTableExistEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<DataTableEntity>> call, Throwable throwable) {
            }
        });
    }

    /**
     * 刷新表
     *
     * @param dataTableEntity
     */
    private static void refreshData(Context mContext, DataTableEntity dataTableEntity, DataTableEntity dataTableExistEntity) {
        // Tracks whether any table was replaced, so the file is written at most once per reply and
        // not at all when nothing came back.
        boolean isNeedSaveObject = false;

        if (dataTableExistEntity != null) {
            // A table's content and its update time are replaced together, keyed on the content
            // being non-null; for example, a reply with only TK_LAW set replaces the law content
            // and TK_LAWUpdateTime, keeps the other six tables, and triggers one save.
            if (dataTableEntity.getTK_CHAPTER() != null) {
                dataTableExistEntity.setTK_CHAPTER(dataTableEntity.getTK_CHAPTER());
                dataTableExistEntity.setTK_CHAPTERUpdateTime(dataTableEntity.getTK_CHAPTERUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_KNOWLEDGE_POINT() != null) {
                dataTableExistEntity.setTK_KNOWLEDGE_POINT(dataTableEntity.getTK_KNOWLEDGE_POINT());
                dataTableExistEntity.setTK_KNOWLEDGE_POINTUpdateTime(dataTableEntity.getTK_KNOWLEDGE_POINTUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_LAW() != null) {
                dataTableExistEntity.setTK_LAW(dataTableEntity.getTK_LAW());
                dataTableExistEntity.setTK_LAWUpdateTime(dataTableEntity.getTK_LAWUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_PART() != null) {
                dataTableExistEntity.setTK_PART(dataTableEntity.getTK_PART());
                dataTableExistEntity.setTK_PARTUpdateTime(dataTableEntity.getTK_PARTUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_SECTION() != null) {
                dataTableExistEntity.setTK_SECTION(dataTableEntity.getTK_SECTION());
                dataTableExistEntity.setTK_SECTIONUpdateTime(dataTableEntity.getTK_SECTIONUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_SUBJECT() != null) {
                dataTableExistEntity.setTK_SUBJECT(dataTableEntity.getTK_SUBJECT());
                dataTableExistEntity.setTK_SUBJECTUpdateTime(dataTableEntity.getTK_SUBJECTUpdateTime());
                isNeedSaveObject = true;
            }
            if (dataTableEntity.getTK_VICTORY() != null) {
                dataTableExistEntity.setTK_VICTORY(dataTableEntity.getTK_VICTORY());
                dataTableExistEntity.setTK_VICTORYUpdateTime(dataTableEntity.getTK_VICTORYUpdateTime());
                isNeedSaveObject = true;
            }
        }

        if (isNeedSaveObject) {
            DataTableUtils.saveObject(dataTableExistEntity, mContext);
        }
    }
}
