/*
 * Static helpers that start the question practice, answer-report and analysis screens by packing
 * string, boolean and int extras into a Bundle, attaching it to an Intent and calling
 * startActivity on the given Context. Objective flows target TkObjectiveQuestion2023Activity with
 * literal keys such as "page_type" and "question_type". Subjective flows target
 * TkSubjectiveQuestionActivity or its 2023 variant, mostly through that class's key constants. The
 * two LatestHistoryQuestion methods take a saved DBQuestionHistoryEntity and dispatch on its
 * question type and uuid to the specific entry methods. Several of those entry methods query
 * QuestionHistoryDao to add resume extras (is_continue, last_position, saved answer); the class
 * has no fields of its own.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.activity.TkAnswerReport2023Activity;
import com.pelrolio.communitycomponent.activity.TkAnswerReportActivity;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestion2023Activity;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;

import org.jetbrains.annotations.NotNull;

public class Go2Question {

    /**
     * Opens the objective screen with page_type "2" and question type "SS" for a single question.
     * The id and the collected flag are serialized together into one JSON string under
     * search_question_json rather than sent as separate extras.
     */
    public static void toSsQuestion(Context context, String questionId, String isCollected) {
        ObjectiveQuestionIdEntity objectiveQuestionIdEntity = new ObjectiveQuestionIdEntity();
        objectiveQuestionIdEntity.setQuestionId(questionId);
        objectiveQuestionIdEntity.setIsCollected(isCollected);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "2");
        bundle.putString("question_type", "SS");
        bundle.putString("search_question_json", GsonUtils.getJson(objectiveQuestionIdEntity));
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 根据数据库查询结果跳转到上次做的题目
     */
    public static void toKgtLatestHistoryQuestion(Context context, DBQuestionHistoryEntity resultObject) {
        // TextUtils.isEmpty treats both null and "" as empty, so a record without a uuid leads to
        // the practice screen for its type. A record with a non-empty uuid instead leads to the
        // report screen opened with that uuid.
        if (TextUtils.isEmpty(resultObject.getUuid())) {
            // Switching on a String throws NullPointerException when getQuestionType() returns
            // null, so every record passed here needs a question type. Types not listed fall to
            // default and nothing starts.
            switch (resultObject.getQuestionType()) {
                case "ZT":
                    // The record's year, qtype, law and chapter rebuild the request the practice
                    // was started with. Position and spare1 (passed as currentAnswerOption) travel
                    // as last_position and userAnswer. Example: a record of type "ZT" with an
                    // empty uuid and position 7 reaches toKgtZt with isContinue true and
                    // last_position 7.
                    RequestObjectiveZtssEntity requestObjectiveZtssEntity = new RequestObjectiveZtssEntity();
                    requestObjectiveZtssEntity.setYears(resultObject.getYear());
                    requestObjectiveZtssEntity.setQtype(resultObject.getQtype());
                    requestObjectiveZtssEntity.setLawId(resultObject.getLaw());
                    requestObjectiveZtssEntity.setChapter(resultObject.getChapter());
                    toKgtZt(context, resultObject.getHomeShowName(), requestObjectiveZtssEntity, true, resultObject.getPosition(), resultObject.getSpare1());
                    break;
                case "ZXT":
                    // ZXT rebuilds the same request, but toKgtZxt takes no position or answer. It
                    // fetches its own resume data from QuestionHistoryDao by law and chapter, so
                    // the record's position is not used on this path.
                    RequestObjectiveZtssEntity requestObjectiveZtssEntityZxt = new RequestObjectiveZtssEntity();
                    requestObjectiveZtssEntityZxt.setYears(resultObject.getYear());
                    requestObjectiveZtssEntityZxt.setQtype(resultObject.getQtype());
                    requestObjectiveZtssEntityZxt.setLawId(resultObject.getLaw());
                    requestObjectiveZtssEntityZxt.setChapter(resultObject.getChapter());
                    toKgtZxt(context, resultObject.getHomeShowName(), requestObjectiveZtssEntityZxt);
                    break;
                case "MNT":
                    RequestObjectiveZtssEntity requestObjectiveZtssEntity2 = new RequestObjectiveZtssEntity();
                    requestObjectiveZtssEntity2.setYears(resultObject.getYear());
                    requestObjectiveZtssEntity2.setQtype(resultObject.getQtype());
                    requestObjectiveZtssEntity2.setLawId(resultObject.getLaw());
                    requestObjectiveZtssEntity2.setChapter(resultObject.getChapter());
                    toKgtMnt(context, resultObject.getHomeShowName(), requestObjectiveZtssEntity2, true, resultObject.getPosition(), resultObject.getSpare1());
                    break;
                case "ZJMC":
                    // Only the show name and the stored request JSON are passed on. toKgtZJMC
                    // finds any resume data by show name on its own.
                    toKgtZJMC(context, resultObject.getHomeShowName(), resultObject.getZjmcRequestJson());
                    break;
                case "NBZT":
                    // Passes exercise id and year; the resume lookup happens inside
                    // toKgtNbztForResult, not here.
                    toKgtNbzt(context, resultObject.getExerciseId(), resultObject.getYear());
                    break;
                case "TASKCARD":
                    // The task-card parameters were stored in the record as JSON and are parsed
                    // back into a VipObjectiveSubmitEntry. CONTINUE makes toKgtTaskCard keep and
                    // load existing history, unless the plan type is "7".
                    VipObjectiveSubmitEntry vipEntity = (VipObjectiveSubmitEntry) GsonUtils.getResultObject(resultObject.getVipParamsJson(), VipObjectiveSubmitEntry.class);
                    toKgtTaskCard(context, TaskCardUtils.VipDoTaskType.CONTINUE, vipEntity, resultObject.getHomeShowName());
                    break;
                default:
                    break;
            }
        } else {
            // Maps the record's type to the question_type name the report screen receives. ZXT and
            // unlisted types leave type null, and TextUtils.isEmpty(null) is true, so no report
            // opens for them. Example: type "MNT" with uuid "abc" calls toKgtAnswerReport(context,
            // "ZTSS_MNT", "abc").
            String type = null;
            switch (resultObject.getQuestionType()) {
                case "ZT":
                    type = "ZTSS_ZT";
                    break;
                case "MNT":
                    type = "ZTSS_MNT";
                    break;
                case "ZJMC":
                    type = "ZJMC";
                    break;
                case "NBZT":
                    type = "NBZT";
                    break;
                case "TASKCARD":
                    type = "TASKCARD";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(type)) {
                toKgtAnswerReport(context, type, resultObject.getUuid());
            }
        }
    }

    /**
     * 根据数据库查询结果跳转到上次做的题目
     */
    public static void toZgtLatestHistoryQuestion(Context context, DBQuestionHistoryEntity resultObject) {
        // Unlike the objective dispatcher, ZT and MNT here always resume practice whatever the
        // uuid holds. Only ZJMC and NBZT check the uuid, switching to the analysis screen when it
        // is set. A null question type throws NullPointerException in this switch.
        switch (resultObject.getQuestionType()) {
            case "ZT":
                // ZT carries qtype, year and law, because toZgtZt puts YEAR. The MNT case below
                // carries chapter instead of year, because toZgtMnt puts CHAPTER and never YEAR.
                RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity = new RequestSubjectiveQuestionEntity();
                requestSubjectiveQuestionEntity.setQtype(resultObject.getQtype());
                requestSubjectiveQuestionEntity.setYear(resultObject.getYear());
                requestSubjectiveQuestionEntity.setLaw(resultObject.getLaw());
                toZgtZt(context, requestSubjectiveQuestionEntity, true, resultObject.getPosition());
                break;
            case "MNT":
                RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity2 = new RequestSubjectiveQuestionEntity();
                requestSubjectiveQuestionEntity2.setQtype(resultObject.getQtype());
                requestSubjectiveQuestionEntity2.setChapter(resultObject.getChapter());
                requestSubjectiveQuestionEntity2.setLaw(resultObject.getLaw());
                toZgtMnt(context, requestSubjectiveQuestionEntity2, true, resultObject.getPosition());
                break;
            case "ZJMC":
                if (TextUtils.isEmpty(resultObject.getUuid())) {
                    toZgtZjmc(context, resultObject.getHomeShowName(), resultObject.getZjmcRequestJson());
                } else {
                    toZgtAnswerAnalysis(context, resultObject.getUuid());
                }
                break;
            case "NBZT":
                if (TextUtils.isEmpty(resultObject.getUuid())) {
                    // NBZT sets only qtype and year, the two entity values toZgtNbztForResult puts
                    // into the bundle; law is not needed on this path.
                    RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntityNbzt = new RequestSubjectiveQuestionEntity();
                    requestSubjectiveQuestionEntityNbzt.setQtype(resultObject.getQtype());
                    requestSubjectiveQuestionEntityNbzt.setYear(resultObject.getYear());
                    toZgtNbzt(context, requestSubjectiveQuestionEntityNbzt, true, resultObject.getPosition());
                } else {
                    toZgtAnswerAnalysis(context, resultObject.getUuid());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 主观章节模拟题
     */
    public static void toZgtMnt(Context context, RequestSubjectiveQuestionEntity entity, boolean isContinue, int position) {
        // isContinue and position come from the caller and are always put, even when isContinue is
        // false. This differs from the ZJMC and ZJMK helpers, which add resume extras only when
        // QuestionHistoryDao returns a record.
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_MNT);
        bundle.putString(TkSubjectiveQuestionActivity.Q_TYPE, entity.getQtype());
        bundle.putString(TkSubjectiveQuestionActivity.CHAPTER, entity.getChapter());
        bundle.putString(TkSubjectiveQuestionActivity.LAW, entity.getLaw());
        bundle.putBoolean(TkSubjectiveQuestionActivity.IS_CONTINUE, isContinue);
        bundle.putInt(TkSubjectiveQuestionActivity.LAST_POSITION, position);
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客观模拟题
     */
    public static void toKgtMnt(Context context, String homeShowName, RequestObjectiveZtssEntity entity, boolean isContinue, int position, String currentAnswerOption) {
        // Every value is put even when null. currentAnswerOption goes under userAnswer, the same
        // key the DAO-driven helpers fill from history.getSpare1().
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "ZTSS_MNT");
        bundle.putString("home_show_name", homeShowName);
        bundle.putString("year", entity.getYears());
        bundle.putString("qtype", entity.getQtype());
        bundle.putString("law_id", entity.getLawId());
        bundle.putString("chapter_id", entity.getChapter());
        bundle.putBoolean("is_continue", isContinue);
        bundle.putString("userAnswer", currentAnswerOption);
        bundle.putInt("last_position", position);
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客观章节题
     */
    public static void toKgtZxt(Context context, String homeShowName, RequestObjectiveZtssEntity entity) {
        // The ZXT flow is sent as question_type "FFBX". Resume extras are added only when
        // QuestionHistoryDao holds a record for this law and chapter, so a first visit sends no
        // is_continue extra at all rather than false.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "FFBX");
        bundle.putString("home_show_name", homeShowName);
        bundle.putString("year", entity.getYears());
        bundle.putString("qtype", entity.getQtype());
        bundle.putString("law_id", entity.getLawId());
        bundle.putString("chapter_id", entity.getChapter());
        DBQuestionHistoryEntity history = QuestionHistoryDao.getObjectiveZxtHistory(entity.getLawId(), entity.getChapter());
        if (history != null) {
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
            bundle.putString("userAnswer", history.getSpare1());
        }

        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 主观真题
     */
    public static void toZgtZt(Context context, RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity, boolean isContinue, int position) {
        // Same shape as toZgtMnt, but with QUESTION_TYPE_ZTSS_ZT and YEAR in place of CHAPTER.
        // Position and continue flag come from the caller, not from the database.
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_ZT);
        bundle.putString(TkSubjectiveQuestionActivity.Q_TYPE, requestSubjectiveQuestionEntity.getQtype());
        bundle.putString(TkSubjectiveQuestionActivity.YEAR, requestSubjectiveQuestionEntity.getYear());
        bundle.putString(TkSubjectiveQuestionActivity.LAW, requestSubjectiveQuestionEntity.getLaw());
        bundle.putBoolean(TkSubjectiveQuestionActivity.IS_CONTINUE, isContinue);
        bundle.putInt(TkSubjectiveQuestionActivity.LAST_POSITION, position);
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客观真题
     */
    public static void toKgtZt(Context context, String homeShowName, RequestObjectiveZtssEntity requestObjectiveZtssEntity, boolean isContinue, int position, String currentAnswerOption) {
        // Same extras as toKgtMnt apart from question_type "ZTSS_ZT". Resume position and saved
        // answer are supplied by the caller instead of being looked up here.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "ZTSS_ZT");
        bundle.putString("home_show_name", homeShowName);
        bundle.putString("qtype", requestObjectiveZtssEntity.getQtype());
        bundle.putString("year", requestObjectiveZtssEntity.getYears());
        bundle.putString("law_id", requestObjectiveZtssEntity.getLawId());
        bundle.putString("chapter_id", requestObjectiveZtssEntity.getChapter());
        bundle.putBoolean("is_continue", isContinue);
        bundle.putString("userAnswer", currentAnswerOption);
        bundle.putInt("last_position", position);
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 主观专项
     */
    public static void toZgtZjmc(Context context, String homeShowName, String requestionJson) {
        // The request JSON is sent under the QWAY key. Saved history is matched by homeShowName
        // alone. When a record exists, its question-id JSON is sent along with is_continue and the
        // last position; otherwise only the request and name go out.
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMC);
        bundle.putString(TkSubjectiveQuestionActivity.QWAY, requestionJson);
        bundle.putString(TkSubjectiveQuestionActivity.HOME_SHOW_NAME, homeShowName);
        DBQuestionHistoryEntity history = QuestionHistoryDao.getSubjectiveZjmcHistory(homeShowName);
        if (history != null) {
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_ID_JSON, history.getQuestionIdJson());
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
        }
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 客观专项
     */
    public static void toKgtZJMC(Context context, String homeShowName, String requestionJson) {
        // Resume data is matched by homeShowName alone. A found record adds its question-id JSON,
        // position and spare1 (under userAnswer); without one, only the request JSON and the name
        // are sent.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "ZJMC");
        bundle.putString("zjmc_request_json", requestionJson);
        bundle.putString("home_show_name", homeShowName);
        DBQuestionHistoryEntity history = QuestionHistoryDao.getObjectiveZjmcHistory(homeShowName);
        if (history != null) {
            bundle.putString("question_id_json", history.getQuestionIdJson());
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
            bundle.putString("userAnswer", history.getSpare1());
        }
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * 主观专项模考
     */
    public static void toZgtZjmk(Context context, String homeShowName, String mockVolumeId) {
        // Mirrors toZgtZjmc, but with QUESTION_TYPE_ZJMK and a mock volume id in place of request
        // JSON. History comes from getSubjectiveZjmkHistory, matched by show name.
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMK);
        bundle.putString(TkSubjectiveQuestionActivity.MOCKVOLUMEID, mockVolumeId);
        bundle.putString(TkSubjectiveQuestionActivity.HOME_SHOW_NAME, homeShowName);
        DBQuestionHistoryEntity history = QuestionHistoryDao.getSubjectiveZjmkHistory(homeShowName);
        if (history != null) {
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_ID_JSON, history.getQuestionIdJson());
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
        }
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 客观专项模考
     */
    public static void toKgtZjmk(Context context, String homeShowName, String requestionJson) {
        // The request JSON shares the zjmc_request_json key with the ZJMC flow. Only question_type
        // "ZJMK" and the getObjectiveZjmkHistory lookup set the two flows apart.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "ZJMK");
        bundle.putString("zjmc_request_json", requestionJson);
        bundle.putString("home_show_name", homeShowName);
        DBQuestionHistoryEntity history = QuestionHistoryDao.getObjectiveZjmkHistory(homeShowName);
        if (history != null) {
            bundle.putString("question_id_json", history.getQuestionIdJson());
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
            bundle.putString("userAnswer", history.getSpare1());
        }
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 主观内部真题
     */
    public static void toZgtNbzt(Context context, RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity, boolean isContinue, int position) {
        // Passing -1 selects the plain startActivity branch in toZgtNbztForResult.
        toZgtNbztForResult(context, requestSubjectiveQuestionEntity, isContinue, position, -1);
    }

    public static void toZgtNbztForResult(Context context, RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity, boolean isContinue, int position, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_NBZT);
        bundle.putString(TkSubjectiveQuestionActivity.Q_TYPE, requestSubjectiveQuestionEntity.getQtype());
        bundle.putString(TkSubjectiveQuestionActivity.YEAR, requestSubjectiveQuestionEntity.getYear());
        bundle.putBoolean(TkSubjectiveQuestionActivity.IS_CONTINUE, isContinue);
        bundle.putInt(TkSubjectiveQuestionActivity.LAST_POSITION, position);
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        // Any resultCode other than -1 is used as the request code for startActivityForResult.
        // That path casts context to AppCompatActivity, so a context of any other kind throws
        // ClassCastException there.
        if (resultCode == -1) {
            context.startActivity(intent);
        } else {
            ((AppCompatActivity) context).startActivityForResult(intent, resultCode);
        }

    }

    /**
     * 客观内部真题
     */
    public static void toKgtNbzt(Context context, String exerciseId, String year) {
        // Delegates with the same arguments; despite its name, toKgtNbztForResult also starts the
        // screen with plain startActivity.
        toKgtNbztForResult(context, exerciseId, year);
    }

    public static void toKgtNbztForResult(Context context, String exerciseId, String year) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "NBZT");
        bundle.putString("exercise_id", exerciseId);
        bundle.putString("year", year);
        // The DAO takes year first and exercise id second. A found record adds is_continue, its
        // position and spare1 as userAnswer.
        DBQuestionHistoryEntity history = QuestionHistoryDao.getObjectiveNbztHistory(year, exerciseId);
        if (history != null) {
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", history.getPosition());
            bundle.putString("userAnswer", history.getSpare1());
        }
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 主观任务卡
     */
    public static void toZgtTaskCard(Context context, TaskCardUtils.VipDoTaskType vipDoTaskType, VipSubjectiveQuestionEntry subjectiveQuestionEntry, String homeShowName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        // Plan type "2" selects CARD_MULTIPLE, and any other value, including null, selects
        // CARD_SINGLE. TextUtils.equals compares null without throwing.
        if (TextUtils.equals(subjectiveQuestionEntry.getPlanType(), "2")) {
            bundle.putString("question_type", "CARD_MULTIPLE");
        } else {
            bundle.putString("question_type", "CARD_SINGLE");
        }
        bundle.putString("correct_type", "correct_type_ai");
        bundle.putString(TkSubjectiveQuestionActivity2023.VIP_PARAMS, GsonUtils.getJson(subjectiveQuestionEntry));
        bundle.putString(TkSubjectiveQuestionActivity.HOME_SHOW_NAME, homeShowName);
        // RESTART skips the lookup, so no resume extras are sent, and saved subjective history is
        // left in the database here. Other task types resume from the record matched by plan id
        // and plan type, when one exists.
        if (vipDoTaskType != TaskCardUtils.VipDoTaskType.RESTART) {
            DBQuestionHistoryEntity history = QuestionHistoryDao.getSubjectiveTaskCardHistory(subjectiveQuestionEntry.getPlanId(), subjectiveQuestionEntry.getPlanType());
            if (history != null) {
                bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE, true);
                bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION, history.getPosition());
            }
        }
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity2023.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 客观任务卡
     */
    public static void toKgtTaskCard(Context context, TaskCardUtils.VipDoTaskType vipDoTaskType, VipObjectiveSubmitEntry objectiveSubmitEntry, String homeShowName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "TASKCARD");
        bundle.putString("zjmc_request_json", GsonUtils.getJson(objectiveSubmitEntry));
        bundle.putString("home_show_name", homeShowName);
        // RESTART, or a plan type of "7" whatever the task type, clears any saved objective
        // history for this plan and sends no resume extras. Every other case resumes from the
        // saved record when one exists, adding its question-id JSON, position and saved answer.
        if (vipDoTaskType == TaskCardUtils.VipDoTaskType.RESTART || TextUtils.equals(objectiveSubmitEntry.getPlanType(), "7")) {
            // The existence check runs first, so the delete call is made only when a record for
            // this plan id and plan type is present.
            if (QuestionHistoryDao.getObjectiveTaskCardHistory(objectiveSubmitEntry.getPlanId(), objectiveSubmitEntry.getPlanType()) != null) {
                QuestionHistoryDao.deleteObjectiveTaskCardHistory(objectiveSubmitEntry.getPlanId(), objectiveSubmitEntry.getPlanType());
            }
        } else {
            DBQuestionHistoryEntity history = QuestionHistoryDao.getObjectiveTaskCardHistory(objectiveSubmitEntry.getPlanId(), objectiveSubmitEntry.getPlanType());
            if (history != null) {
                bundle.putString("question_id_json", history.getQuestionIdJson());
                bundle.putBoolean("is_continue", true);
                bundle.putInt("last_position", history.getPosition());
                bundle.putString("userAnswer", history.getSpare1());
            }
        }
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客观/主观报告
     */
    public static void toKgtAnswerReport(Context context, String type, String id) {
        // The id is sent under TkAnswerReportActivity.EXAM_ID, while the screen started is
        // TkAnswerReport2023Activity. The type string, such as "ZTSS_ZT" or "NBZT" from the
        // history dispatcher, goes under question_type.
        Bundle bundle = new Bundle();
        bundle.putString("question_type", type);
        bundle.putString(TkAnswerReportActivity.EXAM_ID, id);
        Intent intent = new Intent(context, TkAnswerReport2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the subjective screen in PAGE_TYPE_ANALYSIS mode for the attempt identified by the
     * given uuid. No question type or practice extras are sent.
     */
    public static void toZgtAnswerAnalysis(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS);
        bundle.putString(TkSubjectiveQuestionActivity.UUID, id);
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转收藏题目
     */
    public static void collection2Question(Context context, RequestCollectionEntity entity) {
        Bundle bundle = new Bundle();
        // qtType "2" opens the subjective 2023 screen and "1" the objective screen. Any other
        // value matches no case and nothing starts, while a null qtType throws
        // NullPointerException. Both branches serialize the whole entity to JSON, but under
        // different keys: COLLECTION_PARAMS versus the literal collection_params.
        switch (entity.getQtType()) {
            case "2": {
                bundle.putString("page_type", "1");
                bundle.putString("question_type", "SC");
                bundle.putString("correct_type", "correct_type_zz");
                bundle.putString(TkSubjectiveQuestionActivity2023.COLLECTION_PARAMS, GsonUtils.getJson(entity));
                Intent intent = new Intent(context, TkSubjectiveQuestionActivity2023.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
            case "1": {
                bundle.putString("page_type", "1");
                bundle.putString("question_type", "SCB");
                bundle.putString("collection_params", GsonUtils.getJson(entity));
                Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
        }
    }


    /**
     * 跳转错题本
     */
    public static void errorQuestion(Context context, String id) {
        // The id travels as chapter_id with question_type "CTB". There is no history lookup, so
        // this path never adds resume extras.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "CTB");
        bundle.putString("chapter_id", id);
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转错题本黑名单
     */
    public static void blackQuestion(Context context, String lawId, String id) {
        // Uses page_type "2", like toSsQuestion, rather than "1", and sends both the law id and
        // the chapter id.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "2");
        bundle.putString("question_type", "blackList");
        bundle.putString("chapter_id", id);
        bundle.putString("law_id", lawId);
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转智能刷题继续
     */
    public static void toZnctQuestion(Context context, DBQuestionHistoryEntity historyEntity) {
        // The question type is copied from the record rather than fixed, so the screen receives
        // whatever type the caller's record holds. Resume extras are added only when the record's
        // question-id JSON is non-empty; otherwise the same request JSON starts without them.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", historyEntity.getQuestionType());
        bundle.putString("zjmc_request_json", historyEntity.getZjmcRequestJson());
        bundle.putString("law_id", historyEntity.getLaw());
        bundle.putString("home_show_name", historyEntity.getHomeShowName());
        if (!TextUtils.isEmpty(historyEntity.getQuestionIdJson())) {
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_ID_JSON, historyEntity.getQuestionIdJson());
            bundle.putBoolean("is_continue", true);
            bundle.putInt("last_position", historyEntity.getPosition());
            bundle.putString("userAnswer", historyEntity.getSpare1());
        }
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客观模考
     */
    public static void toMkKgt(Context context, DBQuestionHistoryEntity historyEntity) {
        // Also copies the question type from the record, but never adds resume extras, whatever
        // position or answer the record holds.
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", historyEntity.getQuestionType());
        bundle.putString("exercise_id", historyEntity.getExerciseId());
        bundle.putString("year", historyEntity.getYear());
        bundle.putString("qtype", historyEntity.getQtype());
        Intent intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转我的笔记
     *
     * @param context       上下文
     * @param questionNotes 笔记
     */
    public static void toNoteQuestion(@NotNull Context context, @NotNull QuestionNotesEntity questionNotes) {
        // @NotNull is only an annotation and does not block null at runtime, so this check still
        // catches a null entity or an empty tType. It prints a stack trace and returns without
        // starting anything.
        if (questionNotes == null || TextUtils.isEmpty(questionNotes.getTType())) {
            new Exception("the entity or tType must not bo empty").printStackTrace();
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent;
        // tType "1" goes to the subjective 2023 screen with the note JSON under NOTE_PARAMS and
        // page_type "1". "2" goes to the objective screen with page_type "2" and the note JSON
        // under zjmc_request_json. Any other value prints and returns, so intent is assigned on
        // every path that reaches startActivity.
        switch (questionNotes.getTType()) {
            case "1":
                bundle.putString("page_type", "1");
                bundle.putString("question_type", "NOTES");
                bundle.putString("correct_type", "correct_type_zz");
                bundle.putString(TkSubjectiveQuestionActivity2023.NOTE_PARAMS, GsonUtils.getJson(questionNotes));
                intent = new Intent(context, TkSubjectiveQuestionActivity2023.class);
                break;
            case "2":
                bundle.putString("page_type", "2");
                bundle.putString("question_type", "notes");
                bundle.putString("zjmc_request_json", GsonUtils.getJson(questionNotes));
                intent = new Intent(context, TkObjectiveQuestion2023Activity.class);
                break;
            default:
                System.out.println("intent error!");
                return;
        }
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * 主观模考
     */
    public static void toMkZgt(Context context, String volumeId, String qType) {
        // No history lookup and no is_continue here. The screen receives only the volume id and
        // qType, with question_type "HD_MK" and correct_type "correct_type_ai".
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "1");
        bundle.putString("question_type", "HD_MK");
        bundle.putString("correct_type", "correct_type_ai");
        bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, qType);
        bundle.putString(TkSubjectiveQuestionActivity2023.VOLUME_ID, volumeId);
        Intent intent = new Intent(context, TkSubjectiveQuestionActivity2023.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
