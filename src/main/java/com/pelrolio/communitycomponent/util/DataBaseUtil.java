/*
 * Brings local question-bank and law-entry tables in line with the server by deleting records
 * whose ids the server returns for the period since a stored timestamp. The first call only
 * records the current time in preferences and sends nothing. Later calls send that stored time,
 * and on a successful reply save the server's new update time, then pass each non-empty id list to
 * its matching DAO delete.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.LawEntryDao;
import com.pelrolio.communitycomponent.db.ObjectiveDao;
import com.pelrolio.communitycomponent.db.SubjectiveDao;
import com.pelrolio.communitycomponent.entity.RequestUpdateDataBaseEntity;
import com.pelrolio.communitycomponent.entity.UpdateDataBaseEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataBaseUtil {

    public static void updateDataBase(final Context mContext) {
        Long updateTime = SharePreferencesUtil.getPreferences(TkConstants.UPDATE_DATABASE,
                0L, mContext);
        // A stored 0 means no sync has happened yet; for example, on first launch the current time
        // is saved and the method ends, so the next call is the first to contact the server.
        if (updateTime == 0L) {
            SharePreferencesUtil.putPreferences(TkConstants.UPDATE_DATABASE, System.currentTimeMillis(), mContext);
        } else {
            RequestUpdateDataBaseEntity requestUpdateDataBaseEntity = new RequestUpdateDataBaseEntity();
            requestUpdateDataBaseEntity.setUpdateTime(updateTime);
            Call<TkBaseResultEntity<UpdateDataBaseEntity>> call = RetrofitService.getInstance(mContext).updateDataBase(requestUpdateDataBaseEntity);
            call.enqueue(new Callback<TkBaseResultEntity<UpdateDataBaseEntity>>() {
                @Override
                public void onResponse(Call<TkBaseResultEntity<UpdateDataBaseEntity>> call, Response<TkBaseResultEntity<UpdateDataBaseEntity>> response) {
                    TkBaseResultEntity<UpdateDataBaseEntity> body = response.body();
                    if (body != null) {
                        //获取成功
                        if (CommonUtils.isSuccess(body.getResultCode())) {
                            UpdateDataBaseEntity data = body.getData();
                            // The new time is stored before the deletions run, so the next call
                            // asks only for changes after this reply.
                            SharePreferencesUtil.putPreferences(TkConstants.UPDATE_DATABASE, data.getUpdateTime(), mContext);
                            String json = GsonUtils.getJson(data);
                            // Each list is checked for null and emptiness, so a table with no
                            // returned ids is left untouched.
                            if (data.getKgt() != null && data.getKgt().size() > 0) {
                                //更新客观题库
                                ObjectiveDao.deleteById(data.getKgt());
                            }
                            if (data.getZgt() != null && data.getZgt().size() > 0) {
                                //更新主观题库
                                SubjectiveDao.deleteById(data.getZgt());
                            }
                            if (data.getFt() != null && data.getFt().size() > 0) {
                                //更新法条库
                                LawEntryDao.deleteById(data.getFt());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<TkBaseResultEntity<UpdateDataBaseEntity>> call, Throwable t) {
                }
            });
        }

    }
}
