/*
 * Reports the daily exercise task to the server once per calendar day. Today's date as yyMMdd is
 * compared with the date saved in shared preferences, and the post is skipped if they match.
 * Otherwise a request signed with the user id and the date is posted. The date is saved only when
 * the response carries a success code.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyExercisesUtil {

    public static void post(Context mContext) {
        // Uses the device clock and default time zone, so the day changes at local midnight.
        final String currentDate = new SimpleDateFormat("yyMMdd").format(new Date());
        if (TextUtils.equals(currentDate, SharePreferencesUtil.getPreferences(Constants.SP_DAILY_QUESTION, "", mContext))) {
            return; //已提交
        }
        // The s parameter is the MD5 of the user id, a salt and the date, so its value changes
        // every day.
        String sign = md5Util.MD5(AppApplication.getInstance().getUserId_2() + "YOUR_SIGN_SALT" + currentDate);
        HttpClient httpClient = new HttpClient.Builder()
                .tag("dailyExercises")
                .url("/api/sys/usertasks/daily/tk_ques")
                .params("s", sign)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>(){}.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> t) {
                if (t == null) {
                    return;
                }
                if (CommonUtils.isSuccess(t.getCode())) {
                    // Saved only on success; a null result, error or failure leaves the old date
                    // in place, so the next call posts again.
                    SharePreferencesUtil.putPreferences(Constants.SP_DAILY_QUESTION, currentDate, mContext);
                }
            }

            @Override
            public void onError(int error, String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
