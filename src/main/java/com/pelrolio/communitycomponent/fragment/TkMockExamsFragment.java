/*
 * Shows the mock-exam lists for one kind of question, chosen by the "type" argument ("kg" or
 * "zg"). A tap on an exam leads to the question screen, a dialog or a product page. getInstance
 * stores the type, and initViewsAndEvents creates the presenter, sets up the outer list and asks
 * the presenter for the matching data. The presenter answers through getMockExamsListData or
 * onError. MockAdapter always has three fixed rows, one per list in MockListEntity, and each row
 * hosts a nested ItemAdapter over that list's entries. Taps on entries check permission and then
 * status, and can end in go2Question and jumpQ, which pick the question flow by type.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkMockJsWebViewActivity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.MockEntity;
import com.pelrolio.communitycomponent.entity.MockListEntity;
import com.pelrolio.communitycomponent.presenter.MockExamsPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MockExamsPresenterIml;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.util.ProductUtil;
import com.pelrolio.communitycomponent.view.TkMockExamsView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.List;

/**
 * 模拟考试界面
 */
public class TkMockExamsFragment extends BaseFragment implements TkMockExamsView {

    /**
     * Argument key for the question kind; TYPE_OBJECTIVE and TYPE_SUBJECTIVE are the values the
     * switches below handle.
     */
    public static final String TYPE = "type";
    public static final String TYPE_OBJECTIVE = "kg";
    public static final String TYPE_SUBJECTIVE = "zg";

    private RecyclerView mockRv;
    private MockAdapter mockAdapter;
    private String questionType;

