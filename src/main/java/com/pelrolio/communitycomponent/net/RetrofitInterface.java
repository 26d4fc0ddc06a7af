/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit generates the
 * implementation, and each method builds one request whose relative path is resolved against a
 * base URL set elsewhere. Nearly every endpoint is a form-encoded POST that sends its arguments as
 * a single field, most often named data, and reads the JSON reply into TkBaseResultEntity wrapping
 * a typed payload. Methods returning Call give a lazy request that the caller runs once with
 * execute or enqueue. Methods returning Observable need an RxJava call adapter on the Retrofit
 * instance and send the request on subscription. Several paths are declared more than once with
 * different payload types, so the caller picks the payload class by picking the method.
 */
package com.pelrolio.communitycomponent.net;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.NotificationEntity;
import com.pelrolio.communitycomponent.entity.AllNotReadNumEntity;
import com.pelrolio.communitycomponent.entity.AllPostEntity;
import com.pelrolio.communitycomponent.entity.AnswerDetailEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportCollectionEntity;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.entity.BannerEntity;
import com.pelrolio.communitycomponent.entity.BkglInfoEntity;
import com.pelrolio.communitycomponent.entity.BkglTabListEntity;
import com.pelrolio.communitycomponent.entity.CautionEntity;
import com.pelrolio.communitycomponent.entity.ChapterDataEntity;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.entity.CollectionLawEntity;
import com.pelrolio.communitycomponent.entity.CommunityHomeEntity;
import com.pelrolio.communitycomponent.entity.CommuntiyQuestionEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.DbUpdateInfoEntity;
import com.pelrolio.communitycomponent.entity.ErrorQuestionsEntity;
import com.pelrolio.communitycomponent.entity.ErrorsDetailsEntity;
import com.pelrolio.communitycomponent.entity.ExaminationPaperEntity;
import com.pelrolio.communitycomponent.entity.GameLawsEntity;
import com.pelrolio.communitycomponent.entity.GameNodeEntity;
import com.pelrolio.communitycomponent.entity.GameSectionEntity;
import com.pelrolio.communitycomponent.entity.GameUserInfoEntity;
import com.pelrolio.communitycomponent.entity.GamesQuestionsEntity;
import com.pelrolio.communitycomponent.entity.GetPayParamsEntity;
import com.pelrolio.communitycomponent.entity.GrowthProcessEntity;
import com.pelrolio.communitycomponent.entity.HistoryEntity;
import com.pelrolio.communitycomponent.entity.HomeFragmentDataEntity;
import com.pelrolio.communitycomponent.entity.HomeFunctionListEntity;
import com.pelrolio.communitycomponent.entity.HomeNewDataEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.entity.IconEntity;
import com.pelrolio.communitycomponent.entity.InteractAnswerEntity;
import com.pelrolio.communitycomponent.entity.InteractQuestionEntity;
import com.pelrolio.communitycomponent.entity.LawEntryEntity;
import com.pelrolio.communitycomponent.entity.LawImgEntity;
import com.pelrolio.communitycomponent.entity.LoginEntity;
import com.pelrolio.communitycomponent.entity.MeansStatusEntity;
import com.pelrolio.communitycomponent.entity.MessageEntity;
import com.pelrolio.communitycomponent.entity.MockHistoryEntity;
import com.pelrolio.communitycomponent.entity.MockListEntity;
import com.pelrolio.communitycomponent.entity.MockTestRvEntity;
import com.pelrolio.communitycomponent.entity.MockZgVipIdsEntity;
import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;
import com.pelrolio.communitycomponent.entity.MyReplayEntity;
import com.pelrolio.communitycomponent.entity.NotesRequestEntity;
import com.pelrolio.communitycomponent.entity.NotificationDetailEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveListEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveMatchingInformationEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveNbztQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.PartItemEntity;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;
import com.pelrolio.communitycomponent.entity.PastPaperEntity;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.PresenterChartsEntity;
import com.pelrolio.communitycomponent.entity.ProductDetailEntity;
import com.pelrolio.communitycomponent.entity.QuestionAdEntity;
import com.pelrolio.communitycomponent.entity.QuestionDataEntity;
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity;
import com.pelrolio.communitycomponent.entity.QuestiondetailEntity;
import com.pelrolio.communitycomponent.entity.QuestionsBankEntity;
import com.pelrolio.communitycomponent.entity.RankingCityEntity;
import com.pelrolio.communitycomponent.entity.RankingScoreEntity;
import com.pelrolio.communitycomponent.entity.RegisterEntity;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.entity.RememberBookEntityAll;
import com.pelrolio.communitycomponent.entity.ReplyCardEntity;
import com.pelrolio.communitycomponent.entity.ReportEntity;
import com.pelrolio.communitycomponent.entity.RequestAreaEntity;
import com.pelrolio.communitycomponent.entity.RequestPasswordEntity;
import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;
import com.pelrolio.communitycomponent.entity.ScoreDetailsEntity;
import com.pelrolio.communitycomponent.entity.SearchResultItemEntity;
import com.pelrolio.communitycomponent.entity.SplashEntity;
import com.pelrolio.communitycomponent.entity.StudyRecordEntity;
import com.pelrolio.communitycomponent.entity.SubjectTopicContentAnalusisEntity;
import com.pelrolio.communitycomponent.entity.SubjectTopicContentEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.SubjectivityHistoryDetailEntity;
import com.pelrolio.communitycomponent.entity.SubjectivityHistoryEntity;
import com.pelrolio.communitycomponent.entity.SubjectivityTopicEntity;
import com.pelrolio.communitycomponent.entity.TaskCardObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.TaskInformationEntity;
import com.pelrolio.communitycomponent.entity.TextLooperEntity;
import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;
import com.pelrolio.communitycomponent.entity.TieziContentEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.TkLoginEntityInFk;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.entity.TopicAnalysisEntity;
import com.pelrolio.communitycomponent.entity.TopicPlanEntity;
import com.pelrolio.communitycomponent.entity.UpdateDataBaseEntity;
import com.pelrolio.communitycomponent.entity.UpdateEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;
import com.pelrolio.communitycomponent.entity.YearItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    // 登录
    @FormUrlEncoded
    @POST("appLogin/login")
    Call<TkBaseResultEntity<LoginEntity>> login(@Field("data") String data);

    @FormUrlEncoded
    @POST("appLogin/login/sendDownlineMessage")
    Call<TkBaseResultEntity<String>> postDeviceId(@Field("data") String data);

    // 注册
    @FormUrlEncoded
    @POST("appLogin/register")
    Call<TkBaseResultEntity<RegisterEntity>> register(@Field("data") String data);

    // 忘记密碼
    @FormUrlEncoded
    @POST("m/anon/user/reset/pwd")
    Call<TkBaseResultEntity<String>> forgetPassword(@Field("data") String data);

    // 退出登录
    @FormUrlEncoded
    @POST("appLogin/logout")
    Call<TkBaseResultEntity<String>> logOut(@Field("data") String data);

    // 注销
    @POST("appLogin/logoff")
    Call<TkBaseResultEntity<Object>> logoff();

    //获取支付订单号
    @FormUrlEncoded
    @POST("m/anon/order/tkOrder/submitOrder")
    Call<TkBaseResultEntity<String>> getOrderNo(@Field("data") String data);

    //调取会员系统支付地址
    @FormUrlEncoded
    @POST("m/anon/pay/v1/pay")
    Call<TkBaseResultEntity<GetPayParamsEntity>> getPayParamsData(@Field("data") String data);

    //获取支付结果
    @FormUrlEncoded
    @POST("m/anon/pay/v1/payquery")
    Call<TkBaseResultEntity<String>> getPayResult(@Field("data") String data);
    //更新最新的数据版本
    @FormUrlEncoded
    @POST("m/anon/tk/updateData/v3/getUpdateData")
    Call<TkBaseResultEntity<UpdateDataBaseEntity>> updateDataBase(@Field("data") String data);

    /**
     * The element type comes from the dbEntity package rather than entity, so the reply is read
     * straight into the shape kept locally; the .hd suffix is part of the path string and is sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("m/anon/law/tkLawArticle/v3/getByIds.hd")
    Call<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>> getLawEntryDetails(@Field("data") String data);

    //法条的首页内容
    @POST("m/anon/law/tkLawSec/v3/getLawAndSec.hd")
    Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> getLawEntryHomeData();

    //法条首页的二级内容
    @FormUrlEncoded
    @POST("m/anon/law/tkLawChapter/v3/getPartAndChapter")
    Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> getLawEntrySecData(@Field("data") String data);

    /**
     * Reads the reply into SubjectiveQuestionIdEntity elements, the same element type used by
     * getSubjectiveQuestionIds and getTaskCardSubmitTestPaper.
     */
    @FormUrlEncoded
    @POST("m/anon/law/tkLawArticle/v3/getByChapter.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getLawEntryIds(@Field("data") String data);
    //获取导出的pdf路径
    @FormUrlEncoded
    @POST("m/anon/tkNote/exportPdf")
    Call<TkBaseResultEntity<String>> getPdfFromNotes(@Field("data") String data);

    /**
     * Returns an Observable of the raw wrapper with no type argument, so callers get no
     * compile-time type for the payload and mainly use the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("m/user/userCollections/add.hd")
    Observable<TkBaseResultEntity> addCollect(@Field("data") String data);

    /**
     * Counterpart of addCollect. It uses the same raw Observable form and the same single data
     * field, under a sibling del path.
     */
    @FormUrlEncoded
    @POST("m/user/userCollections/del.hd")
    Observable<TkBaseResultEntity> delCollect(@Field("data") String data);

    /**
     * A Call of the raw wrapper. Nothing fixes a payload type, so callers can only go by the
     * wrapper-level result.
     */
    @FormUrlEncoded
    @POST("m/tk/sync/ok.hd")
    Call<TkBaseResultEntity> dbUpdateSuccess(@Field("data") String data);

    /**
     * Element type is the nested QuestionsEntity of ExaminationPaperEntity, declared as List
     * rather than ArrayList, so callers should not rely on a concrete list class.
     */
    @FormUrlEncoded
    @POST("m/user/userCollections/answer.hd")
    Observable<TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> getCollectQuestionIds(@Field("data") String data);

    //获取收藏问题id
    @FormUrlEncoded
    @POST("m/user/userCollections/collections")
    Call<TkBaseResultEntity<ArrayList<ErrorQuestionsEntity>>> getCollections(@Field("data") String data);

    //获取收藏夹问题详情
    @FormUrlEncoded
    @POST("m/user/userCollections/collections/details")
    Call<TkBaseResultEntity<ArrayList<ErrorsDetailsEntity>>> getCollectionsDetails(@Field("data") String data);

    /**
     * A raw-typed Observable like addCollect. A subscriber gets no typed payload, only the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("m/user/userErrorQuestions/answer.hd")
    Observable<TkBaseResultEntity> submitError(@Field("data") String data);

    /**
     * Same element type as getCollectQuestionIds, from the error-question path family, and also
     * returned as an Observable.
     */
    @FormUrlEncoded
    @POST("m/user/userErrorQuestions/error/questions/ids.hd")
    Observable<TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> getErrorQuestionIds(@Field("data") String data);

    //获取错题题目id
    @FormUrlEncoded
    @POST("m/user/userErrorQuestions/error/questions")
    Call<TkBaseResultEntity<ArrayList<ErrorQuestionsEntity>>> getErrorQuestions(@Field("data") String data);

    //获取错题详情
    @FormUrlEncoded
    @POST("m/user/userErrorQuestions/error/questions/details")
    Call<TkBaseResultEntity<ArrayList<ErrorsDetailsEntity>>> getErrorQuestionsDetails(@Field("data") String data);


    /**
     * Sends a form field named type instead of data, so the argument is posted as it is, with no
     * data wrapper key.
     */
    @FormUrlEncoded
    @POST("m/anon/clickcount/add")
    Call<TkBaseResultEntity<String>> postSplashAdvertisementNum(@Field("type") String type);

    /**
     * The inline comment sits on the annotation line, but the method follows the usual single data
     * field pattern and yields a String payload.
     */
    @FormUrlEncoded
    @POST("appLogin/phoneCode") // 获取验证码
    Call<TkBaseResultEntity<String>> getCode(@Field("data") String data);

    /**
     * Shares the LoginEntity payload with login and threeLogin, so one response handler can serve
     * all three.
     */
    @FormUrlEncoded
    @POST("appLogin/phone/code/login") // 手机号登录
    Call<TkBaseResultEntity<LoginEntity>> loginPhoneCode(@Field("data") String data);

    // 第三方登录
    @FormUrlEncoded
    @POST("appLogin/thirdLogin/new2")
    Call<TkBaseResultEntity<LoginEntity>> threeLogin(@Field("data") String data);

    /**
     * Unlike the other login endpoints, this one is read into TkLoginEntityInFk, so its reply
     * shape is handled separately.
     */
    @FormUrlEncoded
    @POST("appLogin/phone/sso/login/app")
    Call<TkBaseResultEntity<TkLoginEntityInFk>> loginInFk(@Field("data") String data);

    // 首页数据
    @POST("m/anon/revison/firstpage")
    Call<TkBaseResultEntity<HomeNewDataEntity>> getHomeData();

    /**
     * Has no parameters, so Retrofit posts an empty body. The payload type differs from
     * getHomeData's even though the path is a sub-path of it.
     */
    @POST("m/anon/revison/firstpage/new")
    Call<TkBaseResultEntity<HomeFragmentDataEntity>> getHomeData2023();

    /**
     * Form-encoded version of a home data request. It is read into TkHomeFragmentEntity, a third
     * payload type besides the two above.
     */
    @FormUrlEncoded
    @POST("m/statistics/anon/infoV2")
    Call<TkBaseResultEntity<TkHomeFragmentEntity>> getHomeData2(@Field("data") String data);

    // 文字轮播
    @POST("m/news/anon/homeList")
    Call<TkBaseResultEntity<ArrayList<TextLooperEntity>>> getTextLooper();

    /**
     * A bodyless POST; the permission payload is read into one UserPermissionEntity object, not a
     * list.
     */
    @POST("m/anon/role/tkUserRole/getAllUserRole")
    Call<TkBaseResultEntity<UserPermissionEntity>> getUserPermissions();

    /**
     * Despite the report naming, the payload is declared as a plain String, so any structure
     * inside it is left to the caller to parse.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/viewRecord.hd")
    Call<TkBaseResultEntity<String>> getObjectiveAnswerReport(@Field("data") String data);

    /**
     * 主观答案报告
     */
    @FormUrlEncoded
    @POST("m/zgt/recordDetail/v3/getAiByUuid.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getSubjectiveAnswerReportList(@Field("data") String data);


    /**
     * 历史记录获取每一题的信息
     *
     * @param data 所需要的的参数
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST("m/tk/common/findTksByIds.hd")
    Call<TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>> findTksByIds(@Field("data") String data);


    /**
     * Returns the same AllPostEntity list type as hotPost, so both replies can feed the same list
     * handling.
     */
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/findAllCardsByQuestion.hd")
    Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> findAllCardsByQuestion(@Field("data") String data);

    /**
     * Reads the replies for one card into TieziContentEntity elements; which card is chosen rides
     * inside the data string.
     */
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/findAllRepliesByCard.hd")
    Call<TkBaseResultEntity<ArrayList<TieziContentEntity>>> findAllRepliesByCard(@Field("data") String data);


    /**
     * A single InteractQuestionEntity, not a list, so any paging fields have to live inside that
     * object.
     */
    @FormUrlEncoded
    @POST("m/sqcard/appSqCard/findMyCards.hd")
    Call<TkBaseResultEntity<InteractQuestionEntity>> myQuestion(@Field("data") String data);

    /**
     * 搜索关键字
     */
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/searchQuestion.hd")
    Call<TkBaseResultEntity<ArrayList<CommunityHomeEntity>>> searchQuestion(@Field("data") String data);

    /**
     * Mirrors myQuestion for replies and yields one InteractAnswerEntity object.
     */
    @FormUrlEncoded
    @POST("m/sqreplies/appSqReplies/findMyReplies.hd")
    Call<TkBaseResultEntity<InteractAnswerEntity>> myAnswer(@Field("data") String data);

    /**
     * Shares ReplyCardEntity with replyOnePeople, so both reply actions return the same shape.
     */
    @FormUrlEncoded
    @POST("m/sqcard/appSqCard/replyCard.hd")
    Call<TkBaseResultEntity<ReplyCardEntity>> replyCard(@Field("data") String data);

    /**
     * Reads one AnswerDetailEntity for the chosen reply.
     */
    @FormUrlEncoded
    @POST("m/sqreplies/appSqReplies/findMyRepliesView.hd")
    Call<TkBaseResultEntity<AnswerDetailEntity>> answerDetail(@Field("data") String data);

    /**
     * Although the method names a single question, the payload is declared as a list of
     * QuestiondetailEntity.
     */
    @FormUrlEncoded
    @POST("m/sqcard/appSqCard/readCard.hd")
    Call<TkBaseResultEntity<ArrayList<QuestiondetailEntity>>> questionDetail(@Field("data") String data);

    /**
     * Yields only a String payload. Whatever is being agreed on is identified inside the data
     * string.
     */
    @FormUrlEncoded
    @POST("m/sq/agree/agreeOnReplayOrComment.hd")
    Call<TkBaseResultEntity<String>> dianZan(@Field("data") String data);

    /**
     * Same String-payload pattern as dianZan, on a sibling path under the same agree group.
     */
    @FormUrlEncoded
    @POST("m/sq/agree/sameQuestionOnCard.hd")
    Call<TkBaseResultEntity<String>> tongWen(@Field("data") String data);

    /**
     * Posts a new card; the reply payload is a String only, with no typed entity returned.
     */
    @FormUrlEncoded
    @POST("m/sqcard/appSqCard/saveSqCard.hd")
    Call<TkBaseResultEntity<String>> issue(@Field("data") String data);

    /**
     * Same payload type as replyCard, posted to a different path.
     */
    @FormUrlEncoded
    @POST("m/sqcard/appSqCard/replyOnePeople.hd")
    Call<TkBaseResultEntity<ReplyCardEntity>> replyOnePeople(@Field("data") String data);

    // 法条==============================================================================
    @FormUrlEncoded
    @POST("m/index/v202302/anon/lawProgress")
    Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> getHomeQuestionRecordData(@Field("data") String data);

    /**
     * Reads a list of HomeFunctionListEntity, one per home function entry.
     */
    @FormUrlEncoded
    @POST("m/question/v3/anon/indexFlag")
    Call<TkBaseResultEntity<ArrayList<HomeFunctionListEntity>>> getHomeIsCanIn(@Field("data") String data);

    // 版面查询
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/findSqZTById.hd")
    Call<TkBaseResultEntity<CommuntiyQuestionEntity>> findZtByIds(@Field("data") String data);

    /**
     * Returns the same CommunityHomeEntity list type as searchQuestion, so search results and
     * law-based listings share one shape.
     */
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/findSqCardListByLawId.hd")
    Call<TkBaseResultEntity<ArrayList<CommunityHomeEntity>>> getLaws(@Field("data") String data);

    /**
     * Chapter list read into SubjectiveMntListEntity elements. The path lies under the same
     * tkZgtItem group as getSubjectiveZtYearList.
     */
    @FormUrlEncoded
    @POST("m/anon/v3/tkztg/tkZgtItem/findZgtChapter.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> getSubjectiveMntChapterList(@Field("data") String data);

    /**
     * Same AllPostEntity list type as findAllCardsByQuestion, so callers can swap the two listings
     * freely.
     */
    @FormUrlEncoded
    @POST("m/anon/sqcard/appSqCard/findHeatCardsByQuestion.hd")
    Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> hotPost(@Field("data") String data);

    /**
     * Yields a list of GrowthProcessEntity records for the user named in the data string.
     */
    @FormUrlEncoded
    @POST("m/app/user/grow/findUserGrow.hd")
    Call<TkBaseResultEntity<ArrayList<GrowthProcessEntity>>> growthProcess(@Field("data") String data);

    /**
     * Returns one MessageEntity wrapper rather than a list, unlike getNotificationData.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/findSystemNews.hd")
    Call<TkBaseResultEntity<MessageEntity>> message(@Field("data") String data);

    /**
     * Marks a message through the data string. The payload is only a String.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/readSystemNew.hd")
    Call<TkBaseResultEntity<String>> readMessage(@Field("data") String data);

    /**
     * Same String-payload form as readMessage, on the delete path of the same news group.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/delSysNews.hd")
    Call<TkBaseResultEntity<String>> deleteMessage(@Field("data") String data);

    /**
     * The String payload is what the caller gets back from the export; no file is streamed through
     * this method.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/exportPDF.hd")
    Call<TkBaseResultEntity<String>> exportPDF(@Field("data") String data);


    // 修改性别和昵称
    @FormUrlEncoded
    @POST("m/user/update/userinfo")
    Call<TkBaseResultEntity<RequestSexNameEntity>> setSexNickname(@Field("data") String data);

    // 获取用户信息
    @FormUrlEncoded
    @POST("m/user/get/userinfo")
    Call<TkBaseResultEntity<UserInfoEntity>> getUserInfo(@Field("data") String data);

    // 修改密码
    @FormUrlEncoded
    @POST("m/user/update/pwd")
    Call<TkBaseResultEntity<RequestPasswordEntity>> setPassword(@Field("data") String data);

    // 修改地区
    @FormUrlEncoded
    @POST("m/user/update/userinfo")
    Call<TkBaseResultEntity<RequestAreaEntity>> setArea(@Field("data") String data);

    //上传头像
    @Multipart
    @POST("m/user/upload/headimg")
    Call<TkBaseResultEntity<IconEntity>> submitIcon(@Part MultipartBody.Part file);

    // 我的===============================================================================
    @FormUrlEncoded
    @POST("m/userintegral/appUserIntegral/list.hd")
    Call<TkBaseResultEntity<ArrayList<ScoreDetailsEntity>>> scoreDetails(@Field("data") String data);

    /**
     * Yields an AnswerReportEntity, the report type shared by the other v202302 submit methods and
     * submitTaskCard.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/book/submit")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitCtbAndScb(@Field("data") String data);

    /**
     * A bodyless POST that reads the tab list whose entries the caller then uses to build
     * getBkglDataList requests.
     */
    @POST("m/appnews/appNewsCategory/anon/list")
    Call<TkBaseResultEntity<ArrayList<BkglTabListEntity>>> getTabList();

    // 报考概览
    @FormUrlEncoded
    @POST("m/news/anon/list")
    Call<TkBaseResultEntity<ArrayList<BkglInfoEntity>>> getBkglDataList(@Field("data") String data);

    // 题籍界别数据
    @POST("m/anon/cls/tkClass/classList")
    Call<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>> getThreeClassList();

    // 客观题历史记录
    @FormUrlEncoded
    @POST("m/question/v3/recordList.hd")
    Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getZTHistory(@Field("data") String data);

    /**
     * Returns ReportEntity, not AnswerReportEntity, matching getGameReport and getReport in the
     * Observable group.
     */
    @FormUrlEncoded
    @POST("m/ztQuestions/submit.hd")
    Observable<TkBaseResultEntity<ReportEntity>> getZTReport(@Field("data") String data);

    // 申论历史记录
    @FormUrlEncoded
    @POST("m/tk/zgt/findZgtHistoryList.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectivityHistoryEntity>>> getHistory(@Field("data") String data);

    // 历史记录答案详情
    @FormUrlEncoded
    @POST("m/tk/zgt/findZgtHistoryView.hd")
    Call<TkBaseResultEntity<SubjectivityHistoryDetailEntity>> getHistoryDetail(@Field("data") String data);

    // 模拟考试列表数据
    @POST("m/anon/v202302/mk/getExamList")
    Call<TkBaseResultEntity<MockListEntity>> getObjectiveListData();

    //模拟考试获取兑换卷客观题ids
    @FormUrlEncoded
    @POST("m/v4/mockVolume/qtIds")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getMockKgVipIds(@Field("data") String data);

    //获取模考申论获取兑换的申论ids
    @FormUrlEncoded
    @POST("m/v4/volume/zgMock/getIds")
    Call<TkBaseResultEntity<ArrayList<MockZgVipIdsEntity>>> getMockZgVipIds(@Field("data") String data);

    /**
     * A bodyless POST whose payload is a single TopicAnalysisEntity.
     */
    @POST("m/index/v202302/getReport.hd")
    Call<TkBaseResultEntity<TopicAnalysisEntity>> getTopicAnalysisData();


    /**
     * Same PresenterChartsEntity payload as getPresenterCharts, but sends only the data field.
     */
    @FormUrlEncoded
    @POST("m/aelog/findAelogChar.hd")
    Observable<TkBaseResultEntity<PresenterChartsEntity>> getGeneralizeCharts(@Field("data") String data);

    /**
     * Logged-in counterpart of getPresenterList: the same payload type under a path without the
     * anon prefix.
     */
    @FormUrlEncoded
    @POST("m/ae/cat/findAeCatPartListByLawIdOnLogin.hd")
    Observable<TkBaseResultEntity<ArrayList<PartItemEntity>>> getPresenterListLogin(@Field("data") String data);

    /**
     * Reads one CautionEntity from the rate endpoint.
     */
    @FormUrlEncoded
    @POST("m/aelog/findAllAeRate.hd")
    Observable<TkBaseResultEntity<CautionEntity>> getCaution(@Field("data") String data);


    /**
     * Pairs with unbindEmail below. Both send one data field and return a String.
     */
    @FormUrlEncoded
    @POST("m/user/bind/email")
    Call<TkBaseResultEntity<String>> bindEmail(@Field("data") String data);

    // 解绑邮箱
    @FormUrlEncoded
    @POST("m/user/unbind/email")
    Call<TkBaseResultEntity<String>> unbindEmail(@Field("data") String data);

    //绑定手机号
    @FormUrlEncoded
    @POST("appLogin/anon/user/bind/phone2")
    Call<TkBaseResultEntity<LoginEntity>> bindPhone(@Field("data") String data);

    /**
     * The years come back as plain strings, so callers parse them if they need numbers.
     */
    @FormUrlEncoded
    @POST("m/question/v3/getKgLawYears.hd")
    Call<TkBaseResultEntity<ArrayList<String>>> getYears(@Field("data") String data);

    /**
     * Returns ObjectiveListEntity elements per chapter.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/kgChapterCount.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> getObjectiveList(@Field("data") String data);

    /**
     * Shares ObjectiveHistoryEntity with getRecordList, on a different path.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/recordList.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> getObjectiveHistoryList(@Field("data") String data);

    /**
     * Posts answers to the appMKsubmit path and reads the same AnswerReportEntity as
     * submitQuestion.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/appMKsubmit.hd")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitMkQuestion(@Field("data") String data);

    /**
     * Same result type as submitMkQuestion, on the general submit path of the same group.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/submit.hd")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitQuestion(@Field("data") String data);

    /**
     * Returns ObjectiveQuestionIdEntity elements, the id type also used by getMkKgIds, getCtbIds,
     * loadZnctZjList and loadBlackList.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/getQidsByChapter.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getObjectiveZtssQuestionIds(@Field("data") String data);

    /**
     * Reads the clock-in record into a single ClockInEntity.
     */
    @FormUrlEncoded
    @POST("m/appusersign/punch/records")
    Call<TkBaseResultEntity<ClockInEntity>> getClock(@Field("data") String data);

    /**
     * A bodyless POST with an Object payload, so only the wrapper is meaningful to callers.
     */
    @POST("m/appusersign/punch")
    Call<TkBaseResultEntity<Object>> punchTheClock();

    /**
     * Returns a list of StudyRecordEntity.
     */
    @FormUrlEncoded
    @POST("m/appuserlearn/learn/records")
    Call<TkBaseResultEntity<ArrayList<StudyRecordEntity>>> getRecord(@Field("data") String data);

    //知识关联图
    @FormUrlEncoded
    @POST("m/zgt/relation/anon/get")
    Call<TkBaseResultEntity<LawImgEntity>> getRelationChartImg(@Field("data") String data);

    /**
     * 笔记 start
     */
    @FormUrlEncoded
    @POST("m/anon/tkNote/list")
    Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getNotesList(@Field("data") String data);
    //删除单条错题
    @FormUrlEncoded
    @POST("m/revison/error/qt/delete")
    Call<TkBaseResultEntity<Object>> deleteErrorQuestion(@Field("data") String data);

    //笔记详情（根据id）编辑
    @FormUrlEncoded
    @POST("m/anon/tkNote/getNote")
    Call<TkBaseResultEntity<QuestionNotesEntity>> requestNotes(@Field("data") String data);

    //笔记添加
    @FormUrlEncoded
    @POST("m/anon/tkNote/addNote")
    Call<TkBaseResultEntity<String>> saveNotes(@Field("data") String data);


    /**
     * 笔记 end
     */
    //上传反馈意见
    @FormUrlEncoded
    @POST("m/appadvise/advise")
    Call<TkBaseResultEntity<String>> submitIdea(@Field("data") String data);

    //根据年份和试卷获取题号
    @FormUrlEncoded
    @POST("m/index/v202302/getQidsByYearVolume.hd")
    Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> getObjectiveNbztQuestionIds(@Field("data") String data);

    //根据题号获取题目详情
    @FormUrlEncoded
    @POST("m/index/v202302/ques/getByIds")
    Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> getObjectiveQuestionsById(@Field("data") String data);

    //判断是否登录和开通权限
    @POST("m/role/tkRole/permissionV2")
    Call<TkBaseResultEntity<CheckedUserIsVipEntity>> checkUserIsVip();

    //检查更新
    @FormUrlEncoded
    @POST("m/anon/appinfo/check/version/update")
    Call<TkBaseResultEntity<UpdateEntity>> getPunchRecords(@Field("data") String data);

    //客观题处理错题从问题列表到详情的获取id的接口
    @FormUrlEncoded
    @POST("m/revison/error/qt/list")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getCtbIds(@Field("data") String data);

    /**
     * Shares ObjectiveNbztQuestionIdEntity with getObjectiveNbztQuestionIds, so both id lookups
     * return one wrapper object rather than a list.
     */
    @FormUrlEncoded
    @POST("m/question/v3/zj/getIds")
    Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> getObjectiveZjmcQuestionIds(@Field("data") String data);

    /**
     * A bodyless POST that reads CollectionBean elements, the same type as getNotesList and
     * getBlackBookData.
     */
    @POST("m/revison/error/qt/tab/list")
    Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getErrorQustionHomeList();

    /**
     * Ids come back as ObjectiveQuestionIdEntity elements and can be passed to
     * getMkQuestionsByIds.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/getMkIds")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getMkKgIds(@Field("data") String data);

    /**
     * Declared with no parameters, so it posts an empty body to the path that cancleCollection
     * also uses, and the payload is a String.
     */
    @POST("m/revison/collections/qt/cancel")
    Call<TkBaseResultEntity<String>> getMockTestTips();

    /**
     * A bodyless POST returning MockTestRvEntity elements.
     */
    @POST("m/v4/mockVolume/list")
    Call<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> getMockTestData();

    /**
     * Reads full questions into DBObjectiveQuestionEntity, the same type as
     * getObjectiveQuestionsById.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/getMkQuesByIds")
    Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> getMkQuestionsByIds(@Field("data") String data);

    //开始客观题收藏功能的相关接口
    @FormUrlEncoded
    @POST("m/revison/collections/qt/list")
    Call<TkBaseResultEntity<ArrayList<String>>> getCollectionQuestionIds(@Field("data") String data);

    //取消收藏
    @FormUrlEncoded
    @POST("m/revison/collections/qt/cancel")
    Call<TkBaseResultEntity<String>> cancleCollection(@Field("data") String data);

    //收藏
    @FormUrlEncoded
    @POST("m/revison/collections/qt/add")
    Call<TkBaseResultEntity<String>> collection(@Field("data") String data);

    //客观题收藏功能
    @FormUrlEncoded
    @POST("m/revison/collections/qt/tab/list")
    Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getCollectionObjectiveData(@Field("data") String data);

    //开始客观题收藏功能的相关接口
    @FormUrlEncoded
    @POST("m/revison/collections/qt/tab/list")
    Call<TkBaseResultEntity<ArrayList<CollectionLawEntity>>> getCollectionLawData(@Field("data") String data);

    /**
     * The third method on this tab list path. It reads the same CollectionBean type as
     * getCollectionObjectiveData and differs only in name, while getCollectionLawData reads
     * CollectionLawEntity from the same path.
     */
    @FormUrlEncoded
    @POST("m/revison/collections/qt/tab/list")
    Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getCollectionSubjectiveData(@Field("data") String data);

    //获取最新的解析内容
    @FormUrlEncoded
    @POST("m/tk/sync/sync.hd")
    Call<TkBaseResultEntity<DbUpdateInfoEntity>> getSolutionChange(@Field("data") String data);

    /**
     * Declared with List instead of ArrayList, so the concrete list class is left to the
     * converter.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/expand/getStatus")
    Call<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>> getMatchingInformationList(@Field("data") String data);

    /**
     * Reads MeansStatusEntity elements from the zg sibling of the getStatus path above.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/expand/zg/getStatus")
    Call<TkBaseResultEntity<ArrayList<MeansStatusEntity>>> getMeansStatus(@Field("data") String data);

    /**
     * Shares SubjectiveQuestionEntity with getSubjectiveQuestionsById and the report list methods.
     */
    @FormUrlEncoded
    @POST("m/anon/v3/tkztg/tkZgtItem/plan/findZgtByIds")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getTaskCardSubjectiveQuestionsById(@Field("data") String data);

    /**
     * Returns QuestionDataEntity elements from the expand get path.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/expand/get")
    Call<TkBaseResultEntity<ArrayList<QuestionDataEntity>>> getQuestionDataList(@Field("data") String data);

    /**
     * Anonymous counterpart of getPresenterListLogin with the same payload type.
     */
    @FormUrlEncoded
    @POST("m/anon/ae/cat/findAeCatPartListByLawIdOnNoLogin.hd")
    Observable<TkBaseResultEntity<ArrayList<PartItemEntity>>> getPresenterList(@Field("data") String data);

    /**
     * Sends two form fields, userId and data; Retrofit encodes them as two key-value pairs and
     * leaves out either one whose argument is null.
     */
    @FormUrlEncoded
    @POST("m/ae/cat/findAeCatScoreTableByUserAndLaw.hd")
    Observable<TkBaseResultEntity<PresenterChartsEntity>> getPresenterCharts(@Field("userId") String userId, @Field("data") String data);

    /**
     * Sends only a userId field. The payload is a list of BannerEntity.
     */
    @FormUrlEncoded
    @POST("m/anon/bmapp/sentence/bmAppSentence/getLbt.hd")
    Observable<TkBaseResultEntity<ArrayList<BannerEntity>>> getBanner(@Field("userId") String userId);

    /**
     * Returns one GamesQuestionsEntity as an Observable.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/getTgQuestions.hd")
    Observable<TkBaseResultEntity<GamesQuestionsEntity>> getGameIds(@Field("data") String data);

    /**
     * Logged-in counterpart of getQuestionsBankInfo. Both send only userId and read
     * QuestionsBankEntity.
     */
    @FormUrlEncoded
    @POST("m/bmapp/sentence/bmAppSentence/findFirstPageInfoByLogin.hd")
    Observable<TkBaseResultEntity<QuestionsBankEntity>> getQuestionsBankInfoLogin(@Field("userId") String userId);

    /**
     * Same path and payload type as findTksByIds, exposed as an Observable instead of a Call.
     */
    @FormUrlEncoded
    @POST("m/tk/common/findTksByIds.hd")
    Observable<TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>> getQuestionsInfo(@Field("data") String data);

    /**
     * Anonymous version of getQuestionsBankInfoLogin; the difference is only in the path.
     */
    @FormUrlEncoded
    @POST("m/anon/bmapp/sentence/bmAppSentence/findFirstPageInfoByNoLogin.hd")
    Observable<TkBaseResultEntity<QuestionsBankEntity>> getQuestionsBankInfo(@Field("userId") String userId);

    /**
     * Returns PastPaperEntity elements as an Observable.
     */
    @FormUrlEncoded
    @POST("m/ztQuestions/getZtYearsList.hd")
    Observable<TkBaseResultEntity<ArrayList<PastPaperEntity>>> getPastPaperList(@Field("data") String data);

    /**
     * Search results arrive as SearchResultItemEntity elements.
     */
    @FormUrlEncoded
    @POST("m/ztQuestions/search.hd")
    Observable<TkBaseResultEntity<ArrayList<SearchResultItemEntity>>> getSearchExam(@Field("data") String data);

    /**
     * Declared as a List of YearItemEntity, unlike getYears, which returns plain strings.
     */
    @FormUrlEncoded
    @POST("m/ztQuestions/getYears.hd")
    Observable<TkBaseResultEntity<List<YearItemEntity>>> getPastYears(@Field("data") String data);

    /**
     * Returns one ExaminationPaperEntity, the wrapper that holds the nested QuestionsEntity type
     * used elsewhere.
     */
    @FormUrlEncoded
    @POST("m/ae/cat/findAeCatQuestionsByPaper.hd")
    Observable<TkBaseResultEntity<ExaminationPaperEntity>> getQuestionIds(@Field("data") String data);

    /**
     * Same payload type as getQuestionIds, under the zt paper path.
     */
    @FormUrlEncoded
    @POST("m/zt/paper/findLnztQuestionsByPaper.hd")
    Observable<TkBaseResultEntity<ExaminationPaperEntity>> getExamQuestionIds(@Field("data") String data);

    /**
     * Sibling of getExamQuestionIds with the same payload type but a different path.
     */
    @FormUrlEncoded
    @POST("m/zt/paper/findZxlxQuestionsByPaper.hd")
    Observable<TkBaseResultEntity<ExaminationPaperEntity>> getExamPartQuestionIds(@Field("data") String data);

    /**
     * Reads PastExamsEntity elements as an Observable.
     */
    @FormUrlEncoded
    @POST("m/question/v3/volumeList.hd")
    Observable<TkBaseResultEntity<ArrayList<PastExamsEntity>>> getPastExam(@Field("data") String data);

    /**
     * A raw wrapper Observable, so the subscriber gets no typed payload.
     */
    @FormUrlEncoded
    @POST("m/user/share/integral.hd")
    Observable<TkBaseResultEntity> getShare(@Field("data") String data);


    //记录分数
    @FormUrlEncoded
    @POST("m/zgt/record/v3/updateScore")
    Call<TkBaseResultEntity<String>> submitSubjectiveScore(@Field("data") String data);

    /**
     * Reads AnswerReportEntity, the same type as the v202302 submit methods.
     */
    @FormUrlEncoded
    @POST("m/question/v3/submit.hd")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveQuestion(@Field("data") String data);

    /**
     * Shares ObjectiveHistoryEntity with getObjectiveHistoryList.
     */
    @FormUrlEncoded
    @POST("m/plan/recordList.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> getRecordList(@Field("data") String data);

    /**
     * Returns ObjectiveQuestionIdEntity elements. It is the zj counterpart of loadZnctDkList.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/getZjQuesIds.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadZnctZjList(@Field("data") String data);

    /**
     * Same id type as loadZnctZjList, from the dk path.
     */
    @FormUrlEncoded
    @POST("m/index/v202302/getDkQuesIds.hd")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadZnctDkList(@Field("data") String data);

    /**
     * Sends a field named ids, not data, so the argument string is posted under that key.
     */
    @FormUrlEncoded
    @POST("m/question/v3/queryCollect")
    Call<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>> getCollectById(@Field("ids") String ids);

    /**
     * Pairs with submitObjectiveZjmk; both read AnswerReportEntity, and this one posts to the
     * non-vip path.
     */
    @FormUrlEncoded
    @POST("m/question/v3/zj/submit.hd")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveZjmc(@Field("data") String data);

    /**
     * The vip variant of submitObjectiveZjmc, with the same payload type.
     */
    @FormUrlEncoded
    @POST("m/question/v3/zj/submit/vip")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveZjmk(@Field("data") String data);

    /**
     * Returns one SubjectiveQuestionEntity rather than a list, unlike the report list methods.
     */
    @FormUrlEncoded
    @POST("m/zgt/record/v3/submitAI")
    Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjective2023(@Field("data") String data);

    /**
     * Same payload type as submitSubjective2023, posted under the anon jk records path.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/zgt/records/jk/submit")
    Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjectiveHdMk2023(@Field("data") String data);

    /**
     * The vip records sibling of submitSubjectiveHdMk2023.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/zgt/records/vip/submit")
    Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjectiveVip2023(@Field("data") String data);

    /**
     * The payload is a String, the same as getReportFormHistory.
     */
    @FormUrlEncoded
    @POST("m/zt/ztHistoryRecords/viewLog.hd")
    Observable<TkBaseResultEntity<String>> getReportFormExamHistory(@Field("data") String data);

    /**
     * Returns ReportEntity as an Observable.
     */
    @FormUrlEncoded
    @POST("m/tg/tgHistoryRecords/submit.hd")
    Observable<TkBaseResultEntity<ReportEntity>> getGameReport(@Field("data") String data);

    /**
     * Shares its path and payload type with gameSections, which returns a Call instead.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/findChaptersByLaw.hd")
    Observable<TkBaseResultEntity<ArrayList<GameSectionEntity>>> getGameSection(@Field("data") String data);

    /**
     * Reads PastSubjectiveHistoryEntity elements, the same as the other subjective history list
     * methods.
     */
    @FormUrlEncoded
    @POST("m/zgt/tkZgtRecords/list")
    Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getVIPPastSubjectiveHistory(@Field("data") String data);

    /**
     * Shares its path with getVipSubjectiveAnswerReportList but reads the reply as one
     * SubjectivityHistoryDetailEntity.
     */
    @FormUrlEncoded
    @POST("m/zgt/tkZgtRecords/getByUuid")
    Call<TkBaseResultEntity<SubjectivityHistoryDetailEntity>> getVipHistoryDetail(@Field("data") String data);

    /**
     * Same path as getVipHistoryDetail, but the reply is read as a list of
     * SubjectiveQuestionEntity, so the caller picks the shape by picking the method.
     */
    @FormUrlEncoded
    @POST("m/zgt/tkZgtRecords/getByUuid")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getVipSubjectiveAnswerReportList(@Field("data") String data);

    //主观题兑换卷的提交成绩问题
    @FormUrlEncoded
    @POST("m/zgt/tkZgtRecords/submit")
    Call<TkBaseResultEntity<String>> submitVipSubjectiveQuestions(@Field("data") String data);

    //编辑修改电话或者修改邮箱的验证码
    @FormUrlEncoded
    @POST("m/user/send/email/code")
    Call<TkBaseResultEntity<String>> sendEmailCode(@Field("data") String data);

    /**
     * Shares its path with getGameLaws. This method reads the elements as GameUserInfoEntity.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/findEightTgByUser.hd")
    Observable<TkBaseResultEntity<ArrayList<GameUserInfoEntity>>> getGameUserInfos(@Field("data") String data);

    /**
     * Same path as getGameUserInfos, read as GameLawsEntity elements instead.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/findEightTgByUser.hd")
    Observable<TkBaseResultEntity<ArrayList<GameLawsEntity>>> getGameLaws(@Field("data") String data);

    /**
     * Returns GameNodeEntity elements as an Observable.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/findVictoryNum.hd")
    Observable<TkBaseResultEntity<ArrayList<GameNodeEntity>>> getGameNode(@Field("data") String data);

    /**
     * The Call form of getGameSection: same path and the same element type.
     */
    @FormUrlEncoded
    @POST("m/tk/tg/findChaptersByLaw.hd")
    Call<TkBaseResultEntity<ArrayList<GameSectionEntity>>> gameSections(@Field("data") String data);

    /**
     * Returns ReportEntity as an Observable, like getGameReport.
     */
    @FormUrlEncoded
    @POST("m/aelog/submit.hd")
    Observable<TkBaseResultEntity<ReportEntity>> getReport(@Field("data") String data);

    /**
     * Same String payload as getReportFormExamHistory, on the aelog path.
     */
    @FormUrlEncoded
    @POST("m/aelog/viewLog.hd")
    Observable<TkBaseResultEntity<String>> getReportFormHistory(@Field("data") String data);

    /**
     * Shares HistoryEntity with getCP2HistoryList and getZTHistory.
     */
    @FormUrlEncoded
    @POST("m/aelog/findAelogList.hd")
    Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getCP1HistoryList(@Field("data") String data);

    /**
     * Same element type as getCP1HistoryList, from a different path.
     */
    @FormUrlEncoded
    @POST("m/ae/findAeCatlogList.hd")
    Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getCP2HistoryList(@Field("data") String data);

    /**
     * Yields a String payload after posting the data string.
     */
    @FormUrlEncoded
    @POST("m/revision/wrongWord/add")
    Call<TkBaseResultEntity<String>> postError(@Field("data") String data);

    @POST
    @Streaming
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);

    /**
     * Reads one AllNotReadNumEntity.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/allNotReadNum.hd")
    Call<TkBaseResultEntity<AllNotReadNumEntity>> allNotReadNum(@Field("data") String data);

    /**
     * Yields only a String payload.
     */
    @FormUrlEncoded
    @POST("m/app/user/news/updatePushRegId.hd")
    Call<TkBaseResultEntity<String>> updatePushRegId(@Field("data") String data);

    /**
     * The payload is an Object, so only the wrapper is meaningful.
     */
    @FormUrlEncoded
    @POST("m/revison/askquestion/add")
    Call<TkBaseResultEntity<Object>> submitAppendAsk(@Field("data") String data);

    /**
     * Returns one MyReplayDetailEntity.
     */
    @FormUrlEncoded
    @POST("m/revison/askquestion/reply/list/new")
    Call<TkBaseResultEntity<MyReplayDetailEntity>> getMyReplayDetailData(@Field("data") String data);

    /**
     * Returns a list of MyReplayEntity.
     */
    @FormUrlEncoded
    @POST("m/revison/askquestion/list")
    Call<TkBaseResultEntity<ArrayList<MyReplayEntity>>> getMyReplayList(@Field("data") String data);

    /**
     * The element type is NotificationEntity from the dbEntity package, so the reply is read
     * straight into the locally stored type.
     */
    @FormUrlEncoded
    @POST("m/anon/revison/sysnews/get/list")
    Call<TkBaseResultEntity<ArrayList<NotificationEntity>>> getNotificationData(@Field("data") String data);

    /**
     * Reads a single NotificationDetailEntity.
     */
    @FormUrlEncoded
    @POST("m/anon/revison/sysnews/get/details")
    Call<TkBaseResultEntity<NotificationDetailEntity>> getNotificationDetail(@Field("data") String data);

    /**
     * Shares PastSubjectiveHistoryEntity with the other subjective history lists.
     */
    @FormUrlEncoded
    @POST("m/zgt/record/v3/getForAi.hd")
    Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getPastSubjectiveHistory(@Field("data") String data);

    /**
     * Shares its path with getSectionInformation but uses the raw wrapper, so no payload type is
     * fixed here.
     */
    @FormUrlEncoded
    @POST("m/v4/phaseSection/anon/get")
    Call<TkBaseResultEntity> getSectionData(@Field("data") String data);

    /**
     * Returns a String payload, as getPdfFromError and getPdfFromNotes do.
     */
    @FormUrlEncoded
    @POST("m/revison/collections/qt/export/pdf")
    Call<TkBaseResultEntity<String>> getPdfFromCollection(@Field("data") String data);

    /**
     * The error-path sibling of getPdfFromCollection.
     */
    @FormUrlEncoded
    @POST("m/revison/error/qt/export/pdf")
    Call<TkBaseResultEntity<String>> getPdfFromError(@Field("data") String data);

    /**
     * Anonymous counterpart of getSubjectivityTopicLogin with the same element type.
     */
    @FormUrlEncoded
    @POST("m/anon/tk/zgt/findLawPartsOnNoLogin.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> getSubjectivityTopicNoLogin(@Field("data") String data);

    /**
     * Logged-in path with the same SubjectivityTopicEntity element type.
     */
    @FormUrlEncoded
    @POST("m/tk/zgt/findLawPartsOnLogin.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> getSubjectivityTopicLogin(@Field("data") String data);

    /**
     * Ids arrive as plain strings and can be passed to getSubjectTopicConent.
     */
    @FormUrlEncoded
    @POST("m/tk/zgt/findZgtClIdsByPart.hd")
    Call<TkBaseResultEntity<ArrayList<String>>> getSubjectTopic(@Field("data") String data);

    /**
     * Shares its path with getSubjectTopicConentAnalusis, which reads the reply as a different
     * element type.
     */
    @FormUrlEncoded
    @POST("m/tk/zgt/findZgtByIds.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectTopicContentEntity>>> getSubjectTopicConent(@Field("data") String data);


    /**
     * Overloaded with the form version below. Java tells them apart by parameter list, and
     * Retrofit reads each method's own annotations, so this one is a GET with no body.
     */
    @GET("appAuth/jsonDevAuth/WB/123456")
    Call<TkBaseResultEntity<String>> getTest1();

    /**
     * Same name as the GET above but a form POST with a data field, reading a String payload.
     */
    @FormUrlEncoded
    @POST("appLogin/login.hd")
    Call<TkBaseResultEntity<String>> getTest1(@Field("data") String data);

    /**
     * A GET with no parameters, returning a String payload.
     */
    @GET("appTest/test")
    Call<TkBaseResultEntity<String>> getTest2();

    /**
     * Shares its path with resgit, which returns an Observable instead.
     */
    @GET("appTest/testUser")
    Call<TkBaseResultEntity<String>> getTest3();

    /**
     * Same GET path as getTest3 in Observable form.
     */
    @GET("appTest/testUser")
    Observable<TkBaseResultEntity<String>> resgit();

    /**
     * Returns TaskInformationEntity elements.
     */
    @FormUrlEncoded
    @POST("m/v4/phaseChapter/list")
    Call<TkBaseResultEntity<ArrayList<TaskInformationEntity>>> getTaskDataList(@Field("data") String data);

    /**
     * Shares its path with getChapterInformation but reads the reply as ChapterDataEntity.
     */
    @FormUrlEncoded
    @POST("m/v4/phaseChapter/anon/get")
    Call<TkBaseResultEntity<ChapterDataEntity>> getChapterData(@Field("data") String data);

    /**
     * The payload is a list of strings.
     */
    @FormUrlEncoded
    @POST("m/tk/zgt/saveZgtAnswer.hd")
    Call<TkBaseResultEntity<ArrayList<String>>> saveZgtAnswer(@Field("data") String data);

    /**
     * 开始主观题兑换卷的相关接口
     */
    @FormUrlEncoded
    @POST("m/anon/v3/tkztg/tkZgtItem/findZgtYear.hd")
    Call<TkBaseResultEntity<ArrayList<String>>> getSubjectiveZtYearList(@Field("data") String data);

    /**
     * Ids come back as SubjectiveQuestionIdEntity and can be passed to getSubjectiveQuestionsById.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkztg/tkZgtItem/findZgtIds")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getSubjectiveQuestionIds(@Field("data") String data);

    /**
     * Reads full SubjectiveQuestionEntity elements for the given ids.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkztg/tkZgtItem/findZgtByIds.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getSubjectiveQuestionsById(@Field("data") String data);

    /**
     * Same path as getSubjectTopicConent, read into SubjectTopicContentAnalusisEntity elements.
     */
    @FormUrlEncoded
    @POST("m/tk/zgt/findZgtByIds.hd")
    Call<TkBaseResultEntity<ArrayList<SubjectTopicContentAnalusisEntity>>> getSubjectTopicConentAnalusis(@Field("data") String data);

    /**
     * Returns SubjectiveQuestionIdEntity elements from the plan ids path.
     */
    @FormUrlEncoded
    @POST("m/anon/v3/tkztg/tkZgtItem/plan/ids")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getTaskCardSubmitTestPaper(@Field("data") String data);

    /**
     * Reads PastExamSubjectiveEntity elements.
     */
    @FormUrlEncoded
    @POST("m/anon/v3/tkztg/tkZgtItem/findZgtYearAndItem.hd")
    Call<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>> getPastExamSubjective(@Field("data") String data);

    /**
     * Same path as getMockZgVipIds but read as SubjectiveQuestionIdEntity instead of
     * MockZgVipIdsEntity.
     */
    @FormUrlEncoded
    @POST("m/v4/volume/zgMock/getIds")
    Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getMockSubmitTestPaper(@Field("data") String data);

    /**
     * Returns one TaskCardObjectiveQuestionIdEntity rather than a list of ids.
     */
    @FormUrlEncoded
    @POST("m/plan/ids")
    Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> getTaskCardIds(@Field("data") String data);

    /**
     * Same path as getChapterData, read into VipTaskInformationEntity.
     */
    @FormUrlEncoded
    @POST("m/v4/phaseChapter/anon/get")
    Call<TkBaseResultEntity<VipTaskInformationEntity>> getChapterInformation(@Field("data") String data);

    /**
     * Same path as getSectionData, but typed as VipTaskInformationEntity.
     */
    @FormUrlEncoded
    @POST("m/v4/phaseSection/anon/get")
    Call<TkBaseResultEntity<VipTaskInformationEntity>> getSectionInformation(@Field("data") String data);

    /**
     * 法律法规的 搜索功能
     *
     * @param data 所需要信息
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST("m/v202302/index/search")
    Call<TkBaseResultEntity<ArrayList<TkSearchEntity>>> getSearchData(@Field("data") String data);

    /**
     * 刷题历史记录
     *
     * @return 返回刷题历史记录
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/zgt/records/jk/list")
    Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getSubMockTestHis(@Field("data") String data);

    /**
     * 刷题历史记录
     *
     * @return 返回刷题历史记录
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/zgt/records/vip/list")
    Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getSubVipHis(@Field("data") String data);

    /**
     * Returns PastSubjectiveHistoryEntity elements from the plan list path.
     */
    @FormUrlEncoded
    @POST("m/zgt/tkZgtRecords/plan/list")
    Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getTaskCardPastSubjectiveHistory(@Field("data") String data);

    /**
     * Returns a list of VipTaskCardEntity. getTaskPlan reads a single one.
     */
    @FormUrlEncoded
    @POST("m/plan/list")
    Call<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> getTaskCardPlanList(@Field("data") String data);

    /**
     * Reads one VipTaskCardEntity from the current path.
     */
    @FormUrlEncoded
    @POST("m/plan/current")
    Call<TkBaseResultEntity<VipTaskCardEntity>> getTaskPlan(@Field("data") String data);

    /**
     * A bodyless POST returning VipClassEntity elements.
     */
    @POST("m/plan/myClass")
    Call<TkBaseResultEntity<ArrayList<VipClassEntity>>> getVipClass();

    //首页新增数据
    @POST("m/task/taskUser/v3/getTask")
    Call<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>> getTodyTask();

    /**
     * The payload is a String, like the other export methods.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkMemoryBook/export/pdf")
    Call<TkBaseResultEntity<String>> outRememberBook(@Field("data") String data);

    /**
     * Reads one TopicPlanEntity.
     */
    @FormUrlEncoded
    @POST("m/task/taskUser/v3/getUserTask.hd")
    Call<TkBaseResultEntity<TopicPlanEntity>> getTopicPlanData(@Field("data") String data);

    /**
     * Reads AnswerReportEntity, the same as the other submit methods.
     */
    @FormUrlEncoded
    @POST("m/plan/submit.hd")
    Call<TkBaseResultEntity<AnswerReportEntity>> submitTaskCard(@Field("data") String data);

    //表格获取内容
    @FormUrlEncoded
    @POST("m/app/data/sync/syncOnLogin.hd")
    Call<TkBaseResultEntity<DataTableEntity>> getDataTableLogin(@Field("data") String data);

    //表格获取内容
    @FormUrlEncoded
    @POST("m/anon/app/data/sync/syncOnNoLogin.hd")
    Call<TkBaseResultEntity<DataTableEntity>> getDataTableNoLogin(@Field("data") String data);

    /**
     * Yields a String payload, unlike submitSubjective2023, which returns an entity.
     */
    @FormUrlEncoded
    @POST("m/zgt/record/v3/submit.hd")
    Call<TkBaseResultEntity<String>> submitSubjectiveQuestions(@Field("data") String data);

    /**
     * Reads one ProductDetailEntity.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkColumnProd/getColumnProduct")
    Call<TkBaseResultEntity<ProductDetailEntity>> getProductDetail(@Field("data") String data);

    /**
     * Reads one QuestionAdEntity.
     */
    @FormUrlEncoded
    @POST("m/anon/product/tkProduct/getByVolume")
    Call<TkBaseResultEntity<QuestionAdEntity>> getAdData(@Field("data") String data);

    /**
     * Sends a type field, like postSplashAdvertisementNum. The payload is a list of SplashEntity.
     */
    @FormUrlEncoded
    @POST("m/anon/startinformation/get/list")
    Call<TkBaseResultEntity<ArrayList<SplashEntity>>> getSplashAdvertisement(@Field("type") String type);

    /**
     * A bodyless POST that reads MockListEntity, the same type as getObjectiveListData.
     */
    @POST("m/jk/zg/anon/app/getVolume")
    Call<TkBaseResultEntity<MockListEntity>> getSubjectiveListData();

    //模拟考试的历史记录
    @POST("m/jk/zg/anon/app/recordList")
    Call<TkBaseResultEntity<ArrayList<MockHistoryEntity>>> getSubjectiveHistory();

    /**
     * A bodyless POST returning one RememberBookEntityAll.
     */
    @POST("m/anon/v202302/tkMemoryBook/getLawChapterList")
    Call<TkBaseResultEntity<RememberBookEntityAll>> getRememberBookData();

    /**
     * Returns RememberBookDetailEntity elements.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkMemoryBook/getList")
    Call<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>> loadRememberDetail(@Field("data") String data);

    /**
     * Pairs with removeRemember. Both yield a String payload.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkMemoryBook/add")
    Call<TkBaseResultEntity<String>> saveRemember(@Field("data") String data);

    /**
     * The delete sibling of saveRemember.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/tkMemoryBook/delete")
    Call<TkBaseResultEntity<String>> removeRemember(@Field("data") String data);

    /**
     * Reads one RankingCityEntity.
     */
    @FormUrlEncoded
    @POST("m/tkzt/tgLawMilitary/findUserTgChapterRanks.hd")
    Call<TkBaseResultEntity<RankingCityEntity>> rankingCity(@Field("data") String data);

    /**
     * Reads one RankingScoreEntity.
     */
    @FormUrlEncoded
    @POST("m/tkzt/tgLawMilitary/findUserTgJifenRanks.hd")
    Call<TkBaseResultEntity<RankingScoreEntity>> rankingScore(@Field("data") String data);

    /**
     * Pairs with deleteBlackList and loadBlackList under the same blacklist path group.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/blacklistKg/add")
    Call<TkBaseResultEntity<String>> addBlackList(@Field("data") String data);

    /**
     * Returns ObjectiveQuestionIdEntity elements, the same id type as the other question id lists.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/blacklistKg/getTgList")
    Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadBlackList(@Field("data") String data);

    /**
     * Yields a String payload.
     */
    @FormUrlEncoded
    @POST("m/anon/v202302/blacklistKg/delete")
    Call<TkBaseResultEntity<String>> deleteBlackList(@Field("data") String data);

    /**
     * A bodyless POST returning CollectionBean elements.
     */
    @POST("m/anon/v202302/blacklistKg/getLawChapterList")
    Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getBlackBookData();

    /**
     * Returns NotesRequestEntity elements.
     */
    @FormUrlEncoded
    @POST("m/anon/tkNote/getIds")
    Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> loadNotesData(@Field("data") String data);


}
