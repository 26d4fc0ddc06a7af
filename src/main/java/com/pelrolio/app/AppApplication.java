/*
 * Sets up the process at start: it records itself and the application context for static access,
 * registers every listed component with Router in order, then initialises OkGo, DBFlow with the
 * community database and MobSDK, and counts started activities to tell foreground from background.
 * Callers reach the user id, ad pages and repositories through getInstance, which is null until
 * onCreate runs.
 */
package com.pelrolio.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.luojilab.component.componentlib.router.Router;
import com.lzy.okgo.OkGo;
import com.mob.MobSDK;
import com.pelrolio.communitycomponent.db.AppDatabase;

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
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The application: the signed-in user's id, the recommend-ad pages of this run, and the Room
 * repositories the view models share. At start it loads the components (route tables and tab
 * services), sets up the HTTP, DBFlow and share SDKs, and posts event 470 with true when the app
 * comes to the foreground and false when it goes to the background.
 */
public class AppApplication extends Application {

    /**
     * The application context, not an activity, so holding it statically keeps no screen alive;
     * null until onCreate sets it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /**
     * Null until onCreate; code that runs earlier, such as a ContentProvider's onCreate, gets null
     * from getInstance.
     */
    private static AppApplication instance;
    /** Each component's IApplicationLike: its route tables and the services it adds to Router. */
    private static final String[] COMPONENTS = {
            "com.pelrolio.judicial.applike.AppApplike",
            "com.pelrolio.communitycomponent.applike.CommunityApplike",
            "com.pelrolio.minecomponent.applike.MineApplike",
            "com.pelrolio.storecomponent.applike.StoreApplike",
            "com.pelrolio.mediacomponent.applike.MediaApplike",
            "com.pelrolio.downloadcomponent.applike.DownloadApplike",
            "com.pelrolio.logincomponent.applike.LoginApplike",
    };

    /**
     * One executor set for the whole process, passed to every repository getter below.
     */
    private AppExecutors appExecutors;
    /**
     * The id set at login (null after logout); the stored "userId" preference backs it.
     */
    private String userId;
    /**
     * Kept only in memory: null until set, and gone when the process ends.
     */
    private ArrayList<RecommendAdPageEntity> recommendPages;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so calls made by the registrations and SDK inits below can already use
        // getInstance and mContext.
        instance = this;
        mContext = getApplicationContext();
        Utils.init(this);
        appExecutors = new AppExecutors();
        // Registered in array order; each entry is passed as a class name string, not a class
        // reference.
        for (String component : COMPONENTS) {
            Router.registerComponent(component);
        }
        OkGo.getInstance().init(this);
        FlowManager.init(this, AppDatabase.class);
        MobSDK.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Number of activities between onStart and onStop; lifecycle callbacks run on the main
            // thread, so a plain int is enough. Example: A starts (0 to 1, posts true), A opens B
            // (B starts, 2; A stops, 1; no post), home is pressed (B stops, 0, posts false).
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the count before this start, so only a start from zero
                // posts.
                if (started++ == 0) {
                    EventBus.getDefault().post(new EventCenter<>(470, true));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement compares the count after this stop, so only the stop that reaches
                // zero posts.
                if (--started == 0) {
                    EventBus.getDefault().post(new EventCenter<>(470, false));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Passing null or empty makes getUserId_2 fall back to the stored preference.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The signed-in user's id: the one set at login, else the one stored under "userId"; empty
     * when nobody is signed in.
     */
    public String getUserId_2() {
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the preference.
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        // Read with "" as default, so with neither value set the result is empty.
        return SharePreferencesUtil.getPreferences("userId", "", this);
    }

    /**
     * Same result as getUserId_2.
     */
    public String getCurrentUserId() {
        return getUserId_2();
    }

    public ArrayList<RecommendAdPageEntity> getRecommendPages() {
        return recommendPages;
    }

    public void setRecommendPages(ArrayList<RecommendAdPageEntity> recommendPages) {
        this.recommendPages = recommendPages;
    }

    /**
     * Each getter passes the shared executors and that repository's database, opened through its
     * getInstance with this application as context.
     */
    public MediaHistoryRepository getMediaHistoryRepository() {
        return MediaHistoryRepository.getInstance(appExecutors, MediaHistoryDatabase.getInstance(this));
    }

    /**
     * Backed by MediaRePlayDatabase and returns a MediaReplayRepository.
     */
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
