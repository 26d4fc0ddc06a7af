/*
 * Provides static helpers for the subjective-question screens. One group turns stored
 * practice-history rows and type codes into the string keys and Bundle extras that
 * TkSubjectiveQuestionActivity2023 reads. It also sorts those keys into submission, marking and
 * page modes by exact string comparison. A second group renders marked-up answer text into a
 * TextView: paired brackets in the text choose which spans apply, and the bracket characters are
 * then hidden or swapped for spaces of the same length so offsets never shift. The last group
 * reads an audio duration or a first video frame through MediaMetadataRetriever and releases it in
 * a finally block; no fields exist, so no state is shared between calls.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.widgets.RadiusBackgroundSpan;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class SubjectiveHelper {

    /**
     * 通过做题历史跳转到主观题
     */
    public static void go2SubjectiveByHistory(Context mContext, DBQuestionHistoryEntity entity) {
        // A null entry only shows a toast; no screen is opened.
        if (entity == null) {
            ToastUtils.showShortToast(mContext, "做题历史不存在");
            return;
        }
        Bundle bundle = new Bundle();
        // An empty or null uuid means an unfinished session, so practice is reopened (page_type
        // "1") at the stored position. A non-empty uuid means a marked record, which is opened for
        // review (page_type "2") by its uuid alone.
        if (TextUtils.isEmpty(entity.getUuid())) {
            //继续做题
            bundle.putString("page_type", "1");
            bundle.putString("correct_type", entity.getCorrectType());
            // The stored type is mapped to question_type with the same table as DBQType2QType, and
            // each branch adds only the filter fields that type uses. For example, a "ZT" row
            // sends year and law, while "MNT" sends chapter and law. A type outside the six cases
            // puts no question_type at all.
            String questionType = entity.getQuestionType();
            if (TextUtils.equals(questionType, "ZT")) {
                bundle.putString("question_type", "ZTSS_ZT");
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, entity.getQtype());
                bundle.putString(TkSubjectiveQuestionActivity2023.YEAR, entity.getYear());
                bundle.putString(TkSubjectiveQuestionActivity2023.LAW, entity.getLaw());
            } else if (TextUtils.equals(questionType, "MNT")) {
                bundle.putString("question_type", "ZTSS_MNT");
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, entity.getQtype());
                bundle.putString(TkSubjectiveQuestionActivity2023.CHAPTER, entity.getChapter());
                bundle.putString(TkSubjectiveQuestionActivity2023.LAW, entity.getLaw());
            } else if (TextUtils.equals(questionType, "ZXT")) {
                bundle.putString("question_type", "ZTSS_ZX");
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, entity.getQtype());
                bundle.putString(TkSubjectiveQuestionActivity2023.CHAPTER, entity.getChapter());
                bundle.putString(TkSubjectiveQuestionActivity2023.LAW, entity.getLaw());
            } else if (TextUtils.equals(questionType, "NBZT")) {
                bundle.putString("question_type", "NBZT");
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, entity.getQtype());
                bundle.putString(TkSubjectiveQuestionActivity2023.YEAR, entity.getYear());
            } else if (TextUtils.equals(questionType, "CARD_SINGLE")) {
                bundle.putString("question_type", "CARD_SINGLE");
                bundle.putString(TkSubjectiveQuestionActivity2023.VIP_PARAMS, entity.getVipParamsJson());
            } else if (TextUtils.equals(questionType, "CARD_TEST")) {
                bundle.putString("question_type", "CARD_MULTIPLE");
                bundle.putString(TkSubjectiveQuestionActivity2023.VIP_PARAMS, entity.getVipParamsJson());
            }
            // These three extras are added for every continued session whatever the type;
            // LAST_POSITION carries the stored position so the screen can resume there.
            bundle.putString(TkSubjectiveQuestionActivity2023.HOME_SHOW_NAME, entity.getHomeShowName());
            bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE, true);
            bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION, entity.getPosition());
        } else {
            //历史批阅
            bundle.putString("page_type", "2");
            // In review mode the raw stored type is passed unconverted, under the TkConstants key
            // rather than the literal "question_type" used above.
            bundle.putString(TkConstants.QUESTION_TYPE, entity.getQuestionType());
            bundle.putString("correct_type", entity.getCorrectType());
            bundle.putString(TkSubjectiveQuestionActivity2023.UUID, entity.getUuid());
        }
        Intent intent = new Intent(mContext, TkSubjectiveQuestionActivity2023.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 提交多个答案
     */
    public static boolean isSubmitMultiple(String qType) {
        // Each helper below compares one exact key with TextUtils.equals, so null never matches
        // and case matters. "HD_MK" is tested only here. A key outside all three groups makes
        // isSubmitMultiple, isSubmitSingle and isSubmitFalse all return false.
        return isQTypeHdmk(qType) || isQTypeVipMultiple(qType) || isQTypeNbzt(qType);
    }

    /**
     * 提交单个答案
     */
    public static boolean isSubmitSingle(String qType) {
        // The multiple, single and no-submit groups share no key, so any qType answers true to at
        // most one of the three.
        return isQTypeZt(qType) || isQTypeMnt(qType) || isQTypeZxt(qType) || isQTypeVipSingle(qType);
    }

    public static boolean isSubmitFalse(String qType) {
        return isQTypeSs(qType) || isQTypeSc(qType) || isQTypeNote(qType);
    }

    public static boolean isQTypeZt(String qType) {
        return TextUtils.equals(qType, "ZTSS_ZT");
    }

    public static boolean isQTypeMnt(String qType) {
        return TextUtils.equals(qType, "ZTSS_MNT");
    }

    public static boolean isQTypeZxt(String qType) {
        return TextUtils.equals(qType, "ZTSS_ZX");
    }

    public static boolean isQTypeNbzt(String qType) {
        return TextUtils.equals(qType, "NBZT");
    }

    public static boolean isQTypeHdmk(String qType) {
        return TextUtils.equals(qType, "HD_MK");
    }

    public static boolean isQTypeVipSingle(String qType) {
        return TextUtils.equals(qType, "CARD_SINGLE");
    }

    public static boolean isQTypeVipMultiple(String qType) {
        return TextUtils.equals(qType, "CARD_MULTIPLE");
    }

    public static boolean isQTypeSs(String qType) {
        return TextUtils.equals(qType, "SS");
    }

    public static boolean isQTypeSc(String qType) {
        return TextUtils.equals(qType, "SC");
    }

    public static boolean isQTypeNote(String qType) {
        return TextUtils.equals(qType, "NOTES");
    }

    /**
     * "correct_type_zz" has no branch of its own in getCorrectName and falls into the default
     * label there.
     */
    public static boolean isCorrectTypeZZ(String correctType) {
        return TextUtils.equals(correctType, "correct_type_zz");
    }

    public static boolean isCorrectTypeTk(String correctType) {
        return TextUtils.equals(correctType, "correct_type_tk");
    }
    /**
     * AI批阅
     */
    public static boolean isCorrectTypeAI(String correctType) {
        return TextUtils.equals(correctType, "correct_type_ai");
    }

    /**
     * Page types use the same "1" and "2" values that go2SubjectiveByHistory writes for continued
     * practice and for review.
     */
    public static boolean isPractice(String pageType) {
        return TextUtils.equals(pageType, "1");
    }

    public static boolean isAnalysis(String pageType) {
        return TextUtils.equals(pageType, "2");
    }

    public static String getCorrectName(String correctType) {
        // Any value other than the tk and ai keys, including null and "correct_type_zz", gets the
        // self-marking label.
        if (TextUtils.equals(correctType, "correct_type_tk")) {
            return "填空批阅";
        } else if (TextUtils.equals(correctType, "correct_type_ai")) {
            return "ai批阅";
        } else {
            return "自主批阅";
        }
    }

    public static String getLawName(String lawId) {
        // Returns null for any id outside the eight listed, so callers must handle a missing name.
        String lawName = null;
        if (TextUtils.equals(lawId, "MF")) {
            lawName = "民法";
        } else if (TextUtils.equals(lawId, "XF")) {
            lawName = "刑法";
        } else if (TextUtils.equals(lawId, "XZF")) {
            lawName = "行政法";
        } else if (TextUtils.equals(lawId, "MS")) {
            lawName = "民诉";
        } else if (TextUtils.equals(lawId, "XS")) {
            lawName = "刑诉";
        } else if (TextUtils.equals(lawId, "SJF")) {
            lawName = "商经法";
        } else if (TextUtils.equals(lawId, "LLF")) {
            lawName = "理论法";
        } else if (TextUtils.equals(lawId, "RH")) {
            lawName = "学科融合";
        }
        return lawName;
    }

    /**
     * 数据库类型转接口QType
     */
    public static String DBQType2QType(String DBQType) {
        // Returns null for an unknown type. Most codes keep or gain a prefix, e.g. "MNT" becomes
        // "ZTSS_MNT", while "CARD_TEST" is renamed "CARD_MULTIPLE" so that isQTypeVipMultiple
        // accepts it.
        String value = null;
        if (TextUtils.equals(DBQType, "ZT")) {
            value = "ZTSS_ZT";
        } else if (TextUtils.equals(DBQType, "MNT")) {
            value = "ZTSS_MNT";
        } else if (TextUtils.equals(DBQType, "ZXT")) {
            value = "ZTSS_ZX";
        } else if (TextUtils.equals(DBQType, "NBZT")) {
            value = "NBZT";
        } else if (TextUtils.equals(DBQType, "CARD_SINGLE")) {
            value = "CARD_SINGLE";
        } else if (TextUtils.equals(DBQType, "CARD_TEST")) {
            value = "CARD_MULTIPLE";
        }
        return value;
    }

    /**
     * 做题历史类型转接口QType
     */
    public static String hisType2QType(String hisType) {
        // Returns null for anything but the four history codes. Note that "ZX" maps to "ZTSS_ZT"
        // and "FFBX" maps to "ZTSS_ZX", so the codes do not line up by name.
        String value = null;
        if (TextUtils.equals(hisType, "LN")) {
            value = "NBZT";
        } else if (TextUtils.equals(hisType, "ZX")) {
            value = "ZTSS_ZT";
        } else if (TextUtils.equals(hisType, "LX")) {
            value = "ZTSS_MNT";
        } else if (TextUtils.equals(hisType, "FFBX")) {
            value = "ZTSS_ZX";
        }
        return value;
    }

    public static String[] getFillHistory(ArrayList<RequestSubjectiveSubmitEntity.FillingBean> fillingList) {
        // Copies each entry's content into an array of the same size and order; an empty list
        // gives an empty array and a null list throws.
        String[] messages = new String[fillingList.size()];
        for (int i = 0; i < fillingList.size(); i++) {
            messages[i] = fillingList.get(i).getContent();
        }
        return messages;
    }

    public static void setStandardAnswerAI(Context context, boolean isFilling, TextView textView, String standardAnswerAI) {
        // A null view or empty text returns at once, leaving whatever the view already shows.
        if (textView == null || TextUtils.isEmpty(standardAnswerAI)) {
            return;
        }
        // A space is added inside each 「 and 」 so that, once the brackets turn into spaces below,
        // the rounded background covers one space of padding on each side. For example, "「5分」"
        // becomes "「 5分 」" and finally "  5分  ", with the span over " 5分 ".
        standardAnswerAI = standardAnswerAI.replace("「", "「 ");
        standardAnswerAI = standardAnswerAI.replace("」", " 」");
        // Every paragraph, the first included, is indented by two full-width spaces.
        standardAnswerAI = standardAnswerAI.replace("\n", "\n　　");
        standardAnswerAI = "　　" + standardAnswerAI;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(standardAnswerAI);
        // The lazy {…} match stops at the first closing brace and does not cross a line break. The
        // whole match is coloured, and each brace then gets a transparent span, so the braces keep
        // their width but are not seen. Underlining is added only when isFilling is true.
        Pattern rPattern = Pattern.compile("\\{(.*?)\\}");
        Matcher rNostMatcher = rPattern.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            if (isFilling) {
                spanBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanBuilder.setSpan(new ForegroundColorSpan(getAttrColor(context, R.attr.tk_color_f04343_d63f40_f04343)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This pass runs after the brace pass on the same builder. Each bracket is replaced by a
        // single space, which keeps the length unchanged. The matcher's position, the span just
        // set and all earlier spans therefore stay valid, and a replaced bracket cannot be matched
        // again.
        Pattern rPattern2 = Pattern.compile("「(.*?)」");
        Matcher rNostMatcher2 = rPattern2.matcher(spanBuilder);
        while (rNostMatcher2.find()) {
            String result = rNostMatcher2.group();
            int start = rNostMatcher2.start();
            int end = start + result.length();
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(getAttrColor(context, R.attr.tk_color_EEF5FE_31353E_EEF5FE),
                    getAttrColor(context, R.attr.tk_text_217ff3_216cc6_217ff3), DensityUtils.dip2px(context, 4.0F));
            // The background covers only the text between the brackets, so the two replaced
            // positions lie outside it.
            spanBuilder.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.replace(start, start + 1, " ");
            spanBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spanBuilder);
    }

    /**
     * Follows the same steps as setStandardAnswerAI, but coloured segments are marked with 『…』
     * instead of braces and are never underlined. The 「…」 chips use another pair of theme colours.
     */
    public static void setUserAnswerAI(Context context, TextView textView, String userAnswerAI) {
        if (textView == null || TextUtils.isEmpty(userAnswerAI)) {
            return;
        }
        userAnswerAI = userAnswerAI.replace("「", "「 ");
        userAnswerAI = userAnswerAI.replace("」", " 」");
        userAnswerAI = userAnswerAI.replace("\n", "\n　　");
        userAnswerAI = "　　" + userAnswerAI;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(userAnswerAI);
        Pattern rPattern = Pattern.compile("『(.*?)』");
        Matcher rNostMatcher = rPattern.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            // The whole 『…』 match takes the colour, then the two markers are made transparent, so
            // no offsets change before the chip pass.
            spanBuilder.setSpan(new ForegroundColorSpan(getAttrColor(context, R.attr.tk_color_00ad05_007e04_00ad05)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern rPattern2 = Pattern.compile("「(.*?)」");
        Matcher rNostMatcher2 = rPattern2.matcher(spanBuilder);
        while (rNostMatcher2.find()) {
            String result = rNostMatcher2.group();
            int start = rNostMatcher2.start();
            int end = start + result.length();
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(getAttrColor(context, R.attr.tk_color_fff5eb_312e2b_fff5eb),
                    getAttrColor(context, R.attr.tk_text_ff7d00_b25903_ff7d00), DensityUtils.dip2px(context, 4.0F));
            spanBuilder.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.replace(start, start + 1, " ");
            spanBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spanBuilder);
    }

    /**
     * Works like setUserAnswerAI, but both 『…』 and 〔…〕 segments are underlined, each in its own
     * theme colour, before the 「…」 chips are built. Each pattern uses its own pair of delimiter
     * characters.
     */
    public static void setFillAnswerAI(Context context, TextView textView, String answerAI) {
        if (textView == null || TextUtils.isEmpty(answerAI)) {
            return;
        }
        answerAI = answerAI.replace("「", "「 ");
        answerAI = answerAI.replace("」", " 」");
        answerAI = answerAI.replace("\n", "\n　　");
        answerAI = "　　" + answerAI;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(answerAI);
        Pattern rPattern = Pattern.compile("『(.*?)』");
        Matcher rNostMatcher = rPattern.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            spanBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(getAttrColor(context, R.attr.tk_color_00ad05_007e04_00ad05)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 〔…〕 segments follow the same colour-then-hide-markers steps as the 『…』 pass, only with a
        // different theme colour.
        Pattern rPattern3 = Pattern.compile("〔(.*?)〕");
        Matcher rNostMatcher3 = rPattern3.matcher(spanBuilder);
        while (rNostMatcher3.find()) {
            String result = rNostMatcher3.group();
            int start = rNostMatcher3.start();
            int end = start + result.length();
            spanBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(getAttrColor(context, R.attr.tk_color_f04343_d63f40_f04343)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern rPattern2 = Pattern.compile("「(.*?)」");
        Matcher rNostMatcher2 = rPattern2.matcher(spanBuilder);
        while (rNostMatcher2.find()) {
            String result = rNostMatcher2.group();
            int start = rNostMatcher2.start();
            int end = start + result.length();
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(getAttrColor(context, R.attr.tk_color_fff5eb_312e2b_fff5eb),
                    getAttrColor(context, R.attr.tk_text_ff7d00_b25903_ff7d00), DensityUtils.dip2px(context, 4.0F));
            spanBuilder.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.replace(start, start + 1, " ");
            spanBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spanBuilder);
    }

    /**
     * Resolves a theme attribute to a colour through AttrUtils.getColor with the given context.
     */
    private static int getAttrColor(Context mContext, int id) {
        return AttrUtils.getColor(mContext, id);
    }

    //每段首行缩进两个全角空格
    public static void setIndentText(TextView textView, String text) {
        if (textView != null && !TextUtils.isEmpty(text)) {
            text = "　　" + text.replaceAll("\n", "\n　　");
            textView.setText(text);
        }
    }

    /**
     * A variant of setStandardAnswerAI with no paragraph indent. Colours are fixed hex values
     * instead of theme attributes, and the 4dp size passed to RadiusBackgroundSpan is converted
     * with the TextView's own context, so no Context parameter is needed.
     */
    public static void setZxStandardAnswerAI(boolean isFilling, TextView textView, String standardAnswerAI) {
        if (textView == null || TextUtils.isEmpty(standardAnswerAI)) {
            return;
        }
        standardAnswerAI = standardAnswerAI.replace("「", "「 ");
        standardAnswerAI = standardAnswerAI.replace("」", " 」");
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(standardAnswerAI);
        Pattern rPattern = Pattern.compile("\\{(.*?)\\}");
        Matcher rNostMatcher = rPattern.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            if (isFilling) {
                spanBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f04343")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern rPattern2 = Pattern.compile("「(.*?)」");
        Matcher rNostMatcher2 = rPattern2.matcher(spanBuilder);
        while (rNostMatcher2.find()) {
            String result = rNostMatcher2.group();
            int start = rNostMatcher2.start();
            int end = start + result.length();
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(Color.parseColor("#eef5fe"), Color.parseColor("#217ff3"),
                    DensityUtils.dip2px(textView.getContext(), 4.0F));
            spanBuilder.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.replace(start, start + 1, " ");
            spanBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spanBuilder);
    }

    /**
     * A variant of setUserAnswerAI with fixed colours and no paragraph indent; its 「…」 chips use
     * the same bracket-to-space swap.
     */
    public static void setZxUserAnswerAI(TextView textView, String userAnswerAI) {
        if (textView == null || TextUtils.isEmpty(userAnswerAI)) {
            return;
        }
        userAnswerAI = userAnswerAI.replace("「", "「 ");
        userAnswerAI = userAnswerAI.replace("」", " 」");
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(userAnswerAI);
        Pattern rPattern = Pattern.compile("『(.*?)』");
        Matcher rNostMatcher = rPattern.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00ad05")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern rPattern2 = Pattern.compile("「(.*?)」");
        Matcher rNostMatcher2 = rPattern2.matcher(spanBuilder);
        while (rNostMatcher2.find()) {
            String result = rNostMatcher2.group();
            int start = rNostMatcher2.start();
            int end = start + result.length();
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(Color.parseColor("#fff5eb"), Color.parseColor("#ff7d00"), DensityUtils.dip2px(textView.getContext(), 4.0F));
            spanBuilder.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.replace(start, start + 1, " ");
            spanBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spanBuilder);
    }

    //分数单独显示在对应要点的上一行
    public static void setZxUserAnswerAITop(TextView textView, String userAnswerAI) {
        // Renders in two passes. First, the 「…」 scores are pulled into scoreList in order and
        // removed from the text, and the rest is shown with 『…』 highlighted so the TextView can
        // wrap it. Then, in the posted task, the wrapped lines are rebuilt with each score on its
        // own line above its segment.
        if (textView == null || TextUtils.isEmpty(userAnswerAI)) {
            return;
        }
        ArrayList<String> scoreList = new ArrayList<>();
        Pattern rPattern = Pattern.compile("「(.*?)」");
        Matcher matcher = rPattern.matcher(userAnswerAI);
        while (matcher.find()) {
            String result = matcher.group();
            // Joining the first character, the middle and the last character gives the match back
            // unchanged, so each stored score keeps its 「 and 」.
            result = result.substring(0, 1) + result.substring(1, result.length() - 1) + result.substring(result.length() - 1);
            scoreList.add(result);
        }
        // The scores are removed so that wrapping is measured on the answer alone; getFinalStr
        // later takes one scoreList entry per 『 marker, in order.
        String userAnswerAI2 = userAnswerAI.replaceAll("「(.*?)」", "");
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(userAnswerAI2);
        Pattern rPattern2 = Pattern.compile("『(.*?)』");
        // This highlighted text has the same characters as userAnswerAI2, one for one. getFinalStr
        // relies on that when it cuts userAnswerAI2 at the layout's line offsets.
        Matcher rNostMatcher = rPattern2.matcher(spanBuilder);
        while (rNostMatcher.find()) {
            String result = rNostMatcher.group();
            int start = rNostMatcher.start();
            int end = start + result.length();
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanBuilder);
        //确认TextView已经布局完毕，再按行插入分数
        textView.post(new Runnable() {
            @Override
            public void run() {
                // If getFinalStr fails it returns "", and the loops below then find nothing, so
                // the first-pass text stays on screen.
                String finalStr = getFinalStr(textView, userAnswerAI2, scoreList);
                SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(finalStr);

                // [\s\S] is used instead of . because getFinalStr inserts line breaks. A 『…』
                // segment that wrapped over two lines now contains newlines and would otherwise
                // not match.
                Pattern rPattern3 = Pattern.compile("『([\\s\\S]*?)』");
                Matcher rNostMatcher2 = rPattern3.matcher(spanBuilder2);
                while (rNostMatcher2.find()) {
                    String result = rNostMatcher2.group();
                    int start = rNostMatcher2.start();
                    int end = start + result.length();
                    spanBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder2.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder2.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The scores now sit on their own header lines and become chips through the same
                // bracket-to-space swap used elsewhere.
                Pattern rPattern4 = Pattern.compile("「(.*?)」");
                Matcher rNostMatcher3 = rPattern4.matcher(spanBuilder2);
                while (rNostMatcher3.find()) {
                    String result = rNostMatcher3.group();
                    int start = rNostMatcher3.start();
                    int end = start + result.length();
                    RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(Color.parseColor("#fff5eb"), Color.parseColor("#ff7d00"), DensityUtils.dip2px(textView.getContext(), 4.0F));
                    spanBuilder2.setSpan(backgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder2.replace(start, start + 1, " ");
                    spanBuilder2.replace(end - 1, end, " ");
                    // setText is called only inside this loop, so the rebuilt text replaces the
                    // first pass only when at least one 「…」 is found in finalStr.
                    textView.setText(spanBuilder2);
                }
            }
        });
    }

    /**
     * Walks the laid-out lines of the TextView and slices userAnswerAI at each line's end offset,
     * so the string must equal the text the layout was built from. Each line is emitted after a
     * header line. That header holds full-width spaces followed by the next score or scores when
     * the line contains 『, and is empty otherwise. Any exception returns "", for example running
     * out of scores when lines hold more 『 than entries remain.
     */
    private static String getFinalStr(TextView textView, String userAnswerAI, ArrayList<String> scoreList) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Layout layout = textView.getLayout();
            // sum is the start offset of the current line; it moves to that line's end after each
            // iteration.
            int sum = 0;
            int scorePosition = 0;
            for (int i = 0; i < textView.getLineCount(); i++) {
                int end = layout.getLineEnd(i);
                String line = userAnswerAI.substring(sum, end);
                if (line.contains("『")) {
                    //计算一行有多少个『
                    int bCount = getContainNum(line, "『");
                    // With one marker, the score is indented to just past the marker's column, or
                    // pulled left when the rest of the line is shorter than the score. With line
                    // "a『bcdef』" (length 8, marker at 1) and score "「5」" (length 3), 8 - 1 = 7 >
                    // 3, so two spaces are written. With "ab『c』" (length 5, marker at 2), 3 is not
                    // greater than 3, so 5 - 3 + 1 = 3 spaces. Counts are in characters, not
                    // measured widths.
                    if (bCount <= 1) {
                        int bPosition = line.indexOf("『");
                        if (line.length() - bPosition > scoreList.get(scorePosition).length()) {
                            stringBuilder.append(getMultipleSpace(bPosition + 1));
                        } else {
                            stringBuilder.append(getMultipleSpace(line.length() - scoreList.get(scorePosition).length() + 1));
                        }
                        stringBuilder.append(scoreList.get(scorePosition) + "\n" + line + "\n");
                        scorePosition++;
                    } else {//一段有多个分数
                        String newLine = "";
                        int fromIndex = 0;
                        for (int j = 0; j < bCount; j++) {
                            int bPosition = line.indexOf("『", fromIndex);
                            if (line.length() - bPosition > scoreList.get(scorePosition).length()) {
                                if (j == 0) {
                                    newLine += getMultipleSpace(bPosition + 1) + scoreList.get(scorePosition);
                                } else {
                                    newLine += getMultipleSpace(bPosition + 1 - newLine.length() + 1) + scoreList.get(scorePosition);
                                }
                            } else {
                                newLine += getMultipleSpace(line.length() - scoreList.get(scorePosition).length() - newLine.length() + 2) + scoreList.get(scorePosition);
                            }
                            fromIndex = bPosition + 1;
                            scorePosition++;
                        }
                        stringBuilder.append(newLine + "\n" + line + "\n");
                    }
                } else {
                    // A line without 『 still gets a header, here empty, so every source line is
                    // preceded by exactly one header line.
                    stringBuilder.append("\n" + line + "\n");
                }
                sum = end;
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String getMultipleSpace(int n) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            stringBuilder.append("　");
        }
        return stringBuilder.toString();
    }

    /**
     * Counts occurrences by restarting indexOf one past each hit, so "a『b『c" gives 2 and a string
     * without ch gives 0.
     */
    private static int getContainNum(String str, String ch) {
        int num = 0;
        int m = -1;
        do {
            m = str.indexOf(ch, m + 1);
            if (m != -1) {
                num++;
            }
        } while (m != -1);
        return num;
    }

    /**
     * 获取音频时长
     */
    @SneakyThrows
    public static String getAudioDuration(String path) {
        // @SneakyThrows lets checked exceptions from the body reach the caller without a throws
        // clause; exceptions inside the try are caught and yield "".
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // extractMetadata gives the duration in milliseconds as text; if it is missing,
            // parseLong throws and the method returns "".
            long aLong = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Integer division drops the fraction, so 1999 ms counts as 1 s.
            aLong = aLong / 1000;
            // s holds whole minutes and m the remaining seconds. Minutes below 10 get a leading
            // zero and seconds are padded to two digits. For example 754000 ms gives 754 s, which is
            // "12:34", and 65000 ms gives "01:05".
            long s = aLong / 60;
            long m = aLong % 60;
            String ms = m < 10 ? "0" + m : String.valueOf(m);
            // Minutes are not capped, so 6000 s gives "100:00".
            return s >= 10 ? s + ":" + ms : "0" + s + ":" + ms;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release runs on success and on failure alike, including after the return inside the
            // try.
            mmr.release();
        }
        return "";
    }

    /**
     * 获取视频首帧图片
     */
    @SneakyThrows
    public static void getFirstImgByVideo(Context context, ImageView ivCover, String localPath) {
        // Only IllegalArgumentException, which setDataSource throws for an invalid path, is caught
        // and replaced by a fallback drawable. Other exceptions propagate, including checked ones
        // via @SneakyThrows.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(localPath);
            // OPTION_CLOSEST_SYNC asks for the sync frame nearest the requested time of 0.
            ivCover.setImageBitmap(mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
        } catch (IllegalArgumentException e) {
            ivCover.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_black));
        } finally {
            mmr.release();
        }
    }

    public static String getZxTID(String volumeId, String questionId) {
        // Uses plain concatenation, so volume "3" and question "17" give "ZX_3_17", and a null id
        // appears as the text "null".
        return "ZX_" + volumeId + "_" + questionId;
    }

    public static String getZxType() {
        return "TYPE_ZX";
    }

}