    /**
     * The second parameter is stored under TYPE whatever its name says, so either constant may be
     * passed.
     */
    public static TkMockExamsFragment getInstance(String name, String typeObjective){
        TkMockExamsFragment fragment = new TkMockExamsFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,typeObjective);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_mock_exams;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // BaseFragment shows loading, error and empty states in place of this list.
        return view.findViewById(R.id.mock_rv);
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the value stored by getInstance; it decides which presenter call initData makes
        // and which branch jumpQ takes.
        questionType = getArguments().getString(TYPE);
        // The presenter must exist before initData calls it.
        presenter = new MockExamsPresenterIml(getContext(),this);
        findViews();
        initView();
        initData();
    }

    private void initData() {
        // The loading view shown here is hidden again in getMockExamsListData once data arrives.
        showLoading("",true);
        switch (questionType){
            case TYPE_OBJECTIVE:
                presenter.getObjectiveListData();
                break;
            case TYPE_SUBJECTIVE:
                presenter.getSubjectiveListData();
                break;
        }
    }

    private void initView() {
        mockRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mockAdapter = new MockAdapter();
        mockRv.setAdapter(mockAdapter);
    }

    private void findViews() {
        mockRv = (RecyclerView) view.findViewById(R.id.mock_rv);
    }

    private MockExamsPresenter presenter;

    /**
     * Presenter callback. The page shows as empty only when all three lists are null or empty;
     * e.g. if only ZtList has one entry, the adapter gets the entity, rows 0 and 1 collapse, and
     * row 2 shows that entry.
     */
    @Override
    public void getMockExamsListData(MockListEntity entity) {
        hideLoading();
        //三个列表均为空时展示空页面
        boolean fillFlag = false;
        if((entity.getMnList() == null || entity.getMnList().size() == 0
                ) &&(entity.getZtList() == null || entity.getZtList().size() == 0
        ) &&(entity.getWmList() == null || entity.getWmList().size() == 0)){
            fillFlag = true;
        }
        if(fillFlag){
            toggleCustomTargetView(true, "暂无数据", R.mipmap.tk_message_icon_empty_class, null);
        }else{
            mockAdapter.setMockListEntity(entity);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The retry listener reruns initData, which shows loading again and repeats the same
        // request for the same type.
        toggleShowError(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * Outer adapter with rows fixed by position: 0 is WmList with the rank link, 1 is MnList, and
     * every later position is ZtList.
     */
    class MockAdapter extends RecyclerView.Adapter<MockAdapter.ViewHolder>{

        private MockListEntity mockListEntity;

        /**
         * A full refresh is needed because the item count jumps from 0 to 3 on the first set.
         */
        public void setMockListEntity(MockListEntity mockListEntity) {
            this.mockListEntity = mockListEntity;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.tk_item_mk_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            List<MockEntity> data = null;
            String type = null;
            switch (position){
                case 0:
                    data = mockListEntity.getWmList();
                    // Each case sets the rank link's visibility because holders are recycled, so a
                    // holder first bound at row 0 may later show row 1.
                    holder.itemMkRank.setVisibility(View.VISIBLE);
                    type = "模考大赛";
                    break;
                case 1:
                    data = mockListEntity.getMnList();
                    holder.itemMkRank.setVisibility(View.GONE);
                    type = "模拟机考";
                    break;
                default:
                    data = mockListEntity.getZtList();
                    holder.itemMkRank.setVisibility(View.GONE);
                    type = "模拟真题";
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Rows with an empty list are collapsed to zero size instead of being removed, so
            // getItemCount can stay at 3 and each position keeps its list; type is always set by
            // the switch, so only data decides this.
            if(TextUtils.isEmpty(type) || data == null || data.size() == 0){
                holder.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                holder.itemView.setLayoutParams(layoutParams);
                return;
            }

            // The size captured at holder creation is restored because a recycled holder may have
            // been collapsed by an earlier bind.
            holder.itemView.setVisibility(View.VISIBLE);
            layoutParams.height = holder.itemHeight;
            layoutParams.width = holder.itemWidth;
            holder.itemView.setLayoutParams(layoutParams);

            holder.itemMkType.setText(type);
            // Each bind builds a fresh layout manager and ItemAdapter over the row's current list.
            holder.itemMkRv.setLayoutManager(new LinearLayoutManager(mContext));
            MockAdapter.ItemAdapter itemAdapter = new MockAdapter.ItemAdapter(data);
            holder.itemMkRv.setAdapter(itemAdapter);
        }


        @Override
        public int getItemCount() {
            // Zero until the first data arrives, then always three rows.
            return mockListEntity == null ? 0 : 3;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            FontTextView itemMkType;
            TextView itemMkRank;
            RecyclerView itemMkRv;
            /**
             * Taken from the inflated layout params before any bind changes them; these are the
             * values restored when a row is shown.
             */
            int itemWidth, itemHeight;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemMkType = (FontTextView) itemView.findViewById(R.id.item_mk_type);
                itemMkRank = (TextView) itemView.findViewById(R.id.item_mk_rank);
                itemMkRv = (RecyclerView) itemView.findViewById(R.id.item_mk_rv);
                itemWidth = itemView.getLayoutParams().width;
                itemHeight = itemView.getLayoutParams().height;

                // The rank link opens the web activity with a page picked by the fragment's type,
                // or shows a toast if the type matches neither constant.
                itemMkRank.setOnClickListener(v -> {

                    String url = null;
                    switch (questionType){
                        case TYPE_OBJECTIVE:
                            url = "http://exam.example/app/static/page/ranking.html";
                            break;
                        case TYPE_SUBJECTIVE:
                            url = "http://exam.example/app/static/page/rankingZhu.html";
                            break;
                    }

                    if(TextUtils.isEmpty(url)){
                        showToast("url is error");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("url",url);
                        readyGo(TkMockJsWebViewActivity.class,bundle);
                    }
                });
            }
        }

        /**
         * Lists the entries of one of MockListEntity's lists; the outer adapter only creates it
         * for a non-empty list.
         */
        private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

            private List<MockEntity>data;

            public ItemAdapter(List<MockEntity> data) {
                this.data = data;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.tk_item_mk_list_item, parent, false);
                return new ItemAdapter.ViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

                MockEntity entity = data.get(position);
                holder.itemMkTitle.setText(entity.getName());
                holder.itemMkDate.setText(getDateStr(entity));
                // The volume count shows only for two or more volumes, e.g. 3 shows "共3套卷";
                // INVISIBLE keeps the space so rows stay aligned.
                if(entity.getVolumeNum() < 2){
                    holder.itemMkMsg.setVisibility(View.INVISIBLE);
                }else{
                    holder.itemMkMsg.setVisibility(View.VISIBLE);
                    holder.itemMkMsg.setText("共"+entity.getVolumeNum()+"套卷");
                }

                int bgId = 0;
                int colorId = 0;
                String text = null;
                // Status "1" gets the not-started style and "0" the in-progress style; any other
                // value gets the ended style.
                if(TextUtils.equals(entity.getStatus(), "1")){
                    bgId = R.drawable.tk_bg_mk_before;
                    text = "未开始";
                    colorId = R.color.tk_text_217FF3_2023;
                }else if(TextUtils.equals(entity.getStatus(), "0")){
                    bgId = R.drawable.tk_bg_mk_during;
                    text = "进行中";
                    colorId = R.color.white;
                }else{
                    bgId = R.drawable.tk_bg_mk_over;
                    text = "已结束";
                    colorId = R.color.white;
                }
                holder.itemMkInto.setText(text);
                holder.itemMkInto.setBackgroundResource(bgId);
                holder.itemMkInto.setTextColor(ResourcesCompat.getColor(getResources(), colorId,null));
            }

            /**
             * Keeps the first ten characters of each date and turns dashes into dots, so
             * "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd"; a missing side shows as ∞.
             */
            private String getDateStr(MockEntity entity) {
                String start = entity.getStartDate();
                String end = entity.getEndDate();
                if(TextUtils.isEmpty(start)){
                    start = "∞";
                }else{
                    start = start.substring(0, 10).replaceAll("-",".");
                }

                if(TextUtils.isEmpty(end)){
                    end = "∞";
                }else{
                    end = end.substring(0, 10).replaceAll("-",".");
                }

                return start+"-"+end;
            }


            @Override
            public int getItemCount() {
                return data.size();
            }

            public class ViewHolder extends RecyclerView.ViewHolder {

                FontTextView itemMkTitle;
                TextView itemMkDate,itemMkMsg,itemMkInto;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    itemMkTitle = (FontTextView) itemView.findViewById(R.id.item_mk_title);
                    itemMkDate = (TextView) itemView.findViewById(R.id.item_mk_date);
                    itemMkMsg = (TextView) itemView.findViewById(R.id.item_mk_msg);
                    itemMkInto = (TextView) itemView.findViewById(R.id.item_mk_into);
                    // getLayoutPosition picks the entry under the row at the moment of the tap.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MockEntity entity = data.get(getLayoutPosition());
                            // A permission status of "0" stops here: the dialog shows the entry's
                            // remarks or a default message, and confirm opens the product detail
                            // with "2" for objective and "1" otherwise.
                            if(TextUtils.equals(entity.getPermStatus(), "0")){
                                String remarks = entity.getRemarks();
                                if(TextUtils.isEmpty(remarks)){
                                    remarks = "抱歉，您暂时无访问权限\n请购买相关课程";
                                }
                                TkDialog.noPermissions(getContext(), remarks, new TkDialog.DialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        String productType = TextUtils.equals(TYPE_OBJECTIVE, questionType) ? "2" : "1";
                                        ProductUtil.getProductDetail(mContext,"MK",productType,entity.getId());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                return;
                            }
                            // Status routing: "0" goes straight to the questions, "1" shows the
                            // start time, "2" handles an ended exam, and anything else shows an
                            // error toast.
                            switch (entity.getStatus()){
                                case "0":
                                    jinxingzhong(entity);
                                    break;
                                case "1":
                                    weikaishi(entity);
                                    break;
                                case "2":
                                    yijieshu(entity);
                                    break;
                                default:
                                    showToast("出错啦，请退出重试");
                                    break;
                            }
                        }

                        // Among ended entries, only type "WM" can still be practised, after a
                        // confirm dialog; every other type gets the mock-over dialog.
                        private void yijieshu(MockEntity entity) {
                            if(TextUtils.equals(entity.getType(), "WM")){
                                TkDialog.showSelectDialog(getContext(), "此次模考大赛已结束，本次测试成绩不会计入排行榜中",
                                        "取消" ,"继续做题" , new TkDialog.DialogClickListener() {
                                            @Override
                                            public void confirm() {
                                                go2Question(entity);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }else{
                                TkDialog.mockOver(getContext());
                            }
                        }

                        private void jinxingzhong(MockEntity entity) {
                            go2Question(entity);
                        }

                        private void weikaishi(MockEntity entity) {
                            // Keeps date and time, so "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd
                            // HH:mm" for the not-started dialog.
                            String date = entity.getStartDate().substring(0, 16).replaceAll("-", ".");
                            TkDialog.mockNotStarted(getContext(), date);
                        }
                    });
                }
            }
        }
    }



    /**
     * With more than one volume, a dialog offers the entry's three volume values and passes the
     * chosen one on; otherwise volume "1" is used.
     */
    private void go2Question(MockEntity entity) {

        if(entity.getVolumeNum() > 1){
            TkDialog.mockSelectVolume(getContext(), entity.getVolume1(),
                    entity.getVolume2(), entity.getVolume3(), volume -> {
                        jumpQ(volume, entity);
                    });
        }else{
            jumpQ("1", entity);
        }


    }

    /**
     * The subjective branch logs its analytics event and opens questions by id and type, ignoring
     * volume. The objective branch builds a history entity with question type "WM,MN" and the
     * volume as exercise id; a type matching neither constant does nothing.
     */
    private void jumpQ(String volume, MockEntity entity) {
        if(TextUtils.equals(questionType, TYPE_SUBJECTIVE)){

            HdAnalyticsUtil.onTkzgMockEvent(mContext);

            Go2Question.toMkZgt(mContext, entity.getId(), entity.getType());
        }else if(TextUtils.equals(questionType, TYPE_OBJECTIVE)){

            HdAnalyticsUtil.onTkkgMockEvent(mContext);

            DBQuestionHistoryEntity historyEntity = new DBQuestionHistoryEntity();
            historyEntity.setQuestionType("WM,MN");
            historyEntity.setExerciseId(volume);
            historyEntity.setYear(entity.getYear());
            historyEntity.setQtype(entity.getType());
            Go2Question.toMkKgt(mContext, historyEntity);
        }
    }

}
