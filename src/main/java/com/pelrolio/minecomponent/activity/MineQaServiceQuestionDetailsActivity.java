/*
 * Shows one question's thread of question and answer entries in a RecyclerView and lets the user
 * add a follow-up. The questionId is read from the launch bundle, and the ViewModel loads the
 * thread for that id and publishes the result and any error as LiveData. The adapter reads every
 * row from the ViewModel by position, so each data update ends with a full notifyDataSetChanged.
 * The data also decides whether the follow-up button is shown. When a follow-up screen returns
 * RESULT_OK, the thread reloads and a flag is set, and finish then reports
 * QA_SERVICE_DETAILS_RESULT back to the caller.
 */
package com.pelrolio.minecomponent.activity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceQuestionDetailsViewModel;

public class MineQaServiceQuestionDetailsActivity extends BaseActivity {

    ///////////////////////////////////////////////  数据  ///////////////////////////////////////////////
    public static final String ID_QUESTION = "questionId";
    /**
     * Used both as the request code for the follow-up screen and as the result code this activity
     * returns in finish, so a caller must check for 1011 and not RESULT_OK.
     */
    public static final int QA_SERVICE_DETAILS_RESULT = 1011;
    private String questionId;

    /**
     * Shared by all rows; the default head image shows while loading and when loading fails.
     */
    private static final RequestOptions headOptions = new RequestOptions()
            .placeholder(R.mipmap.mine_default_user_head)
            .error(R.mipmap.mine_default_user_head);

