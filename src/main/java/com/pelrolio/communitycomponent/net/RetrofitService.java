/*
 * Builds one shared Retrofit client and exposes each remote endpoint of RetrofitInterface as a
 * thin method whose request the caller starts. getInstance constructs the instance once.
 * initRetrofit creates the cookie jar, an OkHttp client with 15-second timeouts and a header
 * interceptor, then Retrofit with Gson conversion, an RxJava2 adapter and a base URL that
 * debuggable builds may take from preferences. Many wrappers turn a request object into one JSON
 * string with GsonUtils.getJson; others forward strings, ids or multipart parts unchanged. The
 * question-bank, past-year and game methods, plus getShare, return Observables already bound to io
 * and main-thread schedulers; the rest return Retrofit Calls.
 */
package com.pelrolio.communitycomponent.net;

import android.content.Context;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.pelrolio.app.http.HdCookieJar;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.app.utils.AppUtils;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.GsonUtils;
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
import com.pelrolio.communitycomponent.entity.BkglInfoEntryEntity;
import com.pelrolio.communitycomponent.entity.BkglTabListEntity;
import com.pelrolio.communitycomponent.entity.CautionEntity;
import com.pelrolio.communitycomponent.entity.ChapterDataEntity;
import com.pelrolio.communitycomponent.entity.ChapterDataEntry;
import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.CodeEntity;
import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.entity.CollectionLawEntity;
import com.pelrolio.communitycomponent.entity.CommunityHomeEntity;
import com.pelrolio.communitycomponent.entity.CommuntiyQuestionEntity;
import com.pelrolio.communitycomponent.entity.DataTableEntity;
import com.pelrolio.communitycomponent.entity.DbUpdateInfoEntity;
import com.pelrolio.communitycomponent.entity.DbUpdateSccessEntity;
import com.pelrolio.communitycomponent.entity.ErrorQuestionsEntity;
import com.pelrolio.communitycomponent.entity.ErrorsDetailsEntity;
import com.pelrolio.communitycomponent.entity.ExaminationPaperEntity;
import com.pelrolio.communitycomponent.entity.ExportLawBean;
import com.pelrolio.communitycomponent.entity.GameLawsEntity;
import com.pelrolio.communitycomponent.entity.GameNodeEntity;
import com.pelrolio.communitycomponent.entity.GameSectionEntity;
import com.pelrolio.communitycomponent.entity.GameUserInfoEntity;
import com.pelrolio.communitycomponent.entity.GamesQuestionsEntity;
import com.pelrolio.communitycomponent.entity.GetOrderNoEntry;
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
import com.pelrolio.communitycomponent.entity.LawIdEntity;
import com.pelrolio.communitycomponent.entity.LawImgEntity;
import com.pelrolio.communitycomponent.entity.LoginEnterEntity;
import com.pelrolio.communitycomponent.entity.LoginEntity;
import com.pelrolio.communitycomponent.entity.LoginJustEntity;
import com.pelrolio.communitycomponent.entity.LoginPhoneCodeEnterEntity;
import com.pelrolio.communitycomponent.entity.MeansStatusEntity;
import com.pelrolio.communitycomponent.entity.MessageEntity;
import com.pelrolio.communitycomponent.entity.MockHistoryEntity;
import com.pelrolio.communitycomponent.entity.MockListEntity;
import com.pelrolio.communitycomponent.entity.MockTestRvEntity;
import com.pelrolio.communitycomponent.entity.MockVipEntry;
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
import com.pelrolio.communitycomponent.entity.RequestAllPostEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestAnswerReportEntity;
import com.pelrolio.communitycomponent.entity.RequestAreaEntity;
import com.pelrolio.communitycomponent.entity.RequestBindCodeEntity;
import com.pelrolio.communitycomponent.entity.RequestBindEmailEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionOrCancleEntity;
import com.pelrolio.communitycomponent.entity.RequestCommunityHomeEntity;
import com.pelrolio.communitycomponent.entity.RequestCtbQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestDataTableEntity;
import com.pelrolio.communitycomponent.entity.RequestDeleteCtbEntity;
import com.pelrolio.communitycomponent.entity.RequestEduceEntity;
import com.pelrolio.communitycomponent.entity.RequestErrorEntity;
import com.pelrolio.communitycomponent.entity.RequestErrorQuestionsEntity;
import com.pelrolio.communitycomponent.entity.RequestErrorsDetailsEntity;
import com.pelrolio.communitycomponent.entity.RequestExamHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestExamYears;
import com.pelrolio.communitycomponent.entity.RequestForgetPasswordEntity;
import com.pelrolio.communitycomponent.entity.RequestGameIdsEntity;
import com.pelrolio.communitycomponent.entity.RequestGameLawOrUserInfoEntity;
import com.pelrolio.communitycomponent.entity.RequestGameSectionEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHomeQuestionRecordEntity;
import com.pelrolio.communitycomponent.entity.RequestHotPostEntity;
import com.pelrolio.communitycomponent.entity.RequestIdeaEntity;
import com.pelrolio.communitycomponent.entity.RequestIdsPresenterEntity;
import com.pelrolio.communitycomponent.entity.RequestIssueEntity;
import com.pelrolio.communitycomponent.entity.RequestLawEntrySecEntity;
import com.pelrolio.communitycomponent.entity.RequestMessageManageEntity;
import com.pelrolio.communitycomponent.entity.RequestMyReplayDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestNodeEntity;
import com.pelrolio.communitycomponent.entity.RequestNotificationDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestNotificationEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveListEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveNbztEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveQuestionDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.RequestPageEntity;
import com.pelrolio.communitycomponent.entity.RequestPageNoEntity;
import com.pelrolio.communitycomponent.entity.RequestPasswordEntity;
import com.pelrolio.communitycomponent.entity.RequestPastExamEntity;
import com.pelrolio.communitycomponent.entity.RequestPastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.RequestPastPaperListEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPayParamsEntity;
import com.pelrolio.communitycomponent.entity.RequestPostErrorEntity;
import com.pelrolio.communitycomponent.entity.RequestPresenterChartsEntity;
import com.pelrolio.communitycomponent.entity.RequestQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestQuestiondetailEntity;
import com.pelrolio.communitycomponent.entity.RequestRegIdEntity;
import com.pelrolio.communitycomponent.entity.RequestRegisterEntity;
import com.pelrolio.communitycomponent.entity.RequestReplyCardEntity;
import com.pelrolio.communitycomponent.entity.RequestReplyOneEntity;
import com.pelrolio.communitycomponent.entity.RequestReportEntity;
import com.pelrolio.communitycomponent.entity.RequestReportFromHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestSearchEntity;
import com.pelrolio.communitycomponent.entity.RequestSearchEntityNew;
import com.pelrolio.communitycomponent.entity.RequestSearchExamEntity;
import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;
import com.pelrolio.communitycomponent.entity.RequestSolutionEntity;
import com.pelrolio.communitycomponent.entity.RequestStudyRecordEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectTopicIdEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.RequestThreeLoginEntity;
import com.pelrolio.communitycomponent.entity.RequestTieziEntity;
import com.pelrolio.communitycomponent.entity.RequestTongwenEntity;
import com.pelrolio.communitycomponent.entity.RequestTopicPlanEntity;
import com.pelrolio.communitycomponent.entity.RequestUpdateDataBaseEntity;
import com.pelrolio.communitycomponent.entity.RequestUpdateEntity;
import com.pelrolio.communitycomponent.entity.RequestUserAnswerEntity;
import com.pelrolio.communitycomponent.entity.RequestZanEntity;
import com.pelrolio.communitycomponent.entity.ScoreDetailsEntity;
import com.pelrolio.communitycomponent.entity.SearchResultItemEntity;
import com.pelrolio.communitycomponent.entity.ShareEntity;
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
import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.entity.TextLooperEntity;
import com.pelrolio.communitycomponent.entity.ThreeClassListEntity;
import com.pelrolio.communitycomponent.entity.TieziContentEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.TkHomeRequestEntity;
import com.pelrolio.communitycomponent.entity.TkLoginEntityInFk;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.entity.TopicAnalysisEntity;
import com.pelrolio.communitycomponent.entity.TopicPlanEntity;
import com.pelrolio.communitycomponent.entity.TrackEntity;
import com.pelrolio.communitycomponent.entity.UpdateDataBaseEntity;
import com.pelrolio.communitycomponent.entity.UpdateEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.entity.YearItemEntity;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求接口
 */
public class RetrofitService {
    private String methodName;
    /**
     * Static, so every wrapper reads whichever proxy the most recent initRetrofit assigned.
     * Wrappers look it up when they are called, not when the instance is made. Once clearInstance
     * is followed by a new getInstance, the new proxy replaces this one, and wrappers on an older
     * instance then send their requests through the newer client.
     */
    private static RetrofitInterface retrofitInterface;
    /**
     * Holds the one instance that getInstance hands out. Because the field is volatile, a write
     * made on one thread is seen by any thread that reads it afterwards. clearInstance sets it to
     * null, and the next getInstance call then builds a complete new stack.
     */
    private static volatile RetrofitService retrofitService;
    private final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The cookie store attached to this instance's OkHttp client. initRetrofit is reached only
     * from the private constructor, so this field is assigned once per instance. As a result,
     * clearCookie and getCookieJar always act on the same jar that sends cookies with this
     * instance's requests.
     */
    private HdCookieJar cookieJar;


