/*
 * Shows a chapter set's subjective practice questions as swipeable pages, fetching from the server
 * only the questions not already stored locally. getIds posts a signed request for the question
 * ids. selectInDataBase then looks those ids up in the local database on an io thread, and
 * getQuestion requests the remaining ids and saves each returned question. initData builds the
 * pages. questionIdList keeps the server's id order and localQuestionList gathers both cached and
 * fetched questions; initData sorts the latter by the former, so pages follow server order
 * whatever their source. Request failures in getQuestion still end in initData, which shows
 * whatever was cached.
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
import com.pelrolio.app.db.PracticeSubjectiveViewModel;
import com.pelrolio.app.http.HttpClientTk;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.FkSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PracticeViewPagerAdapter;
import com.pelrolio.mediacomponent.entity.PracticeSubjectiveIdsEntity;
import com.pelrolio.mediacomponent.entity.PracticeSubjectiveQuestionEntity;
import com.pelrolio.mediacomponent.fragment.PracticeSubjectiveFragment;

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

import question.PracticeSubjectiveDbEntity;

public class MediaPackageVipSubjectivePracticeActivity extends BaseActivity {

    /**
     * Extras key under which callers pass the chapter ids; the value is read in getBundleExtras
     * and sent unchanged as the chapterIds parameter.
     */
    public static final String CHAPTER_IDS = "chapter_ids";

    private String chapterIds;
    private String title;
    private XViewPager viewpager;
    /**
     * Relative endpoint paths; each one is both the request URL and the URL entry inside the map
     * that gets signed.
     */
    private String urlGetIds = "/hdapp/fk/m/ques/zg/ids";
    private String urlGetQuestion = "/hdapp/fk/m/ques/zg/items";
    private PracticeSubjectiveViewModel viewModel;
    /**
     * Question ids in the order the server returned them; this order decides page order in
     * initData.
     */
    private List<PracticeSubjectiveIdsEntity.ClBean> questionIdList = new ArrayList<>();
    /**
     * Questions parsed from the local database, then extended with the ones fetched from the
     * server; its own order does not matter because initData re-sorts it.
     */
    List<PracticeSubjectiveQuestionEntity> localQuestionList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras both fields stay null, so getIds shows the no-practice toast and the
        // title is set to null.
        if (extras != null) {
            chapterIds = extras.getString(CHAPTER_IDS);
            title = extras.getString("module_name");
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_package_vip_practice;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before getIds runs; selectInDataBase checks it for null and
        // would then treat every question as uncached.
        viewModel = ViewModelProviders.of(this).get(PracticeSubjectiveViewModel.class);
        setTitle(title);
        getIds();
        viewpager = (XViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 获取ids 开始
     */
    private void getIds() {
        // Null or empty chapter ids stop here with a toast and no request, so the pager never gets
        // an adapter.
        if (TextUtils.isEmpty(chapterIds)) {
            Toast.makeText(mContext, "暂无配套练习，敬请期待", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The signature covers a map holding chapterIds and the endpoint path, together with
            // the current time and user id; the same time value is sent next to the hash.
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("chapterIds", chapterIds);
            requestParams.put("URL", urlGetIds);
            long time = System.currentTimeMillis();
            String userId = AppApplication.getInstance().getUserId_2();
            String hash = FkSignUtil.createSign(requestParams, time, userId);
            new HttpClientTk.Builder().url(urlGetIds)
                    .params("chapterIds", chapterIds)
                    .params("hash", hash)
                    .params("time", time + "")
                    .bodyType(3, new TypeToken<BaseResultEntity<PracticeSubjectiveIdsEntity>>() {
                    }.getType())
                    .build().post(mContext, new OnResultListener<BaseResultEntity<PracticeSubjectiveIdsEntity>>() {
                @Override
                public void onSuccess(BaseResultEntity<PracticeSubjectiveIdsEntity> result) {
                    // A null result or null data shows nothing.
                    if (result != null && result.getData() != null) {
                        List<PracticeSubjectiveIdsEntity.ClBean> cl = result.getData().getCl();
                        if (cl != null && cl.size() > 0) {
                            // Replacing the contents rather than appending keeps the list matching
                            // the latest response.
                            questionIdList.clear();
                            questionIdList.addAll(cl);
                            // Collects just the id strings, in server order, for the database
                            // lookup.
                            String[] arr = new String[questionIdList.size()];
                            for (int i = 0; i < questionIdList.size(); i++) {
                                arr[i] = cl.get(i).getId();
                            }
                            selectInDataBase(arr);
                        } else {
                            // An empty id list shows the server's message and loads nothing.
                            Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    showToast(msg);
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    /***
     *
     *两个操作
     * 1.筛选出数据库中没有的id
     * 2.将已有的Question取出来即可
     *
     */

    private void selectInDataBase(String[] arr) {
        // Mapping a dummy item moves the database query onto an io thread; the result is handled
        // on the main thread, where the pager is touched.
        Observable.just("")
                .map(new Function<String, List<PracticeSubjectiveDbEntity>>() {
                    @Override
                    public List<PracticeSubjectiveDbEntity> apply(String s) throws Exception {
                        List<PracticeSubjectiveDbEntity> questionList = null;
                        // A null view model yields null, which onNext handles like an empty cache,
                        // so every id is requested.
                        if (viewModel != null) {
                            questionList = viewModel.getPracticeSubjectiveQuestionList(arr);
                        }
                        return questionList;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PracticeSubjectiveDbEntity>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PracticeSubjectiveDbEntity> mediaHistoryEntities) {
                        //这时需要返回数据库中已有哪些试题不需要发送请求
                        if (mediaHistoryEntities != null && mediaHistoryEntities.size() > 0) {
                            // Each cached row stores its question as JSON, which is parsed back
                            // into the entity the pager uses.
                            localQuestionList.clear();
                            for (int i = 0; i < mediaHistoryEntities.size(); i++) {
                                PracticeSubjectiveQuestionEntity practiceSubjectiveQuestionEntity =
                                        GsonUtils.getResultObject(mediaHistoryEntities.get(i).getDataJson(), PracticeSubjectiveQuestionEntity.class);
                                localQuestionList.add(practiceSubjectiveQuestionEntity);
                            }
                            // Works on a copy so that questionIdList keeps the full server order
                            // for sorting in initData.
                            List<PracticeSubjectiveIdsEntity.ClBean> temp = new ArrayList<>(MediaPackageVipSubjectivePracticeActivity.this.questionIdList);
                            Iterator<PracticeSubjectiveIdsEntity.ClBean> iterator = temp.iterator();

                            // Removes every id already present in localQuestionList. For example,
                            // ids [a, b, c] with only b cached leave [a, c].
                            while (iterator.hasNext()) {
                                PracticeSubjectiveIdsEntity.ClBean tempBean = iterator.next();
                                for (int j = 0; j < MediaPackageVipSubjectivePracticeActivity.this.localQuestionList.size(); j++) {
                                    if (TextUtils.equals(MediaPackageVipSubjectivePracticeActivity.this.localQuestionList.get(j).getId(), tempBean.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            //这时已经将符合条件的id取出来了
                            if (temp.size() == 0) {
                                getQuestion(null);
                            } else {
                                // Joins the missing ids with a comma after each one, so [a, c]
                                // becomes "a,c,".
                                StringBuffer ids = new StringBuffer();
                                for (int i = 0; i < temp.size(); i++) {
                                    ids.append(temp.get(i).getId() + ",");
                                }
                                temp.clear();
                                getQuestion(ids.toString());
                            }
                        } else {
                            // Nothing is cached, so every server id is requested in one string.
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < MediaPackageVipSubjectivePracticeActivity.this.questionIdList.size(); i++) {
                                ids.append(MediaPackageVipSubjectivePracticeActivity.this.questionIdList.get(i).getId() + ",");
                            }
                            getQuestion(ids.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        //数据库取值失败
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取Questions
     */
    private void getQuestion(String ids) {
        // Null or empty ids mean there is nothing to fetch; initData then works only with what
        // localQuestionList already holds.
        if (TextUtils.isEmpty(ids)) {
            initData(null);
        } else {
            // Signed the same way as getIds, with ids and this endpoint path in the signed map.
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("ids", ids);
            requestParams.put("URL", urlGetQuestion);
            long time = System.currentTimeMillis();
            String userId = AppApplication.getInstance().getUserId_2();
            String hash = FkSignUtil.createSign(requestParams, time, userId);
            new HttpClientTk.Builder().url(urlGetQuestion)
                    .params("ids", ids)
                    .params("hash", hash)
                    .params("time", time + "")
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PracticeSubjectiveQuestionEntity>>>() {
                    }.getType())
                    .build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<PracticeSubjectiveQuestionEntity>>>() {
                @Override
                public void onSuccess(BaseResultEntity<ArrayList<PracticeSubjectiveQuestionEntity>> result) {
                    // An empty response still builds the pager from the cached questions.
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        ArrayList<PracticeSubjectiveQuestionEntity> tempList = result.getData();

                        // Each fetched question is stored as its id plus JSON, so a later visit
                        // finds it in selectInDataBase and skips the request.
                        for (int i = 0; i < tempList.size(); i++) {
                            PracticeSubjectiveDbEntity practiceQuestionDbEntity = new PracticeSubjectiveDbEntity();
                            practiceQuestionDbEntity.setId(tempList.get(i).getId());
                            practiceQuestionDbEntity.setDataJson(GsonUtils.getJson(tempList.get(i)));
                            viewModel.updatePracticeSubjectiveQuestionEntity(practiceQuestionDbEntity);
                        }
                        initData(tempList);
                    } else {
                        initData(null);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Errors and failures still build the pager from the cached questions after
                    // the toast.
                    showToast(msg);
                    initData(null);
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                    initData(null);
                }
            });
        }

    }

    /**
     * Merges the fetched list into localQuestionList, orders it by questionIdList and gives each
     * question one page. Example: ids [a, b, c], cached [b] and fetched [a, c] give
     * localQuestionList [b, a, c], which sorts to [a, b, c] with page labels "1"/"3", "2"/"3" and
     * "3"/"3".
     */
    private void initData(ArrayList<PracticeSubjectiveQuestionEntity> tempList) {
        if (tempList != null) {
            localQuestionList.addAll(tempList);
        }
        //让localQuestionList排序
        ArrayList<PracticeSubjectiveQuestionEntity> localQuestionListSort = new ArrayList<>();
        for (int i = 0; i < questionIdList.size(); i++) {
            String tempId = questionIdList.get(i).getId();
            // The break takes only the first match for each id; an id with no question from either
            // source produces no page.
            for (int j = 0; j < localQuestionList.size(); j++) {
                if (TextUtils.equals(tempId, localQuestionList.get(j).getId())) {
                    localQuestionListSort.add(localQuestionList.get(j));
                    break;
                }
            }
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < localQuestionListSort.size(); i++) {
            PracticeSubjectiveQuestionEntity entity = localQuestionListSort.get(i);
            String dataJson = GsonUtils.getJson(entity);
            // Each fragment receives its question as JSON, its 1-based position and the total page
            // count, both as strings.
            fragmentList.add(PracticeSubjectiveFragment.getInstance(dataJson, (i + 1) + "", localQuestionListSort.size() + ""));
        }
        viewpager.setEnableScroll(true);
        // Setting the limit to the page count keeps every question's fragment alive while paging.
        viewpager.setOffscreenPageLimit(localQuestionListSort.size());
        viewpager.setAdapter(new PracticeViewPagerAdapter(getSupportFragmentManager(), fragmentList));
    }
}
