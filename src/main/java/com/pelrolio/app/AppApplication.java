package com.pelrolio.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.db.AppExecutors;
import com.pelrolio.app.db.ExperiencesDatabase;
import com.pelrolio.app.db.ExperiencesRepository;
import com.pelrolio.app.db.InformationDatabase;
import com.pelrolio.app.db.InformationRepository;
import com.pelrolio.app.db.MediaHistoryDatabase;
import com.pelrolio.app.db.MediaHistoryRepository;
import com.pelrolio.app.db.MediaRePlayDatabase;
import com.pelrolio.app.db.MediaReplayRepository;
import com.pelrolio.app.db.PhaseHistoryDatabase;
import com.pelrolio.app.db.PhaseHistoryRepository;
import com.pelrolio.app.db.PracticeObjectiveDatabase;
import com.pelrolio.app.db.PracticeObjectiveRepository;
import com.pelrolio.app.db.PracticeSubjectiveDatabase;
import com.pelrolio.app.db.PracticeSubjectiveRepository;
import com.pelrolio.app.db.StoreCommodityDatabase;
import com.pelrolio.app.db.StoreCommodityRepository;
import com.pelrolio.app.entity.user_recommend.RecommendAdPageEntity;
import com.pelrolio.app.utils.Utils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;

/**
 * The application: the signed-in user's id, the recommend-ad pages of this run, and the Room
 * repositories the view models share.
 */
public class AppApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    private static AppApplication instance;

    private AppExecutors appExecutors;
    /**
     * The id set at login (null after logout); the stored "userId" preference backs it.
     */
    private String userId;
    private ArrayList<RecommendAdPageEntity> recommendPages;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        Utils.init(this);
        appExecutors = new AppExecutors();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The signed-in user's id: the one set at login, else the one stored under "userId"; empty
     * when nobody is signed in.
     */
    public String getUserId_2() {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        return SharePreferencesUtil.getPreferences("userId", "", this);
    }

    public String getCurrentUserId() {
        return getUserId_2();
    }

    public ArrayList<RecommendAdPageEntity> getRecommendPages() {
        return recommendPages;
    }

    public void setRecommendPages(ArrayList<RecommendAdPageEntity> recommendPages) {
        this.recommendPages = recommendPages;
    }

    public MediaHistoryRepository getMediaHistoryRepository() {
        return MediaHistoryRepository.getInstance(appExecutors, MediaHistoryDatabase.getInstance(this));
    }

    public MediaReplayRepository getMediaRelayRepository() {
        return MediaReplayRepository.getInstance(appExecutors, MediaRePlayDatabase.getInstance(this));
    }

    public PhaseHistoryRepository getPhaseHistoryRepository() {
        return PhaseHistoryRepository.getInstance(appExecutors, PhaseHistoryDatabase.getInstance(this));
    }

    public PracticeObjectiveRepository getPracticeObjectiveRepository() {
        return PracticeObjectiveRepository.getInstance(appExecutors, PracticeObjectiveDatabase.getInstance(this));
    }

    public PracticeSubjectiveRepository getPracticeSubjectiveRepository() {
        return PracticeSubjectiveRepository.getInstance(appExecutors, PracticeSubjectiveDatabase.getInstance(this));
    }

    public ExperiencesRepository getExperiencesRepository() {
        return ExperiencesRepository.getInstance(appExecutors, ExperiencesDatabase.getInstance(this));
    }

    public InformationRepository getInformationRepository() {
        return InformationRepository.getInstance(appExecutors, InformationDatabase.getInstance(this));
    }

    public StoreCommodityRepository getStoreCommodityRepository() {
        return StoreCommodityRepository.getInstance(appExecutors, StoreCommodityDatabase.getInstance(this));
    }
}