    /**
     * Private, so instances come only from getInstance. All network setup runs here, eagerly,
     * before any wrapper can be called. The context handed in is the one that the cookie
     * persistor, the debug base-URL lookup and the header interceptor keep using for the life of
     * the instance.
     */
    private RetrofitService(Context context) {
        initRetrofit(context);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards until
     * clearInstance resets it. The context matters only on the call that constructs the instance;
     * a different context passed on later calls is ignored, because the existing instance comes
     * back without touching initRetrofit.
     */
    public static RetrofitService getInstance(Context context) {
        if (retrofitService == null) {
            retrofitService = new RetrofitService(context);
        }
        return retrofitService;
    }

    /**
     * Drops only the cached reference. The static proxy and the old client keep serving calls
     * until the next getInstance builds a new RetrofitService, with a new HdCookieJar object,
     * OkHttp client and proxy. A Call created earlier keeps the client it was built with, even
     * after the rebuild.
     */
    public void clearInstance() {
        retrofitService = null;
    }

    /**
     * Empties the jar attached to this instance's client, so requests made afterwards go out
     * without the cookies it held. Whether the SharedPreferences copy behind the persistor is also
     * wiped is decided by HdCookieJar.clear, not here.
     */
    public void clearCookie() {
        if (cookieJar != null) {
            cookieJar.clear();
        }
    }

    /**
     * Returns the live jar itself, the same object the client consults. Anything a caller adds or
     * removes through it changes the cookies sent on later requests made by this instance.
     */
    public HdCookieJar getCookieJar() {
        return cookieJar;
    }

    /**
     * Wires the stack in a fixed order: cookie jar, OkHttp client, Retrofit, then the interface
     * proxy. The client must be finished before Retrofit.Builder.client receives it. The proxy
     * comes last because create works from the converter and call adapter already registered on
     * the built Retrofit.
     */
    private void initRetrofit(Context context) {
        // Pairs an in-memory SetCookieCache with SharedPrefsCookiePersistor, the
        // PersistentCookieJar store that keeps cookies in the app's SharedPreferences through the
        // given context. How HdCookieJar combines the cache and the persistor is decided inside
        // that class.
        cookieJar =
                new HdCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // Each limit is 15 seconds. A connect attempt, or a single socket read or write, that
        // stalls longer fails the call with an IOException. That error reaches Call callbacks as
        // onFailure and Observable subscribers as onError. Attaching the jar here makes every
        // endpoint share one cookie session.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(cookieJar);
        // Logs the timeout in seconds under the tag outTime. The literal is repeated rather than
        // read back from the builder, so it has to be edited together with the three timeouts
        // above to stay accurate.
        TLog.e("outTime", 15 + "");
        System.out.println("hahahahaha   outTime -> " + 15);
        // With Level.NONE the interceptor passes requests through and writes nothing. Raising the
        // level, for example to BODY, turns on logging of requests and responses without any other
        // change here.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added before the header interceptor. OkHttp runs application interceptors in the order
        // they are added, so at a raised level the log would show each request before appType,
        // appVersion and the other headers are attached.
        builder.addInterceptor(logging);
        // Adds the interceptor that stamps the same five client-identity headers on every request
        // this client sends, including file downloads and multipart uploads.
        builder.addInterceptor(getInterceptor(context));
        // From here the client is immutable. Any later change to timeouts, interceptors or the
        // cookie jar requires building a new client, which in this class happens only through a
        // new instance.
        OkHttpClient client = builder.build();
        // Retrofit requires the base URL to end with a slash. Relative endpoint paths in
        // RetrofitInterface are resolved against the "hdapp/a/" segment, and dropping the slash
        // would change how they resolve.
        // In a debuggable build the address set under HttpClient.TEST_URL, as HttpClient reads it.
        String test = SharePreferencesUtil.getPreferences(HttpClient.TEST_URL, "", context);
        // The override applies only when AppUtils.isDebug() is true and the stored text is
        // non-empty. It is the stored text with hdapp/a/ appended, so that text must itself end in
        // a slash: a stored host root ending in a slash gives a base ending in hdapp/a/, while a
        // missing slash glues the path onto the host name. Gson parses each response into the
        // declared TkBaseResultEntity type. The RxJava2 adapter lets interface methods return
        // Observables, which run on the thread that subscribes, hence the subscribeOn calls below.
        // Enqueued Call callbacks are posted through HttpClient.MAIN_THREAD.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppUtils.isDebug() && !TextUtils.isEmpty(test) ? test + "hdapp/a/" : "https://exam-api.example/hdapp/a/")
                .client(client)
                .callbackExecutor(HttpClient.MAIN_THREAD)
                .build();
        // Creates the dynamic proxy for RetrofitInterface. Retrofit checks each method's
        // annotations the first time that method is used, not here, so a malformed annotation
        // surfaces as an exception at that method's first call.
        retrofitInterface = retrofit.create(RetrofitInterface.class);
    }

    /**
     * Returns an application interceptor that copies each outgoing request and adds identity
     * headers to the copy. The context is captured in the closure, so the version name is looked
     * up on every request rather than once.
     */
    private Interceptor getInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // addHeader appends rather than replaces, so a request that already carries one of
                // these names ends up with two values for it. The values are a fixed app type, the
                // version name, the device model, the SDK version from CommonUtils.getSDKVersion
                // as a decimal string, and a fixed app tag.
                Request newRequest = request.newBuilder()
                        .addHeader("appType", "TkApp_Android")
                        .addHeader("appVersion", CommonUtils.getVersionName(context))
                        .addHeader("deviceName", CommonUtils.getModel())
                        .addHeader("deviceVersion", String.valueOf(CommonUtils.getSDKVersion()))
                        .addHeader("app", "FK_ANDROID")
                        .build();
                // Passes the rebuilt request down the chain. Proceeding with the original request
                // instead would silently drop all five headers from every call.
                return chain.proceed(newRequest);

            }
        };
    }

    //FK登录
    public Call<TkBaseResultEntity<TkLoginEntityInFk>> loginInFk(String account) {
        // Forwards the account string with no JSON encoding. The returned Call has not run yet.
        // Like every Call in this class, the caller must execute or enqueue it, and it can run
        // only once; clone it to retry.
        return retrofitInterface.loginInFk(account);
    }

    public Call<TkBaseResultEntity<TkHomeFragmentEntity>> getHomeData2() {
        // Always sends the same body: a TkHomeRequestEntity built with the platform tag ANDROID
        // and serialized by GsonUtils.getJson, so this endpoint cannot be called with other
        // parameters through this method.
        TkHomeRequestEntity requestEntity = new TkHomeRequestEntity("ANDROID");
        String json = GsonUtils.getJson(requestEntity);
        return retrofitInterface.getHomeData2(json);
    }

    //获取产品的信息
    public Call<TkBaseResultEntity<ProductDetailEntity>> getProductDetail(String requestJson) {
        // The caller supplies finished JSON. No serialization happens here, so the string must
        // already match what the endpoint parses.
        return retrofitInterface.getProductDetail(requestJson);
    }
    public Call<TkBaseResultEntity<String>> getTest1(TrackEntity trackEntity){
        // Serializes trackEntity to JSON; getTest2 and getTest3 below take no input and forward
        // nothing.
        String json = GsonUtils.getJson(trackEntity);
        return retrofitInterface.getTest1(json);
    }
    public Call<TkBaseResultEntity<String>> getTest2(){
        return retrofitInterface.getTest2();
    }
    public Call<TkBaseResultEntity<String>> getTest3(){
        return retrofitInterface.getTest3();
    }
    public Call<TkBaseResultEntity<String>> getCode(CodeEntity entity) {
        // Shows the pattern many Call wrappers follow: the request entity becomes one JSON string
        // via GsonUtils.getJson and is passed as the only argument. Gson field names, or their
        // @SerializedName overrides, therefore become the keys the server reads, and renaming a
        // field changes the request.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.getCode(json);
    }

    public Call<TkBaseResultEntity<LoginEntity>> login(LoginEnterEntity entity) {
        // Any Set-Cookie headers on this response are handed by OkHttp to the shared HdCookieJar,
        // so they can accompany later requests made by this client. loginPhoneCode, threeLogin and
        // bindPhone return the same LoginEntity type.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.login(json);
    }
    public Call<TkBaseResultEntity<LoginEntity>> loginPhoneCode(LoginPhoneCodeEnterEntity entity){
        // Shares login's result type; only the request entity and the endpoint differ, so the same
        // success handling can serve both login paths.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.loginPhoneCode(json);
    }
    public Call<TkBaseResultEntity<String>> forgetPassword(RequestForgetPasswordEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.forgetPassword(json);
    }

    public Call<TkBaseResultEntity<IconEntity>> submitIcon(MultipartBody.Part file) {

        // The multipart part is forwarded exactly as the caller built it, with its own content
        // type and file name; nothing is JSON-encoded for this upload.
        return retrofitInterface.submitIcon(file);
    }

    public Call<TkBaseResultEntity<RequestSexNameEntity>> setSexNickname(RequestSexNameEntity entity) {
        // The result is parsed into the same class that was sent. setArea and setPassword below
        // follow the same shape with their own request classes.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.setSexNickname(json);
    }

    public Call<TkBaseResultEntity<RequestAreaEntity>> setArea(RequestAreaEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.setArea(json);
    }

    public Call<TkBaseResultEntity<RequestPasswordEntity>> setPassword(RequestPasswordEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.setPassword(json);
    }

    public Call<TkBaseResultEntity<String>> logOut() {
        // Takes no input; the interface method's single argument receives null. getClock,
        // getErrorQuestions, getCollections, getUserinfo, getHomeIsCanIn, the two topic-list
        // methods, unbindEmail, allNotReadNum, growthProcess, getCaution, getSolutionChange and
        // getBanner do the same. How that argument is sent depends on its annotation in
        // RetrofitInterface.
        return retrofitInterface.logOut(null);
    }

    public Call<TkBaseResultEntity<ClockInEntity>> getClock() {

        return retrofitInterface.getClock(null);
    }

    public Call<TkBaseResultEntity<String>> submitIdea(RequestIdeaEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.submitIdea(json);
    }

    public Call<TkBaseResultEntity<ArrayList<StudyRecordEntity>>> getRecord(RequestStudyRecordEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Returns a list of StudyRecordEntity filtered by whatever RequestStudyRecordEntity
        // carries once serialized.
        return retrofitInterface.getRecord(json);
    }

    public Call<TkBaseResultEntity<ArrayList<ErrorQuestionsEntity>>> getErrorQuestions() {
        return retrofitInterface.getErrorQuestions(null);
    }

    public Call<TkBaseResultEntity<ArrayList<ErrorsDetailsEntity>>> getErrorQuestionsDetails(RequestErrorsDetailsEntity entity) {
        // getErrorQuestionsDetails and getCollectionsDetails take the same request class and
        // return the same list type. Only the endpoint differs, so a screen can switch between the
        // two sources by swapping the method it calls.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.getErrorQuestionsDetails(json);
    }

    public Call<TkBaseResultEntity<ArrayList<ErrorQuestionsEntity>>> getCollections() {
        return retrofitInterface.getCollections(null);
    }

    public Call<TkBaseResultEntity<ArrayList<ErrorsDetailsEntity>>> getCollectionsDetails(RequestErrorsDetailsEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.getCollectionsDetails(json);
    }

    public Call<TkBaseResultEntity<UserInfoEntity>> getUserinfo() {
        return retrofitInterface.getUserInfo(null);
    }

    public Call<TkBaseResultEntity<ArrayList<HomeFunctionListEntity>>> getHomeIsCanIn() {
        return retrofitInterface.getHomeIsCanIn(null);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> getSubjectivityTopicLogin() {
        // getSubjectivityTopicLogin and getSubjectivityTopicNoLogin are separate endpoints. The
        // caller must pick the right one, unlike getQuestionsBankInfo below, which chooses by
        // userId itself.
        return retrofitInterface.getSubjectivityTopicLogin(null);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>>> getSubjectivityTopicNoLogin() {
        return retrofitInterface.getSubjectivityTopicNoLogin(null);
    }

    public Call<TkBaseResultEntity<ArrayList<String>>> getSubjectTopic(RequestSubjectTopicIdEntity entity) {
        String json = GsonUtils.getJson(entity);
        // The response payload is a plain list of strings rather than entity objects.
        return retrofitInterface.getSubjectTopic(json);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectTopicContentEntity>>> getSubjectTopicConent(RequestSolutionEntity entity) {
        // getSubjectTopicConent and getSubjectTopicConentAnalusis take the same
        // RequestSolutionEntity, so one request object can fetch both the content and its
        // analysis.
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.getSubjectTopicConent(json);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectTopicContentAnalusisEntity>>> getSubjectTopicConentAnalusis(RequestSolutionEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.getSubjectTopicConentAnalusis(json);
    }

    public Call<TkBaseResultEntity<ArrayList<String>>> saveZgtAnswer(RequestUserAnswerEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Saves a user's answer; the payload comes back as a list of strings.
        return retrofitInterface.saveZgtAnswer(json);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectivityHistoryEntity>>> getHistory(RequestPageEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Reuses RequestPageEntity, the same paging request sent by myQuestion, myAnswer, message
        // and scoreDetails. Paging fields set on one object carry the same meaning across all of
        // these endpoints.
        return retrofitInterface.getHistory(json);
    }

    public Call<TkBaseResultEntity<SubjectivityHistoryDetailEntity>> getHistoryDetail(RequestHistoryDetailEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Fetches a single SubjectivityHistoryDetailEntity rather than a list, keyed by the
        // RequestHistoryDetailEntity fields.
        return retrofitInterface.getHistoryDetail(json);
    }

    public Call<TkBaseResultEntity<UpdateEntity>> getPunchRecords(RequestUpdateEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Despite what it is called, the result type is UpdateEntity, built from a
        // RequestUpdateEntity.
        return retrofitInterface.getPunchRecords(json);
    }

    public Call<TkBaseResultEntity<LoginEntity>> threeLogin(RequestThreeLoginEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Third-party login returns the same LoginEntity as the password and phone-code paths
        // above.
        return retrofitInterface.threeLogin(json);
    }

    public Call<TkBaseResultEntity<ArrayList<CommunityHomeEntity>>> getLaws(RequestCommunityHomeEntity entity) {
        String json = GsonUtils.getJson(entity);
        // getLaws and searchQuestion both return CommunityHomeEntity lists from different request
        // classes, so one list adapter can show either result.
        return retrofitInterface.getLaws(json);
    }

    public Call<TkBaseResultEntity<ArrayList<CommunityHomeEntity>>> searchQuestion(RequestSearchEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.searchQuestion(json);
    }

    public Call<TkBaseResultEntity<CommuntiyQuestionEntity>> findZtByIds(RequestQuestionEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Returns one CommuntiyQuestionEntity for the ids carried in RequestQuestionEntity.
        return retrofitInterface.findZtByIds(json);
    }

    public Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> findAllCardsByQuestion(RequestAllPostEntity entity) {
        String json = GsonUtils.getJson(entity);
        // findAllCardsByQuestion and hotPost both return AllPostEntity lists, each from its own
        // request class.
        return retrofitInterface.findAllCardsByQuestion(json);
    }

    public Call<TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>> findTksByIds(RequestReportFromHistoryEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Uses the same request class and result type as the Observable getQuestionsInfo further
        // down. Callers choose between this Call form and that scheduler-bound Observable form.
        return retrofitInterface.findTksByIds(json);
    }

    public Call<TkBaseResultEntity<ArrayList<TieziContentEntity>>> findAllRepliesByCard(RequestTieziEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Lists the replies under one card, as described by RequestTieziEntity.
        return retrofitInterface.findAllRepliesByCard(json);
    }

    public Call<TkBaseResultEntity<ReplyCardEntity>> replyCard(RequestReplyCardEntity entity) {
        String json = GsonUtils.getJson(entity);
        // replyCard and replyOnePeople both return a ReplyCardEntity, each from its own request
        // class.
        return retrofitInterface.replyCard(json);
    }

    public Call<TkBaseResultEntity<ReplyCardEntity>> replyOnePeople(RequestReplyOneEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.replyOnePeople(json);
    }

    public Call<TkBaseResultEntity<String>> dianZan(RequestZanEntity entity) {
        String json = GsonUtils.getJson(entity);
        // dianZan and tongWen each send one small request and only read a string payload back.
        return retrofitInterface.dianZan(json);
    }

    public Call<TkBaseResultEntity<String>> tongWen(RequestTongwenEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.tongWen(json);
    }

    public Call<TkBaseResultEntity<String>> issue(RequestIssueEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.issue(json);
    }

    public Call<TkBaseResultEntity<ArrayList<AllPostEntity>>> hotPost(RequestHotPostEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.hotPost(json);
    }

    public Call<TkBaseResultEntity<String>> updatePushRegId(RequestRegIdEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Sends the push registration id held in RequestRegIdEntity.
        return retrofitInterface.updatePushRegId(json);
    }

    public Call<TkBaseResultEntity<ArrayList<SplashEntity>>> getSplashAdvertisement() {
        return retrofitInterface.getSplashAdvertisement("");
    }

    public Call<TkBaseResultEntity<String>> postSplashAdvertisementNum(String id) {
        // Forwards the raw id with no JSON wrapping. getSplashAdvertisement just above sends a
        // fixed argument and reads back a list of SplashEntity.
        return retrofitInterface.postSplashAdvertisementNum(id);
    }

    public Call<TkBaseResultEntity<InteractQuestionEntity>> myQuestion(RequestPageEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.myQuestion(json);
    }

    public Call<TkBaseResultEntity<InteractAnswerEntity>> myAnswer(RequestPageEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.myAnswer(json);
    }

    public Call<TkBaseResultEntity<MessageEntity>> message(RequestPageEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.message(json);
    }

    public Call<TkBaseResultEntity<String>> readMessage(RequestMessageManageEntity entity) {
        String json = GsonUtils.getJson(entity);
        // readMessage and deleteMessage share RequestMessageManageEntity, so the same selection
        // object can mark messages read or delete them.
        return retrofitInterface.readMessage(json);
    }

    public Call<TkBaseResultEntity<String>> deleteMessage(RequestMessageManageEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.deleteMessage(json);
    }

    public Call<TkBaseResultEntity<ArrayList<QuestiondetailEntity>>> questionDetail(RequestQuestiondetailEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Returns a list of QuestiondetailEntity, while answerDetail below returns a single
        // AnswerDetailEntity.
        return retrofitInterface.questionDetail(json);
    }

    public Call<TkBaseResultEntity<AnswerDetailEntity>> answerDetail(RequestAnswerDetailEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.answerDetail(json);
    }

    public Call<TkBaseResultEntity<String>> sendEmailCode(RequestBindEmailEntity entity) {
        String json = GsonUtils.getJson(entity);
        // sendEmailCode and bindEmail take the same RequestBindEmailEntity. One object can carry
        // the address for the code request and then carry it again, with the code filled in, for
        // binding.
        return retrofitInterface.sendEmailCode(json);
    }

    public Call<TkBaseResultEntity<String>> bindEmail(RequestBindEmailEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.bindEmail(json);
    }

    public Call<TkBaseResultEntity<String>> unbindEmail() {
        return retrofitInterface.unbindEmail(null);
    }

    public Call<TkBaseResultEntity<String>> exportPDF(RequestEduceEntity entity) {
        String json = GsonUtils.getJson(entity);
        // The export request is serialized from RequestEduceEntity; the server's answer arrives as
        // a string payload.
        return retrofitInterface.exportPDF(json);
    }

    public Call<TkBaseResultEntity<AllNotReadNumEntity>> allNotReadNum() {
        return retrofitInterface.allNotReadNum(null);
    }

    public Call<TkBaseResultEntity<ArrayList<GrowthProcessEntity>>> growthProcess() {
        return retrofitInterface.growthProcess(null);
    }


    public Call<TkBaseResultEntity<RankingScoreEntity>> rankingScore(RequestPageNoEntity entity) {
        String json = GsonUtils.getJson(entity);
        // rankingScore and rankingCity page with RequestPageNoEntity, a different class from the
        // RequestPageEntity used by the message and history lists.
        return retrofitInterface.rankingScore(json);
    }


    public Call<TkBaseResultEntity<RankingCityEntity>> rankingCity(RequestPageNoEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.rankingCity(json);
    }


    public Call<TkBaseResultEntity<ArrayList<ScoreDetailsEntity>>> scoreDetails(RequestPageEntity entity) {
        String json = GsonUtils.getJson(entity);
        return retrofitInterface.scoreDetails(json);
    }

    public Call<TkBaseResultEntity<ArrayList<GameSectionEntity>>> gameSections(RequestGameSectionEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Same request class and result type as the Observable getGameSection further down; this
        // Call form leaves threading to the caller.
        return retrofitInterface.gameSections(json);
    }

    public Call<TkBaseResultEntity<RegisterEntity>> register(RequestRegisterEntity entity) {
        String json = GsonUtils.getJson(entity);
        // Registration returns a RegisterEntity rather than the LoginEntity used by the login
        // paths.
        return retrofitInterface.register(json);
    }

    /*------------------------------------以下是题库接口--------------------------------------------*/
    //获取题库首页banner信息
    public Observable<TkBaseResultEntity<ArrayList<BannerEntity>>> getBanner() {
        // This is the template for every Observable wrapper that follows. The interface returns a
        // cold Observable, so nothing is sent until subscription, and each new subscription sends
        // the request again. The first subscribeOn puts the network work on the io scheduler,
        // unsubscribeOn moves disposal there too, observeOn delivers results and errors on the
        // Android main thread, and onErrorResumeNext passes the original failure on.
        return retrofitInterface.getBanner(null)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<BannerEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<BannerEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        // Returning Observable.error with the same throwable keeps the failure
                        // intact for onError. Returning an empty or default Observable here
                        // instead would turn network failures into silent completions.
                        return Observable.error(throwable);
                    }
                });
    }

    // 获取题库tab下内容信息
    public Observable<TkBaseResultEntity<QuestionsBankEntity>> getQuestionsBankInfo(String userId) {
        // Chooses the endpoint by login state. A null or empty userId goes to
        // getQuestionsBankInfo, and the value is forwarded as it is; a non-empty id goes to
        // getQuestionsBankInfoLogin. For example, a null userId takes the first branch. Both
        // branches share the same scheduler and error chain.
        if (TextUtils.isEmpty(userId)) {
            return retrofitInterface.getQuestionsBankInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<QuestionsBankEntity>>>() {
                        @Override
                        public ObservableSource<? extends TkBaseResultEntity<QuestionsBankEntity>> apply(@NonNull Throwable throwable) throws Exception {
                            return Observable.error(throwable);
                        }
                    });
        } else {
            return retrofitInterface.getQuestionsBankInfoLogin(userId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<QuestionsBankEntity>>>() {
                        @Override
                        public ObservableSource<? extends TkBaseResultEntity<QuestionsBankEntity>> apply(@NonNull Throwable throwable) throws Exception {
                            return Observable.error(throwable);
                        }
                    });
        }

    }

    // 获取答题卡信息
    public Observable<TkBaseResultEntity<ArrayList<PartItemEntity>>> getPresenterList(String userId, LawIdEntity lawIdEntity) {
        String json = GsonUtils.getJson(lawIdEntity);
        // Serializes lawIdEntity and returns the answer-card parts as a list of PartItemEntity.
        return retrofitInterface.getPresenterList(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<PartItemEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<PartItemEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取做题记录
    public Observable<TkBaseResultEntity<PresenterChartsEntity>> getPresenterCharts(String userId, RequestPresenterChartsEntity request) {
        String json = GsonUtils.getJson(request);
        // This endpoint receives userId as a separate argument beside the JSON body, unlike the
        // other chart request below.
        return retrofitInterface.getPresenterCharts(userId, json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<PresenterChartsEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<PresenterChartsEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        // This is the only Observable wrapper that logs. The error text goes to
                        // TLog under the tag Function before the same throwable is re-emitted.
                        TLog.e("Function", throwable.toString());
                        return Observable.error(throwable);
                    }
                });
    }

    // 获取做题记录
    public Observable<TkBaseResultEntity<PresenterChartsEntity>> getGeneralizeCharts(LawIdEntity lawIdEntity) {
        String json = GsonUtils.getJson(lawIdEntity);
        // Yields the same PresenterChartsEntity type as getPresenterCharts, but the request is
        // keyed by a LawIdEntity and carries no separate user argument.
        return retrofitInterface.getGeneralizeCharts(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<PresenterChartsEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<PresenterChartsEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取做题记录
    public Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getCP1HistoryList(RequestHistoryEntity requestHistoryEntity) {
        String json = GsonUtils.getJson(requestHistoryEntity);
        // getCP1HistoryList, getCP2HistoryList and getZTHistory take the same RequestHistoryEntity
        // and emit the same HistoryEntity list. Only the endpoint differs, so one history screen
        // can serve all three.
        return retrofitInterface.getCP1HistoryList(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取做题记录
    public Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getCP2HistoryList(RequestHistoryEntity requestHistoryEntity) {
        String json = GsonUtils.getJson(requestHistoryEntity);
        return retrofitInterface.getCP2HistoryList(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }


    //获取试题id的地址
    public Observable<TkBaseResultEntity<ExaminationPaperEntity>> getQuestionIds(RequestIdsPresenterEntity requestIdsPresenterEntity) {
        String json = GsonUtils.getJson(requestIdsPresenterEntity);
        // getQuestionIds, getExamQuestionIds and getExamPartQuestionIds all serialize a
        // RequestIdsPresenterEntity and emit an ExaminationPaperEntity. The chosen endpoint
        // decides whether ids cover practice, a whole past paper or one part of it.
        return retrofitInterface.getQuestionIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }


    //获得真题id
    public Observable<TkBaseResultEntity<ExaminationPaperEntity>> getExamQuestionIds(RequestIdsPresenterEntity requestIdsPresenterEntity) {
        String json = GsonUtils.getJson(requestIdsPresenterEntity);
        return retrofitInterface.getExamQuestionIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获得真题指定的章节id
    public Observable<TkBaseResultEntity<ExaminationPaperEntity>> getExamPartQuestionIds(RequestIdsPresenterEntity requestIdsPresenterEntity) {
        String json = GsonUtils.getJson(requestIdsPresenterEntity);
        return retrofitInterface.getExamPartQuestionIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ExaminationPaperEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取答题总报告地址
    public Observable<TkBaseResultEntity<ReportEntity>> getReport(RequestReportEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        // getReport, getZTReport and getGameReport send the same RequestReportEntity and emit a
        // ReportEntity. The caller picks the endpoint that matches the kind of session being
        // reported.
        return retrofitInterface.getReport(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ReportEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ReportEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取答题总报告地址
    public Observable<TkBaseResultEntity<ReportEntity>> getZTReport(RequestReportEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        return retrofitInterface.getZTReport(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ReportEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ReportEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //删除收藏
    public Observable<TkBaseResultEntity> delCollect(RequestCollectEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        // Declared without a type argument, so callers get no typed payload and can read only the
        // envelope. addCollect, submitError and getShare use the same raw form.
        return retrofitInterface.delCollect(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //添加收藏
    public Observable<TkBaseResultEntity> addCollect(RequestCollectEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        // Uses the same RequestCollectEntity as delCollect, so one object can add a collection
        // entry and later remove it.
        return retrofitInterface.addCollect(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //提交纠错信息
    public Observable<TkBaseResultEntity> submitError(RequestErrorEntity errorEntity) {
        String json = GsonUtils.getJson(errorEntity);
        return retrofitInterface.submitError(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取错题Ids
    public Observable<TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> getErrorQuestionIds(RequestErrorQuestionsEntity errorQuestionsEntity) {
        String json = GsonUtils.getJson(errorQuestionsEntity);
        // getErrorQuestionIds and getCollectQuestionIds share RequestErrorQuestionsEntity and emit
        // a List of QuestionsEntity, while most other list methods here use ArrayList.
        return retrofitInterface.getErrorQuestionIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取收藏ids
    public Observable<TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> getCollectQuestionIds(RequestErrorQuestionsEntity errorQuestionsEntity) {
        String json = GsonUtils.getJson(errorQuestionsEntity);
        return retrofitInterface.getCollectQuestionIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<List<ExaminationPaperEntity.QuestionsEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<String>> getReportFormHistory(RequestReportEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        // Emits a string payload for a report taken from history; getReportFormExamHistory plays
        // the same role for past-exam history with its own request class.
        return retrofitInterface.getReportFormHistory(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<String>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<String>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }
    //获取题目信息列表

    public Observable<TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>> getQuestionsInfo(RequestReportFromHistoryEntity requestReportFromHistoryEntity) {
        String json = GsonUtils.getJson(requestReportFromHistoryEntity);
        // Observable counterpart of the Call method findTksByIds, with the same request class and
        // result type but bound to the io and main-thread schedulers.
        return retrofitInterface.getQuestionsInfo(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<ExaminationPaperEntity.QuestionsEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<CautionEntity>> getCaution() {
        // Takes no input; the null argument is forwarded, and the emitted CautionEntity reaches
        // the subscriber on the main thread.
        return retrofitInterface.getCaution(null)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<CautionEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<CautionEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    /*以上是题库接口*/

    /*----------------------------------------数据场接口--------------------------------------------*/
    public Call<TkBaseResultEntity<DataTableEntity>> getDataTable(String userId, RequestDataTableEntity dataTableEntity) {
        String json = GsonUtils.getJson(dataTableEntity);
        return retrofitInterface.getDataTableNoLogin(json);
    }

    /*------------------------------------以上是数据场接口------------------------------------------*/

    /*-----------------------------------内存使用情况界面接口-----------------------------------------*/

    public Call<TkBaseResultEntity<DbUpdateInfoEntity>> getSolutionChange() {
        return retrofitInterface.getSolutionChange(null);
    }

    public Call<TkBaseResultEntity> dbUpdateSuccess(DbUpdateSccessEntity sccessEntity) {
        // Serializes the DbUpdateSccessEntity inline and returns a raw envelope with no typed
        // payload. getSolutionChange just above takes no input and returns a DbUpdateInfoEntity.
        return retrofitInterface.dbUpdateSuccess(GsonUtils.getJson(sccessEntity));
    }

    /*-------------------------------------历年真题接口-------------------------------------*/
    public Observable<TkBaseResultEntity<List<YearItemEntity>>> getPastYears(RequestExamYears requestExamYears) {
        String json = GsonUtils.getJson(requestExamYears);
        // Emits a List of YearItemEntity. Together with getPastExam and getPastPaperList below, it
        // is one of the scheduler-bound past-exam lookups.
        return retrofitInterface.getPastYears(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<List<YearItemEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<List<YearItemEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<ArrayList<PastExamsEntity>>> getPastExam(RequestPastExamEntity requestExamYears) {
        String json = GsonUtils.getJson(requestExamYears);
        // Lists past exams for the filters serialized from RequestPastExamEntity; the parameter
        // name is reused from getPastYears but the class differs.
        return retrofitInterface.getPastExam(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<PastExamsEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<PastExamsEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<ArrayList<PastPaperEntity>>> getPastPaperList(RequestPastPaperListEntity requestExamYears) {
        String json = GsonUtils.getJson(requestExamYears);
        // Emits past papers as PastPaperEntity items for the RequestPastPaperListEntity filters.
        return retrofitInterface.getPastPaperList(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<PastPaperEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<PastPaperEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<ArrayList<SearchResultItemEntity>>> getSearchExam(RequestSearchExamEntity requestSearchExamEntity) {
        String json = GsonUtils.getJson(requestSearchExamEntity);
        // Search over past exams; results arrive as SearchResultItemEntity items on the main
        // thread.
        return retrofitInterface.getSearchExam(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<SearchResultItemEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<SearchResultItemEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }
    //获取做题记录

    public Observable<TkBaseResultEntity<ArrayList<HistoryEntity>>> getZTHistory(RequestHistoryEntity requestHistoryEntity) {
        String json = GsonUtils.getJson(requestHistoryEntity);
        return retrofitInterface.getZTHistory(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<HistoryEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Observable<TkBaseResultEntity<String>> getReportFormExamHistory(RequestExamHistoryEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        // Past-exam counterpart of getReportFormHistory; it takes a RequestExamHistoryEntity and
        // emits a string payload.
        return retrofitInterface.getReportFormExamHistory(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<String>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<String>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }
    /*-------------------------------------游戏化接口-------------------------------------*/

    //获取游戏化的法律
    public Observable<TkBaseResultEntity<ArrayList<GameLawsEntity>>> getGameLaws(RequestGameLawOrUserInfoEntity lawOrUserInfoEntity) {
        String json = GsonUtils.getJson(lawOrUserInfoEntity);
        // getGameLaws and getGameUserInfos serialize the same RequestGameLawOrUserInfoEntity. One
        // request object can load both the law list and the users' game info.
        return retrofitInterface.getGameLaws(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<GameLawsEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<GameLawsEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取游戏化获取章节信息
    public Observable<TkBaseResultEntity<ArrayList<GameSectionEntity>>> getGameSection(RequestGameSectionEntity requestGameSectionEntity) {
        String json = GsonUtils.getJson(requestGameSectionEntity);
        return retrofitInterface.getGameSection(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<GameSectionEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<GameSectionEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取游戏化的节点信息
    public Observable<TkBaseResultEntity<ArrayList<GameNodeEntity>>> getGameNode(RequestNodeEntity requestNodeEntity) {
        String json = GsonUtils.getJson(requestNodeEntity);
        // Emits the node list for the section chosen in RequestNodeEntity.
        return retrofitInterface.getGameNode(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<GameNodeEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<GameNodeEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取游戏化的用户信息
    public Observable<TkBaseResultEntity<ArrayList<GameUserInfoEntity>>> getGameUserInfos(RequestGameLawOrUserInfoEntity lawOrUserInfoEntity) {
        String json = GsonUtils.getJson(lawOrUserInfoEntity);
        return retrofitInterface.getGameUserInfos(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ArrayList<GameUserInfoEntity>>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ArrayList<GameUserInfoEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }


    //获取游戏化试题地址
    public Observable<TkBaseResultEntity<GamesQuestionsEntity>> getGameIds(RequestGameIdsEntity requestGameIdsEntity) {
        String json = GsonUtils.getJson(requestGameIdsEntity);
        // Emits a GamesQuestionsEntity describing the questions for the game round in
        // RequestGameIdsEntity.
        return retrofitInterface.getGameIds(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<GamesQuestionsEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<GamesQuestionsEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    //获取游戏化答题总报告地址
    public Observable<TkBaseResultEntity<ReportEntity>> getGameReport(RequestReportEntity requestReportEntity) {
        String json = GsonUtils.getJson(requestReportEntity);
        return retrofitInterface.getGameReport(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity<ReportEntity>>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity<ReportEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    /*-------------------------------------以上游戏化接口-------------------------------------*/


    public Observable<TkBaseResultEntity> getShare(ShareEntity shareEntity) {
        String json = GsonUtils.getJson(shareEntity);
        // Raw envelope with no typed payload, like delCollect; the serialized ShareEntity is the
        // only input.
        return retrofitInterface.getShare(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TkBaseResultEntity>>() {
                    @Override
                    public ObservableSource<? extends TkBaseResultEntity> apply(@NonNull Throwable throwable) throws Exception {
                        return Observable.error(throwable);
                    }
                });
    }

    public Call<TkBaseResultEntity<HomeNewDataEntity>> getHomeData() {
        // Takes no arguments at all. getHomeData2 and getHomeData2023 reach different endpoints
        // and return different entity types, so the three are not interchangeable.
        return retrofitInterface.getHomeData();
    }

    public Call<TkBaseResultEntity<ArrayList<HomeQuestionStatisticsEntity>>> getHomeQuestionRecordData(RequestHomeQuestionRecordEntity entity) {
        // From here on many wrappers inline the serialization into the return statement; the
        // request is built exactly as in the two-line form above.
        return retrofitInterface.getHomeQuestionRecordData(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<NotificationEntity>>> getNotificationData(RequestNotificationEntity entity) {
        // getNotificationData returns a list of NotificationEntity, and getNotificationDetail
        // below fetches one NotificationDetailEntity.
        return retrofitInterface.getNotificationData(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<NotificationDetailEntity>> getNotificationDetail(RequestNotificationDetailEntity entity) {
        return retrofitInterface.getNotificationDetail(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<PastExamSubjectiveEntity>>> getPastExamSubjective(RequestPastExamSubjectiveEntity requestExamYears) {
        String json = GsonUtils.getJson(requestExamYears);
        // Lists subjective past exams. getSubjectiveZtYearList and getSubjectiveMntChapterList
        // reuse the same RequestPastExamSubjectiveEntity.
        return retrofitInterface.getPastExamSubjective(json);
    }

    public Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getPastSubjectiveHistory(RequestPastSubjectiveHistoryEntity requestExamYears) {
        // getPastSubjectiveHistory, getVIPPastSubjectiveHistory and
        // getTaskCardPastSubjectiveHistory share one request class and result type; only the
        // endpoint differs.
        return retrofitInterface.getPastSubjectiveHistory(GsonUtils.getJson(requestExamYears));
    }

    public Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getVIPPastSubjectiveHistory(RequestPastSubjectiveHistoryEntity requestExamYears) {
        return retrofitInterface.getVIPPastSubjectiveHistory(GsonUtils.getJson(requestExamYears));
    }

    public Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getTaskCardPastSubjectiveHistory(RequestPastSubjectiveHistoryEntity requestExamYears) {
        return retrofitInterface.getTaskCardPastSubjectiveHistory(GsonUtils.getJson(requestExamYears));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getSubjectiveAnswerReportList(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        // getSubjectiveAnswerReportList and getVipSubjectiveAnswerReportList differ only by
        // endpoint. Both return SubjectiveQuestionEntity lists from the same request class.
        return retrofitInterface.getSubjectiveAnswerReportList(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getVipSubjectiveAnswerReportList(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        return retrofitInterface.getVipSubjectiveAnswerReportList(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getSubjectiveQuestionIds(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        // Returns id entities. getSubjectiveQuestionsByIds below sends the same request class to
        // the interface's getSubjectiveQuestionsById and returns full question entities.
        return retrofitInterface.getSubjectiveQuestionIds(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getSubjectiveQuestionsByIds(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        return retrofitInterface.getSubjectiveQuestionsById(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionEntity>>> getTaskCardSubjectiveQuestionsById(RequestSubjectiveQuestionEntity entity) {
        // Task-card variant of the by-id question fetch, with the same request and result types.
        return retrofitInterface.getTaskCardSubjectiveQuestionsById(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<String>> submitSubjectiveQuestions(String requestSubjectiveAnswerEntity) {
        // Takes finished JSON from the caller and forwards it unchanged, despite the parameter
        // name suggesting an entity.
        return retrofitInterface.submitSubjectiveQuestions(requestSubjectiveAnswerEntity);
    }

    public Call<TkBaseResultEntity<LawImgEntity>> getRelationChartImg(String jsonStr) {
        // Forwards a caller-built JSON string and returns a LawImgEntity.
        return retrofitInterface.getRelationChartImg(jsonStr);
    }

    public Call<TkBaseResultEntity<String>> postError(RequestPostErrorEntity requestPostErrorEntity) {
        // Reports an error using RequestPostErrorEntity; the payload comes back as a string.
        return retrofitInterface.postError(GsonUtils.getJson(requestPostErrorEntity));
    }

    public Call<TkBaseResultEntity<String>> collection(RequestCollectionOrCancleEntity requestEntity) {
        // collection and cancleCollection share RequestCollectionOrCancleEntity, so one object can
        // toggle a collection on and off.
        return retrofitInterface.collection(GsonUtils.getJson(requestEntity));
    }

    public Call<TkBaseResultEntity<String>> cancleCollection(RequestCollectionOrCancleEntity requestEntity) {
        return retrofitInterface.cancleCollection(GsonUtils.getJson(requestEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getBlackBookData() {
        // getBlackBookData and getErrorQuestionHomeList both take no input and return
        // CollectionBean lists. The latter calls the interface's getErrorQustionHomeList.
        return retrofitInterface.getBlackBookData();
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getErrorQuestionHomeList() {
        return retrofitInterface.getErrorQustionHomeList();
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveListEntity>>> getObjectiveList(RequestObjectiveListEntity requestObjectiveListEntity) {
        // getObjectiveList and getYears share RequestObjectiveListEntity. The year list returns
        // plain strings.
        return retrofitInterface.getObjectiveList(GsonUtils.getJson(requestObjectiveListEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<String>>> getYears(RequestObjectiveListEntity requestEntity) {
        return retrofitInterface.getYears(GsonUtils.getJson(requestEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> getObjectiveHistoryList(RequestHistoryEntity requestEntity) {
        // RequestHistoryEntity is also the request for getMyReplayList and getRecordList, so its
        // paging fields mean the same thing on all three.
        return retrofitInterface.getObjectiveHistoryList(GsonUtils.getJson(requestEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<String>>> getSubjectiveZtYearList(RequestPastExamSubjectiveEntity entity) {
        return retrofitInterface.getSubjectiveZtYearList(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> getSubjectiveMntChapterList(RequestPastExamSubjectiveEntity entity) {
        // Returns SubjectiveMntListEntity items for the filters in
        // RequestPastExamSubjectiveEntity.
        return retrofitInterface.getSubjectiveMntChapterList(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<MockTestRvEntity>>> getMockTestData() {
        // getMockTestData and getMockTestTips take no input; the tips come back as a string
        // payload.
        return retrofitInterface.getMockTestData();
    }

    public Call<TkBaseResultEntity<String>> getMockTestTips() {
        return retrofitInterface.getMockTestTips();
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getCollectionObjectiveData(RequestCollectionEntity requestCollectionEntity) {
        // The four collection methods from here serialize a RequestCollectionEntity. Objective and
        // subjective data share the CollectionBean list type, laws use CollectionLawEntity, and
        // ids are strings.
        return retrofitInterface.getCollectionObjectiveData(GsonUtils.getJson(requestCollectionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getCollectionSubjectiveData(RequestCollectionEntity requestCollectionEntity) {
        return retrofitInterface.getCollectionSubjectiveData(GsonUtils.getJson(requestCollectionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionLawEntity>>> getCollectionLawData(RequestCollectionEntity requestCollectionEntity) {
        return retrofitInterface.getCollectionLawData(GsonUtils.getJson(requestCollectionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<String>>> getCollectionQuestioIds(RequestCollectionEntity entity) {
        return retrofitInterface.getCollectionQuestionIds(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<NotesRequestEntity>>> loadNotesData(String schoolId) {
        // Forwards the school id as a raw string, not wrapped in JSON.
        return retrofitInterface.loadNotesData(schoolId);
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadBlackList(String resquestJson) {
        // loadBlackList, loadZnctDkList and loadZnctZjList forward caller-built JSON strings and
        // all return ObjectiveQuestionIdEntity lists.
        return retrofitInterface.loadBlackList(resquestJson);
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadZnctDkList(String resquestJson) {
        return retrofitInterface.loadZnctDkList(resquestJson);
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> loadZnctZjList(String resquestJson) {
        return retrofitInterface.loadZnctZjList(resquestJson);
    }

    public Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> getObjectiveNbztQuestionIds(RequestObjectiveNbztEntity requestObjectiveQuestionEntity) {
        // Returns one ObjectiveNbztQuestionIdEntity. getObjectiveZjmcQuestionIds below returns the
        // same type but takes a raw law id.
        return retrofitInterface.getObjectiveNbztQuestionIds(GsonUtils.getJson(requestObjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getObjectiveZtssQuestionIds(RequestObjectiveZtssEntity requestObjectiveQuestionEntity) {
        // Returns ObjectiveQuestionIdEntity lists for the filters in RequestObjectiveZtssEntity.
        return retrofitInterface.getObjectiveZtssQuestionIds(GsonUtils.getJson(requestObjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ObjectiveNbztQuestionIdEntity>> getObjectiveZjmcQuestionIds(String lawId) {
        return retrofitInterface.getObjectiveZjmcQuestionIds(lawId);
    }

    public Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> getObjectiveQuestionsByIds(RequestObjectiveQuestionDetailEntity requestObjectiveQuestionEntity) {
        // Full objective questions come back as DBObjectiveQuestionEntity, the class under
        // dbEntity, for the ids in the request.
        return retrofitInterface.getObjectiveQuestionsById(GsonUtils.getJson(requestObjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveQuestion(RequestAnswerCardEntity requestAnswerCardEntity) {
        // submitObjectiveQuestion, submitObjectiveZjmc and submitObjectiveZjmk all serialize a
        // RequestAnswerCardEntity and return an AnswerReportEntity; only the endpoint differs.
        return retrofitInterface.submitObjectiveQuestion(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveZjmc(RequestAnswerCardEntity requestAnswerCardEntity) {
        return retrofitInterface.submitObjectiveZjmc(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitObjectiveZjmk(RequestAnswerCardEntity requestAnswerCardEntity) {
        return retrofitInterface.submitObjectiveZjmk(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitTaskCard(VipObjectiveSubmitEntry requestAnswerCardEntity) {
        // Same result type as the other objective submits, but the request body comes from
        // VipObjectiveSubmitEntry.
        return retrofitInterface.submitTaskCard(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<String>> getObjectiveAnswerReport(RequestAnswerReportEntity requestEntity) {
        // Returns the answer report as a string payload rather than an AnswerReportEntity.
        return retrofitInterface.getObjectiveAnswerReport(GsonUtils.getJson(requestEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<AnswerReportCollectionEntity>>> getCollectByIds(String ids) {
        // Forwards the ids string unchanged to the interface's getCollectById.
        return retrofitInterface.getCollectById(ids);
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getCtbIds(RequestCtbQuestionEntity entity) {
        // Returns ObjectiveQuestionIdEntity lists for the filters in RequestCtbQuestionEntity.
        return retrofitInterface.getCtbIds(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<Object>> deleteErrorQuestion(RequestDeleteCtbEntity entity) {
        // Returns an envelope whose payload is typed only as Object, so callers should check the
        // envelope rather than the payload.
        return retrofitInterface.deleteErrorQuestion(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> getLawEntryHomeData() {
        // The home data takes no input, while getLawEntrySecData below narrows to one section
        // through RequestLawEntrySecEntity.
        return retrofitInterface.getLawEntryHomeData();
    }

    public Call<TkBaseResultEntity<ArrayList<LawEntryEntity>>> getLawEntrySecData(RequestLawEntrySecEntity entrySecEntity) {
        return retrofitInterface.getLawEntrySecData(GsonUtils.getJson(entrySecEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getLawEntryIds(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        // getLawEntryIds returns id entities and getLawEntryDetails returns DBLawEntryEntity rows;
        // both take RequestSubjectiveQuestionEntity.
        return retrofitInterface.getLawEntryIds(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<DBLawEntryEntity>>> getLawEntryDetails(RequestSubjectiveQuestionEntity requestSubjectiveQuestionEntity) {
        return retrofitInterface.getLawEntryDetails(GsonUtils.getJson(requestSubjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<TopicPlanEntity>> getTopicPlanData(RequestTopicPlanEntity entity) {
        // getTopicPlanData takes a RequestTopicPlanEntity; getTodyTask and getTopicAnalysisData
        // take no input.
        return retrofitInterface.getTopicPlanData(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<HomeNewDataEntity.TodayTaskBean>> getTodyTask() {
        // Returns the TodayTaskBean nested inside HomeNewDataEntity, the same type that appears
        // within getHomeData's result.
        return retrofitInterface.getTodyTask();
    }

    public Call<TkBaseResultEntity<TopicAnalysisEntity>> getTopicAnalysisData() {
        return retrofitInterface.getTopicAnalysisData();
    }

    public Call<TkBaseResultEntity<ArrayList<TkSearchEntity>>> getSearchData(RequestSearchEntityNew requestSearchEntity) {
        // Returns TkSearchEntity items for the filters in RequestSearchEntityNew.
        return retrofitInterface.getSearchData(GsonUtils.getJson(requestSearchEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<MyReplayEntity>>> getMyReplayList(RequestHistoryEntity entity) {
        return retrofitInterface.getMyReplayList((GsonUtils.getJson(entity)));
    }

    public Call<TkBaseResultEntity<MyReplayDetailEntity>> getMyReplayDetail(RequestMyReplayDetailEntity entity) {
        // Forwards to the interface's getMyReplayDetailData and returns one MyReplayDetailEntity.
        return retrofitInterface.getMyReplayDetailData(GsonUtils.getJson(entity));
    }

    public Call<TkBaseResultEntity<LoginEntity>> bindPhone(RequestBindCodeEntity requestBindCodeEntity) {
        // Returns a LoginEntity like the login paths, so a successful bind yields the same account
        // data.
        return retrofitInterface.bindPhone(GsonUtils.getJson(requestBindCodeEntity));
    }

    public Call<TkBaseResultEntity<UpdateDataBaseEntity>> updateDataBase(RequestUpdateDataBaseEntity requestUpdateDataBaseEntity) {
        // Sends a RequestUpdateDataBaseEntity and returns an UpdateDataBaseEntity.
        return retrofitInterface.updateDataBase(GsonUtils.getJson(requestUpdateDataBaseEntity));
    }

    public Call<ResponseBody> downloadFileByUrl(String url) {
        // The result type is ResponseBody, so Retrofit's built-in converter hands over the raw
        // body instead of running Gson. The caller must read it and close it to release the
        // connection.
        return retrofitInterface.downloadFileByUrl(url);
    }

    public Call<TkBaseResultEntity<ArrayList<BkglTabListEntity>>> getTabList() {
        // getTabList, getTextLooper and getThreeClassList take no input and return typed lists.
        return retrofitInterface.getTabList();
    }

    public Call<TkBaseResultEntity<ArrayList<BkglInfoEntity>>> getBkglDataList(BkglInfoEntryEntity bkglInfoEntryEntity) {
        // Returns BkglInfoEntity items for the filters in BkglInfoEntryEntity.
        return retrofitInterface.getBkglDataList(GsonUtils.getJson(bkglInfoEntryEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<TextLooperEntity>>> getTextLooper() {
        return retrofitInterface.getTextLooper();
    }

    public Call<TkBaseResultEntity<ArrayList<ThreeClassListEntity>>> getThreeClassList() {
        return retrofitInterface.getThreeClassList();
    }

    public Call<TkBaseResultEntity<ArrayList<TaskInformationEntity>>> getTaskDataList(String request) {
        // Forwards a caller-built request string and returns TaskInformationEntity items.
        return retrofitInterface.getTaskDataList(request);
    }

    public Call<TkBaseResultEntity<ChapterDataEntity>> getChapterData(ChapterDataEntry entry) {
        // getChapterData and getTaskPlan serialize their entry objects. getTaskPlan returns a
        // single VipTaskCardEntity, while getTaskCardPlanList below returns a list of them.
        return retrofitInterface.getChapterData(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<VipTaskCardEntity>> getTaskPlan(TaskPlanEntry entry) {
        return retrofitInterface.getTaskPlan(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<ArrayList<MockZgVipIdsEntity>>> getMockZgVipIds(String ivpId) {
        // getMockZgVipIds, getMockKgVipIds and getTaskCardIds forward a raw id string, and each
        // returns a different id entity type.
        return retrofitInterface.getMockZgVipIds(ivpId);
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getMockKgVipIds(String id) {
        return retrofitInterface.getMockKgVipIds(id);
    }

    public Call<TkBaseResultEntity<TaskCardObjectiveQuestionIdEntity>> getTaskCardIds(String id) {
        return retrofitInterface.getTaskCardIds(id);
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getMockSubmitTestPaper(MockVipEntry entry) {
        // getMockSubmitTestPaper serializes a MockVipEntry, while getTaskCardSubmitTestPaper below
        // forwards a raw id; both return SubjectiveQuestionIdEntity lists.
        return retrofitInterface.getMockSubmitTestPaper(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<ArrayList<SubjectiveQuestionIdEntity>>> getTaskCardSubmitTestPaper(String id) {
        return retrofitInterface.getTaskCardSubmitTestPaper(id);
    }

    public Call<TkBaseResultEntity<String>> submitVipSubjectiveQuestions(String requestJson) {
        // Forwards finished JSON unchanged; the submit result is a string payload.
        return retrofitInterface.submitVipSubjectiveQuestions(requestJson);
    }

    public Call<TkBaseResultEntity<ArrayList<VipClassEntity>>> getVipClass() {
        // Takes no input and returns the VipClassEntity list.
        return retrofitInterface.getVipClass();
    }

    public Call<TkBaseResultEntity<ArrayList<VipTaskCardEntity>>> getTaskCardPlanList(String request) {
        // Forwards a caller-built request string and returns VipTaskCardEntity items.
        return retrofitInterface.getTaskCardPlanList(request);
    }

    public Call<TkBaseResultEntity<GetPayParamsEntity>> getPayParamsData(RequestPayParamsEntity entry) {
        // getPayParamsData and getPayResult serialize the same RequestPayParamsEntity, so one
        // object can request payment parameters and later query the result. getOrderNo uses
        // GetOrderNoEntry and returns a string.
        return retrofitInterface.getPayParamsData(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<String>> getOrderNo(GetOrderNoEntry entry) {
        return retrofitInterface.getOrderNo(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<String>> getPayResult(RequestPayParamsEntity entry) {
        return retrofitInterface.getPayResult(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> getRecordList(RequestHistoryEntity entry) {
        // Returns ObjectiveHistoryEntity items for a RequestHistoryEntity, the same types used by
        // getObjectiveHistoryList.
        return retrofitInterface.getRecordList(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<VipTaskInformationEntity>> getSectionInformation(VipTaskInformationEntry entry) {
        // getSectionInformation and getChapterInformation take the same VipTaskInformationEntry
        // and return VipTaskInformationEntity; only the endpoint differs.
        return retrofitInterface.getSectionInformation(GsonUtils.getJson(entry));
    }

    public Call<TkBaseResultEntity<VipTaskInformationEntity>> getChapterInformation(VipTaskInformationEntry entry) {
        return retrofitInterface.getChapterInformation(GsonUtils.getJson(entry));
    }


    public Call<TkBaseResultEntity<Object>> logoff() {
        // Takes no input and returns a payload typed only as Object, so success has to be judged
        // from the envelope.
        return retrofitInterface.logoff();
    }

    public Call<TkBaseResultEntity<CheckedUserIsVipEntity>> checkUserIsVip() {
        // Takes no input and returns a CheckedUserIsVipEntity.
        return retrofitInterface.checkUserIsVip();
    }

    public Call<TkBaseResultEntity<String>> postDeviceId(LoginJustEntity requestJustEntity) {
        // Serializes a LoginJustEntity as the body for posting the device id.
        return retrofitInterface.postDeviceId(GsonUtils.getJson(requestJustEntity));
    }

    public Call<TkBaseResultEntity<String>> saveNotes(QuestionNotesEntity questionNotesEntity) {
        // saveNotes and requestNotes both serialize a QuestionNotesEntity. requestNotes returns a
        // QuestionNotesEntity, so the object sent as a query can be replaced by the filled-in one.
        return retrofitInterface.saveNotes(GsonUtils.getJson(questionNotesEntity));
    }

    public Call<TkBaseResultEntity<QuestionNotesEntity>> requestNotes(QuestionNotesEntity questionNotesEntity) {
        return retrofitInterface.requestNotes(GsonUtils.getJson(questionNotesEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<CollectionBean>>> getNotesList(String requestJson) {
        // Forwards a caller-built request string and returns CollectionBean items, the type the
        // collection lists use.
        return retrofitInterface.getNotesList(requestJson);
    }

    public Call<TkBaseResultEntity<String>> getPdfFromNotes(ExportLawBean bean) {
        // getPdfFromNotes, getPdfFromError and getPdfFromCollection serialize the same
        // ExportLawBean and return a string payload; only the source endpoint differs.
        return retrofitInterface.getPdfFromNotes(GsonUtils.getJson(bean));
    }

    public Call<TkBaseResultEntity<String>> getPdfFromError(ExportLawBean bean) {
        return retrofitInterface.getPdfFromError(GsonUtils.getJson(bean));
    }

    public Call<TkBaseResultEntity<String>> getPdfFromCollection(ExportLawBean bean) {
        return retrofitInterface.getPdfFromCollection(GsonUtils.getJson(bean));
    }

    public Call<TkBaseResultEntity<HomeFragmentDataEntity>> getHomeData2023() {
        // Takes no input and returns HomeFragmentDataEntity, separate from the other home-data
        // methods above.
        return retrofitInterface.getHomeData2023();
    }


    public Call<TkBaseResultEntity<String>> deleteBlackList(String resqeustJson) {
        // deleteBlackList and removeBlackList below reach the same interface method. Whatever
        // string format that endpoint expects applies to both the JSON passed here and the law id
        // passed there.
        return retrofitInterface.deleteBlackList(resqeustJson);
    }


    public Call<TkBaseResultEntity<MockListEntity>> getSubjectiveListData() {
        // getSubjectiveListData and getObjectiveListData take no input and return MockListEntity;
        // getSubjectiveHistory returns MockHistoryEntity items.
        return retrofitInterface.getSubjectiveListData();
    }

    public Call<TkBaseResultEntity<MockListEntity>> getObjectiveListData() {
        return retrofitInterface.getObjectiveListData();
    }

    public Call<TkBaseResultEntity<ArrayList<MockHistoryEntity>>> getSubjectiveHistory() {
        return retrofitInterface.getSubjectiveHistory();
    }

    public Call<TkBaseResultEntity<String>> addBlackList(String lawId) {
        // Forwards the law id as a raw string to the add endpoint.
        return retrofitInterface.addBlackList(lawId);
    }

    public Call<TkBaseResultEntity<String>> removeBlackList(String lawId) {
        return retrofitInterface.deleteBlackList(lawId);
    }


    public Call<TkBaseResultEntity<AnswerReportEntity>> submitQuestion(RequestAnswerCardEntity requestAnswerCardEntity) {
        // submitQuestion, submitCtbAndScb and submitMkQuestion all serialize a
        // RequestAnswerCardEntity and return an AnswerReportEntity, like the objective submits
        // above.
        return retrofitInterface.submitQuestion(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitCtbAndScb(RequestAnswerCardEntity requestAnswerCardEntity) {
        return retrofitInterface.submitCtbAndScb(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<AnswerReportEntity>> submitMkQuestion(RequestAnswerCardEntity requestAnswerCardEntity) {
        return retrofitInterface.submitMkQuestion(GsonUtils.getJson(requestAnswerCardEntity));
    }

    public Call<TkBaseResultEntity<ArrayList<ObjectiveQuestionIdEntity>>> getMkKgIds(String jsonStr) {
        // Forwards caller-built JSON; getMkQuestionsByIds below then fetches the full
        // DBObjectiveQuestionEntity rows for chosen ids.
        return retrofitInterface.getMkKgIds(jsonStr);
    }

    public Call<TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>>> getMkQuestionsByIds(RequestObjectiveQuestionDetailEntity requestObjectiveQuestionEntity) {
        return retrofitInterface.getMkQuestionsByIds(GsonUtils.getJson(requestObjectiveQuestionEntity));
    }

    public Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjective2023(String requestJson) {
        // submitSubjective2023, submitSubjectiveVip2023 and submitSubjectiveHdMk2023 forward
        // finished JSON and return one SubjectiveQuestionEntity, unlike the older string-result
        // subjective submits.
        return retrofitInterface.submitSubjective2023(requestJson);
    }

    public Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjectiveVip2023(String requestJson) {
        return retrofitInterface.submitSubjectiveVip2023(requestJson);
    }

    public Call<TkBaseResultEntity<SubjectiveQuestionEntity>> submitSubjectiveHdMk2023(String requestJson) {
        return retrofitInterface.submitSubjectiveHdMk2023(requestJson);
    }


    public Call<TkBaseResultEntity<String>> submitSubjectiveScore(String json) {
        // Forwards caller-built JSON carrying a subjective score; the reply is a string payload.
        return retrofitInterface.submitSubjectiveScore(json);
    }

    public Call<TkBaseResultEntity<ArrayList<MeansStatusEntity>>> getMeansStatus(String resquestEntity) {
        // Forwards a caller-built request string and returns MeansStatusEntity items.
        return retrofitInterface.getMeansStatus(resquestEntity);
    }

    public Call<TkBaseResultEntity<List<ObjectiveMatchingInformationEntity>>> getMatchingInformationList(String lawName) {
        // Forwards the law name as a raw string. The result is a List rather than an ArrayList of
        // ObjectiveMatchingInformationEntity.
        return retrofitInterface.getMatchingInformationList(lawName);
    }


    public Call<TkBaseResultEntity<Object>> punchTheClock() {
        // Takes no input and returns a payload typed only as Object.
        return retrofitInterface.punchTheClock();
    }

    public Call<TkBaseResultEntity<ArrayList<QuestionDataEntity>>> getQuestionDataList(String json) {
        // Forwards caller-built JSON and returns QuestionDataEntity items.
        return retrofitInterface.getQuestionDataList(json);
    }

    public Call<TkBaseResultEntity<String>> saveRemember(String json) {
        // saveRemember and removeRemember forward caller-built JSON strings and read back only a
        // string payload.
        return retrofitInterface.saveRemember(json);
    }

    public Call<TkBaseResultEntity<String>> removeRemember(String json) {
        return retrofitInterface.removeRemember(json);
    }


    public Call<TkBaseResultEntity<UserPermissionEntity>> getUserPermissions() {
        // Takes no input and returns the UserPermissionEntity.
        return retrofitInterface.getUserPermissions();
    }


    public Call<TkBaseResultEntity<RememberBookEntityAll>> getRemeberBookData() {
        // Calls the interface's getRememberBookData and returns one RememberBookEntityAll.
        return retrofitInterface.getRememberBookData();
    }

    public Call<TkBaseResultEntity<String>> outRememberBook(String json) {
        // outRememberBook and loadRememberDetail forward caller-built JSON; the detail call
        // returns RememberBookDetailEntity items.
        return retrofitInterface.outRememberBook(json);
    }

    public Call<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>> loadRememberDetail(String json) {
        return retrofitInterface.loadRememberDetail(json);
    }

    public Call<TkBaseResultEntity<Object>> submitAppendAsk(String json) {
        // Forwards caller-built JSON and returns a payload typed only as Object.
        return retrofitInterface.submitAppendAsk(json);
    }

    public Call<TkBaseResultEntity<QuestionAdEntity>> getAdData(String lawId) {
        // Forwards the law id as a raw string and returns one QuestionAdEntity.
        return retrofitInterface.getAdData(lawId);
    }

    public Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getSubMockTestHis(String json) {
        // getSubMockTestHis and getSubVipHis forward caller-built JSON and return the same
        // PastSubjectiveHistoryEntity list type as the past subjective history methods.
        return retrofitInterface.getSubMockTestHis(json);
    }

    public Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> getSubVipHis(String json) {
        return retrofitInterface.getSubVipHis(json);
    }
}
