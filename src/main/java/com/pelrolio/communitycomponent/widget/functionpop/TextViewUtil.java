/*
 * Makes a TextView's text selectable so that a chosen passage is sent to the server as an error
 * report on a question, and reads text aloud in Chinese with Android's TextToSpeech. functionPop
 * attaches a styled SelectableTextHelper whose selection callback hands the passage, together with
 * the question type, id and source given by the caller, to postError. postError wraps these four
 * values in a RequestPostErrorEntity and sends it asynchronously through RetrofitService. A toast
 * shows only when the server answers with a success code. The speech engine lives in one static
 * field that the first textToSpeech call creates and shutDown releases, so the next call after
 * shutDown builds a new engine.
 */
package com.pelrolio.communitycomponent.widget.functionpop;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestPostErrorEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextViewUtil {
    /**
     * String codes passed through unchanged as the report's qtType; they are public and not final,
     * so any caller can reassign them.
     */
    public static String QT_TYPE_KGT = "1";
    public static String QT_TYPE_ZGT = "2";
    public static String QT_TYPE_FTSS = "3";
    public static String QT_TYPE_WRMK = "4";
    //题库报错（资料）
    public static String WS_MATERIAL = "1";
    //题库报错（题干）
    public static String WS_STEM = "2";
    //题库报错（解析）
    public static String WS_ANALYSIS = "3";
    //题库报错（选项）
    public static String WS_OPTION = "4";

    /**
     * The helper is built here and kept only by the listener chain it sets up, so every later
     * selection in analysisTv reports with the qtType, qtId and wrongSource captured at this call.
     */
    public static void functionPop(final Context context, TextView analysisTv, final String qtType,
                                   final String qtId, final String wrongSource) {
        SelectableTextHelper selectableTextHelper = new SelectableTextHelper.Builder(analysisTv)
                .setSelectedColor(Color.parseColor("#300188fb"))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(Color.parseColor("#0188fb"))
                .build();
        selectableTextHelper.setOnNotesClickListener(new OnNoteBookClickListener() {
            @Override
            public void onTextSelect(final CharSequence content) {
                // The selected CharSequence is turned into a plain String because the request
                // entity stores text as a String.
                postError(context, qtType, qtId, wrongSource, content.toString());
            }
        });
    }

    /**
     * 报错接口
     *
     * @param qtType      题目类型
     * @param qtId        考题ID
     * @param wrongSource 报错来源
     *                    1.资料 2.题干 3.解析文字 4.选项（选择题）
     * @param content     报错内容
     */
    private static void postError(final Context context, String qtType, String qtId, String wrongSource, String content) {
        // The four fields are copied as given, with no checks, so null or empty values reach the
        // request unchanged.
        RequestPostErrorEntity requestPostErrorEntity = new RequestPostErrorEntity();
        requestPostErrorEntity.setQtType(qtType);
        requestPostErrorEntity.setQtId(qtId);
        requestPostErrorEntity.setWrongSource(wrongSource);
        requestPostErrorEntity.setContent(content);
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers the
        // callback on the main thread, which is why a toast can be shown directly in onResponse.
        RetrofitService.getInstance(context).postError(requestPostErrorEntity)
                .enqueue(new Callback<TkBaseResultEntity<String>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                        TkBaseResultEntity<String> responseEntity = response.body();
                        // Retrofit gives a null body for non-2xx responses, so these return
                        // without any message to the user.
                        if (responseEntity == null) {
                            return;
                        }
                        String code = responseEntity.getResultCode();
                        // A body whose result code CommonUtils does not accept as success is
                        // dropped silently, and the server's message is shown only on success.
                        if (!CommonUtils.isSuccess(code)) {
                            return;
                        }
                        ToastUtils.showShortToast(context, responseEntity.getResultMsg());
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {

                    }
                });
    }

    //文本转语音,中文
    private static TextToSpeech textToSpeech;

    /**
     * The first call only starts the engine, and that call's content is spoken once initialisation
     * reports SUCCESS and Chinese is available. Later calls queue their text on the existing
     * engine.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void textToSpeech(final Context context, final String content) {
        if (textToSpeech == null) {
            // Initialisation is asynchronous, so the setLanguage and speak calls must wait for
            // onInit and cannot be made right after the constructor.
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        //设置语言
                        int result = textToSpeech.setLanguage(Locale.CHINA);
                        // Only a fully available language or an available country variant counts
                        // as supported; any other result shows the "not supported" toast and
                        // nothing is spoken.
                        if (result != TextToSpeech.LANG_AVAILABLE
                                && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            ToastUtils.showShortToast(context, "暂不支持朗读！");
                        } else {
                            // QUEUE_ADD appends to anything already being spoken, so repeated
                            // calls play one after another instead of cutting each other off.
                            textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, null);
                        }
                    }
                }
            });
            // Returns so the first call's text is not also queued here; it is spoken from onInit
            // instead.
            return;
        }
        textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, null);
    }

    /**
     * Frees the engine and clears the field, so the next textToSpeech call goes through
     * initialisation again.
     */
    public static void shutDown() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