    private static final RequestOptions imgOptions = new RequestOptions()
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image);

    ///////////////////////////////////////////////  View  ///////////////////////////////////////////////

    private RecyclerView qaDetailsRecycler;
    ///////////////////////////////////////////////  ViewModel  ///////////////////////////////////////////////
    private MineQaServiceQuestionDetailsViewModel viewModel;

    /**
     * Becomes true once a follow-up has come back with RESULT_OK, and stays true until the
     * activity finishes.
     */
    private boolean setResult = false;
    ///////////////////////////////////////////////  生命周期  ///////////////////////////////////////////////

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the bundle has no such key, questionId is null and is passed to the ViewModel as is.
        questionId = extras.getString(ID_QUESTION);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_question_details;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType mNetType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The recycler is the view given to the base class as the target for its loading and error
        // states.
        return qaDetailsRecycler;
    }

    @Override
    protected void initViewsAndEvents() {


        // The ViewModel is scoped to this activity, so it survives configuration changes while the
        // activity lives.
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceQuestionDetailsViewModel.class);

        // The adapter must be set before data arrives, because it reads counts from the ViewModel.
        // Calling initModel after initData still works, since LiveData delivers its latest value
        // to a newly added observer.
        initView();
        initClick();
        initData();
        initModel();
    }

    private void initData() {
        // Either observer in initModel hides this dialog, whether the load succeeds or fails.
        showDialogLoading();
        viewModel.getQuestionInfoList(questionId);
    }

    private void initModel() {
        // Any error replaces the list with an error view with an empty message; tapping it runs
        // initData again.
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
                hideDialogLoading();
                toggleShowError(true, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });

        viewModel.getQuestionList().observe(this, new Observer<MineQuestionDetailsListEntity>() {
            @Override
            public void onChanged(@Nullable MineQuestionDetailsListEntity entity) {
                // This clears an error view left over from an earlier failed load.
                toggleRestore();
                hideDialogLoading();
                if (entity != null) {
                    // Only an addFlag of exactly "1" shows the follow-up button. A null entity
                    // leaves both the button and the list unchanged.
                    if (TextUtils.equals(entity.getAddFlag(), "1")) {
                        rightText.setVisibility(View.VISIBLE);
                    } else {
                        rightText.setVisibility(View.GONE);
                    }
                    // The whole list is refreshed because the adapter has no copy of its own and
                    // the ViewModel's list may have changed in any way.
                    qaDetailsRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void initClick() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the follow-up screen for the same question with ifAppend set to true, and
                // waits for the answer under QA_SERVICE_DETAILS_RESULT.
                Bundle bundle = new Bundle();
                bundle.putBoolean("ifAppend", true);
                bundle.putString(ID_QUESTION, questionId);
                readyGoForResult(MineAskQuestionActivity.class, QA_SERVICE_DETAILS_RESULT, bundle);
            }
        });
    }

    private void initView() {
        setTitle("详情");
        // The button stays hidden until loaded data carries addFlag "1".
        rightText.setVisibility(View.GONE);
        rightText.setText("追问");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_blue_2022, null));
        qaDetailsRecycler = findViewById(R.id.qa_details_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        qaDetailsRecycler.setLayoutManager(layoutManager);
        DetailsAdapter adapter = new DetailsAdapter();
        qaDetailsRecycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK for the follow-up request reloads the thread and marks a result; every
        // other case goes to the superclass.
        switch (requestCode) {
            case QA_SERVICE_DETAILS_RESULT:
                if (resultCode == RESULT_OK) {
                    setResult = true;
                    initData();
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish() so that it reaches the caller.
        if (setResult) {
            setResult(QA_SERVICE_DETAILS_RESULT);
        }
        super.finish();
    }
/**********************************************************************************************************
 **********************************************************************************************************
 **********************************************************************************************************/
    private class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {
        @NonNull
        @Override
        public DetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_qa_service_question_details, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Row positions map straight onto the ViewModel's list, whose size getItemCount
            // reports.
            MineQuestionDetailsListEntity.QuestAns questionAnsBean = viewModel.getQuestionAnsBean(position);
            Glide.with(MineQaServiceQuestionDetailsActivity.this).load(questionAnsBean.getUserImage()).apply(headOptions).into(holder.itemQaUserHead);
            holder.itemQaUserName.setText(questionAnsBean.getUserName());
            // String concatenation turns the time value into text whatever its type.
            holder.itemQaUserDate.setText(questionAnsBean.getQuestionTime() + "");
            String content = "";
            // Entries whose position is "2" are shown as answers with the answer text and a gray,
            // flat card; all others show the content on a raised card. Each branch sets both
            // background and elevation, because a recycled holder may still carry the other style.
            if (TextUtils.equals(questionAnsBean.getPosition(), "2")) {
                content = questionAnsBean.getAnswer();
                holder.itemView.setBackground(ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.bg_gray_radio_8, null));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.setElevation(0);
                }
            } else {
                content = questionAnsBean.getContent();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // This restores the background captured when the holder was created, undoing a
                    // gray background from an earlier bind.
                    holder.itemView.setBackground(holder.defaultBackground);
                    holder.itemView.setElevation(10);
                } else {
                    holder.itemView.setBackground(ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.bg_white_radio_8, null));
                }
            }
            holder.itemQaUserContent.setText(content);
            // Each of the three image slots is hidden when its URL is empty and shown and loaded
            // otherwise, so a recycled holder never shows a stale slot.
            if (TextUtils.isEmpty(questionAnsBean.getPic())) {
                holder.itemQaUserQuestionImg1.setVisibility(View.GONE);
            } else {
                holder.itemQaUserQuestionImg1.setVisibility(View.VISIBLE);
                loadImg(holder.itemQaUserQuestionImg1, questionAnsBean.getPic());
            }
            if (TextUtils.isEmpty(questionAnsBean.getPic2())) {
                holder.itemQaUserQuestionImg2.setVisibility(View.GONE);
            } else {
                holder.itemQaUserQuestionImg2.setVisibility(View.VISIBLE);
                loadImg(holder.itemQaUserQuestionImg2, questionAnsBean.getPic2());
            }
            if (TextUtils.isEmpty(questionAnsBean.getPic3())) {
                holder.itemQaUserQuestionImg3.setVisibility(View.GONE);
            } else {
                holder.itemQaUserQuestionImg3.setVisibility(View.VISIBLE);
                loadImg(holder.itemQaUserQuestionImg3, questionAnsBean.getPic3());
            }
        }

        /**
         * All question images share imgOptions, with the same default image for the placeholder
         * and the error.
         */
        private void loadImg(ImageView imageView, String url) {
            Glide.with(MineQaServiceQuestionDetailsActivity.this).load(url).apply(imgOptions).into(imageView);
        }

        @Override
        public int getItemCount() {
            // This count must match the range getQuestionAnsBean accepts, since binding and clicks
            // index the same list.
            return viewModel.getQuestionListSize();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            // 问题发布人信息
            RoundImageView itemQaUserHead;
            FontTextView itemQaUserName;
            TextView itemQaUserDate;
            TextView itemQaUserContent;

            // 问题图片
            LinearLayout itemQaUserImgParent;
            AppCompatImageView itemQaUserQuestionImg1;
            AppCompatImageView itemQaUserQuestionImg2;
            AppCompatImageView itemQaUserQuestionImg3;

            /**
             * This holds the item layout's own background, so answer styling can be undone when
             * the holder is recycled.
             */
            android.graphics.drawable.Drawable defaultBackground;

            public ViewHolder(@NonNull View root) {
                super(root);
                // The background is captured before any bind changes it.
                defaultBackground = root.getBackground();
                itemQaUserHead = root.findViewById(R.id.item_qa_user_head);
                itemQaUserName = root.findViewById(R.id.item_qa_user_name);
                itemQaUserDate = root.findViewById(R.id.item_qa_user_date);
                itemQaUserContent = root.findViewById(R.id.item_qa_user_content);

                itemQaUserImgParent = root.findViewById(R.id.item_qa_user_img_parent);
                itemQaUserQuestionImg1 = root.findViewById(R.id.item_qa_user_question_img_1);
                itemQaUserQuestionImg2 = root.findViewById(R.id.item_qa_user_question_img_2);
                itemQaUserQuestionImg3 = root.findViewById(R.id.item_qa_user_question_img_3);
                // This holder handles the clicks of all three images and tells them apart by view
                // id.
                itemQaUserQuestionImg1.setOnClickListener(this);
                itemQaUserQuestionImg2.setOnClickListener(this);
                itemQaUserQuestionImg3.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The current layout position picks the entry, so the click resolves to the row as
                // it is shown now.
                int playPosition = getLayoutPosition();
                MineQuestionDetailsListEntity.QuestAns questionAnsBean = viewModel.getQuestionAnsBean(playPosition);
                int i = v.getId();

                Bundle bundle = new Bundle();
                // The tapped slot selects its URL; for example, a tap on img_2 sends getPic2() as
                // "imageUrl".
                if (i == R.id.item_qa_user_question_img_1) {
                    bundle.putString("imageUrl", questionAnsBean.getPic());
                } else if (i == R.id.item_qa_user_question_img_2) {
                    bundle.putString("imageUrl", questionAnsBean.getPic2());
                } else if (i == R.id.item_qa_user_question_img_3) {
                    bundle.putString("imageUrl", questionAnsBean.getPic3());
                }
                // Opens the full-size viewer with the chosen image URL.
                readyGo(BigImageSingleActivity.class, bundle);

            }
        }
    }
}
