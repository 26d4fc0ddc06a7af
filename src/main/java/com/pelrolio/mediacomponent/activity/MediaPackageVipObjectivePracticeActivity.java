/*
 * Shows a VIP course's objective practice questions as swipeable pages, one question per page. It
 * reads chapter ids and a title from the launch extras, then fetches the ordered list of question
 * ids for those chapters. It looks those ids up in the local database on a background thread and
 * downloads only the questions not found there, saving each downloaded one. Cached and downloaded
 * questions are pooled in localQuestionList and put in the server's id order before a fragment is
 * made for each. A failed download still builds pages from whatever was cached.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.PracticeObjectiveViewModel;
import com.pelrolio.app.http.HttpClientTk;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.FkSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PracticeViewPagerAdapter;
import com.pelrolio.mediacomponent.entity.PracticeObjectiveIdsEntity;
import com.pelrolio.mediacomponent.fragment.ParcticeObjectiveMaterialFragment;
import com.pelrolio.mediacomponent.fragment.ParcticeObjectiveNoMaterialFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import question.PracticeObjectiveQuestionEntity;

/**
 * desc: vip课程客观题练习页面
 */
public class MediaPackageVipObjectivePracticeActivity extends BaseActivity {

    private XViewPager viewpager;
    private String chapterIds;//获取题目id的参数chapterIds
    /**
     * This path is used as the request URL and also goes into the map that is signed, so both must
     * stay the same.
     */
    private String urlGetIds = "/hdapp/fk/m/ques/kg/ids";//vip课程客观题获取试题ID列表地址
    private String urlGetQuestion = "/hdapp/fk/m/ques/kg/items";//vip课程客观题获取题目地址
    public static final String CHAPTER_IDS = "chapter_ids";
    private String title;
    private PracticeObjectiveViewModel practiceObjectiveViewModel;
    /**
     * Pool of questions found in the database plus those downloaded; initData searches it by id to
     * build the pages.
     */
    List<PracticeObjectiveQuestionEntity> localQuestionList = new ArrayList<>();
    //题目id列表
    private List<PracticeObjectiveIdsEntity.QuestionsBean> questionIdList = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            this.chapterIds = extras.getString(CHAPTER_IDS);
            this.title = extras.getString("module_name");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_package_vip_practice;
    }

    @Override
    protected void initViewsAndEvents() {
        // The ViewModel is obtained before getIds so that selectInDataBase and the download
        // callback can use it.
        practiceObjectiveViewModel = ViewModelProviders.of(this).get(PracticeObjectiveViewModel.class);
        setTitle(title);
        getIds();
        // initData writes to viewpager, which is found here after getIds has started its request.
        viewpager = (XViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 获取题目id列表
     */
    private void getIds() {
        // With no chapter ids no request is made and no pages are built.
        if (TextUtils.isEmpty(chapterIds)) {
            Toast.makeText(mContext, "暂无配套练习，敬请期待", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("chapterIds", chapterIds);
        map.put("URL", urlGetIds);
        long currentTimeMillis = System.currentTimeMillis();
        // The signature covers the parameters plus the URL path, the current time and the user id;
        // the same timestamp is then sent as time so the hash and time sent together match.
        String sign = FkSignUtil.createSign(map, currentTimeMillis, AppApplication.getInstance().getUserId_2());
        new HttpClientTk.Builder()
                .url(urlGetIds)
                .params("chapterIds", chapterIds)
                .params("hash", sign)
                .params("time", currentTimeMillis + "")
                .bodyType(3, new TypeToken<BaseResultEntity<PracticeObjectiveIdsEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<PracticeObjectiveIdsEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PracticeObjectiveIdsEntity> data) {
                // A null body or null data is ignored silently, leaving the pager empty.
                if (null != data && null != data.getData()) {
                    List<PracticeObjectiveIdsEntity.QuestionsBean> questionsBeans = data.getData().getQuestions();
                    if (null != questionsBeans && questionsBeans.size() > 0) {
                        questionIdList.clear();
                        questionIdList.addAll(questionsBeans);
                        // Flattens the id beans to plain strings for the database lookup, in the
                        // same order as questionIdList.
                        String[] array = new String[questionIdList.size()];
                        for (int i = 0; i < questionIdList.size(); i++) {
                            array[i] = questionsBeans.get(i).getId();
                        }
                        selectInDataBase(array);
                    } else {
                        // An empty id list shows the server's message instead of building pages.
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void selectInDataBase(final String[] array) {
        // just("") only exists to trigger map, so the database query runs on the io thread and its
        // result is handled on the main thread.
        Observable.just("").map(new Function<String, List<PracticeObjectiveQuestionEntity>>() {

            @Override
            public List<PracticeObjectiveQuestionEntity> apply(String s) throws Exception {
                List<PracticeObjectiveQuestionEntity> entities = null;
                // If the ViewModel is missing, map returns null; RxJava 2 does not allow null
                // items, so that case goes to onError rather than to the else branch of onNext.
                if (practiceObjectiveViewModel != null) {
                    entities = practiceObjectiveViewModel.getPracticeObjectiveQuestionList(array);
                }

                return entities;
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PracticeObjectiveQuestionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PracticeObjectiveQuestionEntity> mediaHistoryEntities) {
                        // Some questions are cached: only the ids missing from the database are
                        // downloaded.
                        if (mediaHistoryEntities != null && mediaHistoryEntities.size() > 0) {
                            localQuestionList.clear();
                            localQuestionList.addAll(mediaHistoryEntities);
                            // Works on a copy so questionIdList keeps every id and its order for
                            // initData.
                            List<PracticeObjectiveIdsEntity.QuestionsBean> questionsBeans = new ArrayList<>(questionIdList);

                            //除去本地已经存在的
                            Iterator<PracticeObjectiveIdsEntity.QuestionsBean> it = questionsBeans.iterator();
                            while (it.hasNext()) {
                                PracticeObjectiveIdsEntity.QuestionsBean id = it.next();
                                for (int i = 0; i < localQuestionList.size(); i++) {
                                    if (TextUtils.equals(localQuestionList.get(i).getId(), id.getId())) {
                                        it.remove();
                                    }
                                }
                            }

                            // Every id was found locally, so getQuestion(null) skips the network
                            // and builds pages from the cache alone.
                            if (questionsBeans.size() == 0) {
                                getQuestion(null);
                            } else {
                                //获取题目
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < questionsBeans.size(); i++) {
                                    // Ids are joined with a trailing comma, e.g. missing ids a and
                                    // b give "a,b,".
                                    sb.append(questionsBeans.get(i).getId() + ",");
                                }
                                // Clears only the local copy; questionIdList is untouched.
                                questionsBeans.clear();
                                getQuestion(sb.toString());
                            }
                        } else {
                            //获取题目
                            StringBuffer sb = new StringBuffer();
                            // Nothing cached (or an empty result), so every id is requested.
                            for (int i = 0; i < questionIdList.size(); i++) {
                                sb.append(questionIdList.get(i).getId() + ",");
                            }
                            getQuestion(sb.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求题目
     */
    private void getQuestion(String id) {
        // A null or empty id string builds pages straight from localQuestionList.
        if (TextUtils.isEmpty(id)) {
            initData(null);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ids", id);
            map.put("URL", urlGetQuestion);
            long currentTimeMillis = System.currentTimeMillis();
            // Signed the same way as in getIds, with ids and this URL path in the map.
            String sign = FkSignUtil.createSign(map, currentTimeMillis, AppApplication.getInstance().getUserId_2());
            new HttpClientTk.Builder()
                    .url(urlGetQuestion)
                    .params("ids", id)
                    .params("hash", sign)
                    .params("time", currentTimeMillis + "")
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PracticeObjectiveQuestionEntity>>>() {
                    }.getType())
                    .build()
                    .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<PracticeObjectiveQuestionEntity>>>() {
                @Override
                public void onSuccess(BaseResultEntity<ArrayList<PracticeObjectiveQuestionEntity>> data) {
                    // A null or empty response still builds pages from the questions found
                    // locally.
                    if (null != data && null != data.getData() && data.getData().size() > 0) {
                        ArrayList<PracticeObjectiveQuestionEntity> arrList = data.getData();
                        for (int i = 0; i < arrList.size(); i++) {
                            // Each downloaded question is written through the ViewModel so later
                            // visits can find it in the database.
                            practiceObjectiveViewModel.updatePracticeObjectiveQuestionEntity(arrList.get(i));
                        }
                        initData(data.getData());
                    } else {
                        initData(null);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                    // Errors still call initData so the cached questions are shown.
                    initData(null);
                }

                @Override
                public void onError(int code, String msg) {
                    showToast(msg);
                    initData(null);
                }
            });
        }
    }

    private void initData(ArrayList<PracticeObjectiveQuestionEntity> questionEntities) {
        if (questionEntities != null) {
            // Downloaded questions are added to the cached ones; the list is not cleared here.
            localQuestionList.addAll(questionEntities);
        }

        List<PracticeObjectiveQuestionEntity> orderedQuestionList = new ArrayList<>();
        // Orders questions by questionIdList, taking the first local match for each id; ids with
        // no question are skipped. Example: ids q1, q2, q3 with only q3 and q1 available give
        // pages q1, q3.
        for (int i = 0; i < questionIdList.size(); i++) {
            String id = questionIdList.get(i).getId();
            for (int j = 0; j < localQuestionList.size(); j++) {
                if (TextUtils.equals(id, localQuestionList.get(j).getId())) {
                    orderedQuestionList.add(localQuestionList.get(j));
                    break;
                }
            }
        }

        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < orderedQuestionList.size(); i++) {
            // A question with empty stuff gets the no-material page, otherwise the material page;
            // each gets its JSON, its 1-based position and the total, e.g. "2" and "2" for q3
            // above.
            if (TextUtils.isEmpty(orderedQuestionList.get(i).getStuff())) {
                list.add(ParcticeObjectiveNoMaterialFragment.getInstance(GsonUtils.getJson(orderedQuestionList.get(i)), (i + 1) + "", orderedQuestionList.size() + ""));
            } else {
                list.add(ParcticeObjectiveMaterialFragment.getInstance(GsonUtils.getJson(orderedQuestionList.get(i)), (i + 1) + "", orderedQuestionList.size() + ""));
            }
        }

        viewpager.setEnableScroll(true);
        // The offscreen limit equals the page count, so every question fragment is kept alive
        // while paging.
        viewpager.setOffscreenPageLimit(orderedQuestionList.size());
        viewpager.setAdapter(new PracticeViewPagerAdapter(getSupportFragmentManager(), list));
    }
}
