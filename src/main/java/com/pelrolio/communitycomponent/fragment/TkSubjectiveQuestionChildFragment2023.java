/*
 * Shows one subjective question, either as an answer page (pageType "1") where the learner types
 * free text or fills blanks, or as an analysis page with the standard answer, analysis, scoring
 * points and grading. Arguments packed by getInstance are read in init and parsed into dataEntity;
 * the other methods read that entity and the view fields bound in initView. On the answer page,
 * drafts live in SubUserAnswerDao under the key (questionType, bigId, question id, correctType):
 * initData restores them in continue mode, and saveUserAnswerHistory writes or deletes them.
 * refreshDataOnSubmit turns a live page into the analysis view, and voice, scroll and note events
 * go out through ChildStatusListener.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.db.SubUserAnswerDao;
import com.pelrolio.communitycomponent.dbEntity.DBSubUserAnswerEntity;
import com.pelrolio.communitycomponent.entity.FillingHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.widget.FillTextView;
import com.pelrolio.communitycomponent.widget.SolveEditTextScrollClash;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.communitycomponent.widget.VerticalImageSpan;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Most state is set once from the arguments; later changes come from refreshDataOnSubmit (pageType
 * and dataEntity), from the text watcher (userInputAnswer) and from the play flag toggled on
 * dataEntity.
 */
public class TkSubjectiveQuestionChildFragment2023 extends BaseFragment implements View.OnClickListener {
    /**
     * pageType "1" means the answer page, and initData treats any other value as analysis.
     * correctType picks the input widget and the grading layout. questionType and bigId, together
     * with the question id, form the draft key.
     */
    private String pageType, questionType, correctType, bigId;//页面类型，主观题类型
    private SubjectiveQuestionEntity.QuestionListBean dataEntity;//题目数据
    /**
     * isContinue makes initData restore a saved draft. showDtdb hides the scoring-point section in
     * setAnalysis even when the entity has scoring-point text.
     */
    private boolean showDtdb, isContinue;//是否显示得分点，是不是接着做，
    private ScrollView scrollBottom;
    private TextView tvStem;//题干
    private FrameLayout flEditRoot, flTkRoot;
    private EditText editText;
    /**
     * Mirrors the edit box through the watcher in initEditTextListener; it starts as an empty
     * string, so checks on it never see null.
     */
    private String userInputAnswer = "";
    private FillTextView tvTkAnswer;
    private LinearLayout llAnswerRoot;//回答布局
    //解析布局
    private LinearLayout llAnalysisRoot, llYourAnswerRoot, llCorrectRoot, llPlayVoiceRoot, llXzfx, llDtdb, llNote;
    private TextView tvYourAnswer, tvCorrectContent, tvStandardAnswer, tvXzfx, tvDtdb, tvAddNote, tvNote, tvPlayVoice,
            tvXzfxTip, tvDtdbTip, tvNoteTip;
    private FontTextView tvYourAnswerTip, tvCorrectScore, tvCorrectTotalScore, tvStandardTip;//批改评分
    private TextView tvCorrectTip;
    private ImageView ivPlayVoiceImage;//语音播放图片
    private View line1, line2, line3, line4, line5, line6;//分隔线

    /**
     * Optional: while it is null, voice toggling, scroll forwarding and note clicks do nothing.
     */
    private ChildStatusListener childStatusListener;

    /**
     * Packs every value into the arguments Bundle so init can rebuild the state from it; data is
     * the question as a JSON string, parsed back with GsonUtils.
     */
    public static TkSubjectiveQuestionChildFragment2023 getInstance(String title, String pageType, String questionType
            , String correctType, String data, boolean isContinue, String bigId, boolean showDtdb) {
        TkSubjectiveQuestionChildFragment2023 fragment = new TkSubjectiveQuestionChildFragment2023();
        fragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", pageType);
        bundle.putString("question_type", questionType);
        bundle.putString("correct_type", correctType);
        bundle.putString("data", data);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putString("bigId", bigId);
        bundle.putBoolean("showDtdb", showDtdb);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches this page to the analysis view. A null entity keeps the current question and copies
     * in the typed text from userInputAnswer; the fill-in blanks are not copied. A non-null entity
     * replaces the question, for example with a graded copy that carries score and comments. The
     * views must already be bound, because setAnalysis touches them.
     */
    public void refreshDataOnSubmit(SubjectiveQuestionEntity.QuestionListBean entity) {
        this.pageType = "2";
        if (entity == null) {
            //使用输入框中的答案
            dataEntity.setUserAnswer(getUserAnswer());
        } else {
            this.dataEntity = entity;
        }
        setAnalysis();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @RequiresApi(api = 23)
    @Override
    protected void initViewsAndEvents() {
        // Order matters here: init runs first because later steps read dataEntity, pageType and
        // correctType. initView binds the fields that every later step uses. The watcher is
        // attached before initData, so restoring a draft with setText also fills userInputAnswer.
        init();
        initView();
        initEditTextListener();
        initTheme();
        initTextSize();
        initData();
    }

    private void init() {
        pageType = getArguments().getString("page_type");
        questionType = getArguments().getString("question_type");
        correctType = getArguments().getString("correct_type");
        isContinue = getArguments().getBoolean("isContinue");
        bigId = getArguments().getString("bigId");
        showDtdb = getArguments().getBoolean("showDtdb");
        dataEntity = (SubjectiveQuestionEntity.QuestionListBean) GsonUtils.getResultObject(getArguments().getString("data"), SubjectiveQuestionEntity.QuestionListBean.class);
    }

    private void initData() {
        initStem();
        // Answer page: the analysis is hidden, and correctType picks one of two input widgets.
        if (TextUtils.equals(pageType, "1")) {
            llAnalysisRoot.setVisibility(View.GONE);
            llAnswerRoot.setVisibility(View.VISIBLE);
            if (TextUtils.equals(correctType, "correct_type_tk")) {
                flEditRoot.setVisibility(View.GONE);
                flTkRoot.setVisibility(View.VISIBLE);
                String answer = "";
                if (!TextUtils.isEmpty(dataEntity.getAnswer())) {
                    // Each {...} in the stored answer becomes a <fill> marker for the fill-in
                    // view. The pattern is non-greedy, so "A{x}B{y}" becomes "A<fill>B<fill>", two
                    // markers rather than one that spans both.
                    answer = dataEntity.getAnswer().replaceAll("\\{(.*?)\\}", "<fill>");
                } else {
                    // With no answer text, the fill-in view gets an empty string and a toast is
                    // shown.
                    showToast("题目异常");
                }
                tvTkAnswer.setText(answer);
                if (isContinue) {
                    //接着做读取数据库内
                    DBSubUserAnswerEntity entity = SubUserAnswerDao.getSubUserAnswerEntity(questionType, bigId, dataEntity.getId(), correctType);
                    if (entity != null) {
                        try {
                            FillingHistoryEntity historyEntity = (FillingHistoryEntity) GsonUtils.getResultObject(entity.getUserAnswer(), FillingHistoryEntity.class);
                            ArrayList<RequestSubjectiveSubmitEntity.FillingBean> list = historyEntity.getFillingList();
                            // A draft is applied only when its entry count equals the current
                            // blank count. For example, 3 saved entries against 2 blanks deletes
                            // the stale record and leaves the blanks empty.
                            if (tvTkAnswer.getFillTexts().size() == list.size()) {
                                tvTkAnswer.setFillText(SubjectiveHelper.getFillHistory(list));
                            } else {
                                SubUserAnswerDao.delete(questionType, bigId, dataEntity.getId(), correctType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                flTkRoot.setVisibility(View.GONE);
                flEditRoot.setVisibility(View.VISIBLE);
                if (isContinue) {
                    DBSubUserAnswerEntity entity = SubUserAnswerDao.getSubUserAnswerEntity(questionType, bigId, dataEntity.getId(), correctType);
                    if (entity != null) {
                        // A free-text draft is stored as the raw string. setText fires the
                        // watcher, so userInputAnswer ends up matching the restored text.
                        editText.setText(entity.getUserAnswer());
                    }
                }
            }
        } else {
            // Any pageType other than "1" goes straight to the analysis layout.
            setAnalysis();
        }
    }

    private void initStem() {
        // isOption "1" appends a tappable icon to the stem and makes the stem open the
        // optional-question dialog.
        if (TextUtils.equals(dataEntity.getIsOption(), "1")) {
            Drawable drawable;
            // theme_style "2" selects the night icon; when the preference is missing it defaults
            // to "1".
            if (TextUtils.equals(SharePreferencesUtil.getPreferences("theme_style", "1", mContext), "2")) {
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_icon_question_query_big_night, null);
            } else {
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_icon_question_query_big, null);
            }
            drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 18), DensityUtils.dip2px(mContext, 18));
            // Three trailing spaces are added, and the span covers only the middle one, so the
            // icon has a space on each side. For content "Q1", picStr is "Q1   " (length 5), and
            // the span runs from 3 to 4.
            String picStr = dataEntity.getContent() + "   ";
            SpannableStringBuilder builder = new SpannableStringBuilder(picStr);
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            builder.setSpan(imageSpan, picStr.length() - 2, picStr.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvStem.setText(builder);
            // The whole stem is clickable, not just the icon.
            tvStem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDoDialog();
                }
            });
        } else {
            tvStem.setText(dataEntity.getContent());
        }
    }

    /**
     * Only explains the optional-question rule; confirming the dialog does nothing else.
     */
    private void showSelectDoDialog() {
        TkDialog.showCurrencySingleDialog(mContext, "此问为选做题，选做题只需要选择其中一问回答即可，如若回答了两问，则系统默认您选择了第一问", "确认", true, new TkDialog.DialogSingleClickListener() {
            @Override
            public void confirm() {
            }
        });
    }

    /**
     * Called from initData and from refreshDataOnSubmit. Each section it handles is explicitly set
     * to visible or gone, so it can run on a page that was first shown as the answer page.
     */
    private void setAnalysis() {
        llAnalysisRoot.setVisibility(View.VISIBLE);
        llAnswerRoot.setVisibility(View.GONE);
        //标准答案
        SubjectiveHelper.setStandardAnswerAI(mContext, SubjectiveHelper.isCorrectTypeTk(correctType), tvStandardAnswer, StrUtil.isEmptyResultString(dataEntity.getAnswerAi()));
        // The analysis and scoring-point sections collapse when their text is empty.
        if (TextUtils.isEmpty(dataEntity.getAnalysis())) {
            llXzfx.setVisibility(View.GONE);
        } else {
            llXzfx.setVisibility(View.VISIBLE);
            SubjectiveHelper.setIndentText(tvXzfx, dataEntity.getAnalysis());
        }
        if (showDtdb) {
            if (TextUtils.isEmpty(dataEntity.getAnswerPoint())) {
                llDtdb.setVisibility(View.GONE);
            } else {
                llDtdb.setVisibility(View.VISIBLE);
                SubjectiveHelper.setIndentText(tvDtdb, dataEntity.getAnswerPoint());
            }
        } else {
            llDtdb.setVisibility(View.GONE);
        }

        // correct_type_zz hides the score and comment block and shows the learner's plain answer,
        // passed through StrUtil.isEmptyResultString.
        if (TextUtils.equals(correctType, "correct_type_zz")) {
            //自主批改只显示我的答案
            llCorrectRoot.setVisibility(View.GONE);
            tvYourAnswer.setText(StrUtil.isEmptyResultString(dataEntity.getUserAnswer()));
        } else {
            //这里处理分数和评论
            llCorrectRoot.setVisibility(View.VISIBLE);
            // The score is shown in two views: userScore 6 with score 10 gives "6" and " /10".
            tvCorrectScore.setText(String.valueOf(dataEntity.getUserScore()));
            tvCorrectTotalScore.setText(" /" + dataEntity.getScore());
            //评论
            String correctContent = "";
            if (!TextUtils.isEmpty(dataEntity.getWordsStr())) {
                correctContent = dataEntity.getWordsStr();
            }
            if (!TextUtils.isEmpty(dataEntity.getLogicStr())) {
                if (TextUtils.isEmpty(correctContent)) {
                    correctContent = dataEntity.getLogicStr();
                } else {
                    correctContent = correctContent + "\n" + dataEntity.getLogicStr();
                }
            }
            if (TextUtils.isEmpty(correctContent)) {
                tvCorrectContent.setVisibility(View.GONE);
            } else {
                tvCorrectContent.setVisibility(View.VISIBLE);
                tvCorrectContent.setText(correctContent);
            }
            // For the other grading types, the learner's answer is built by SubjectiveHelper. If
            // neither check matches, tvYourAnswer keeps whatever text it already had.
            if (SubjectiveHelper.isCorrectTypeTk(correctType)) {
                //填空设置填空的答案
                //我作答的ai释义
                SubjectiveHelper.setFillAnswerAI(mContext, tvYourAnswer, StrUtil.isEmptyResultString(dataEntity.getUserAnswerAi()));
            } else if (SubjectiveHelper.isCorrectTypeAI(correctType)) {
                //我作答的ai释义
                SubjectiveHelper.setUserAnswerAI(mContext, tvYourAnswer, StrUtil.isEmptyResultString(dataEntity.getUserAnswerAi()));
            }
        }
    }

    /**
     * Needs API 23 because View.OnScrollChangeListener, set on scrollBottom below, exists only
     * from that level.
     */
    @RequiresApi(api = 23)
    private void initView() {
        scrollBottom = view.findViewById(R.id.scroll_bottom);
        tvStem = view.findViewById(R.id.tv_stem);//题干
        llAnswerRoot = view.findViewById(R.id.ll_answer_root); //答案布局
        flEditRoot = view.findViewById(R.id.fl_edit_root); //输入布局
        editText = view.findViewById(R.id.et_sub_zz_answer); //输入编辑框
        flTkRoot = view.findViewById(R.id.fl_sub_tk_answer);//填空布局
        tvTkAnswer = view.findViewById(R.id.tv_sub_tk_answer);//填空
        llAnalysisRoot = view.findViewById(R.id.ll_analysis_root);//答案解析布局
        llYourAnswerRoot = view.findViewById(R.id.ll_your_answer_root);//我的答案布局
        tvYourAnswerTip = view.findViewById(R.id.tv_analysis_your_answer_tip);
        tvYourAnswer = view.findViewById(R.id.tv_analysis_your_answer);//我的答案
        llCorrectRoot = view.findViewById(R.id.ll_correct_root);//评论布局
        tvCorrectTip = view.findViewById(R.id.tv_correct_tip);
        tvCorrectScore = view.findViewById(R.id.tv_correct_score);
        tvCorrectTotalScore = view.findViewById(R.id.tv_correct_total_score);//评论
        tvCorrectContent = view.findViewById(R.id.tv_correct_content);//评论内容
        tvStandardTip = view.findViewById(R.id.tv_standard_tip);
        llPlayVoiceRoot = view.findViewById(R.id.ll_play_voice_root);//语音布局
        ivPlayVoiceImage = view.findViewById(R.id.iv_play_voice_image);//语音动画
        tvPlayVoice = view.findViewById(R.id.tv_play_voice);//语音文字
        tvStandardAnswer = view.findViewById(R.id.tv_standard_answer);//标准答案
        llXzfx = view.findViewById(R.id.ll_xzfx);//选择分析布局
        tvXzfxTip = view.findViewById(R.id.tv_xzfx_tip);
        tvXzfx = view.findViewById(R.id.tv_xzfx);//选择分析
        llDtdb = view.findViewById(R.id.ll_dtdb);//得分点布局
        tvDtdbTip = view.findViewById(R.id.tv_dtdb_tip);
        tvDtdb = view.findViewById(R.id.tv_dtdb);//得分点
        llNote = view.findViewById(R.id.ll_note);
        tvNoteTip = view.findViewById(R.id.tv_note_tip);
        tvAddNote = view.findViewById(R.id.tv_add_note);
        tvNote = view.findViewById(R.id.tv_note);
        line1 = view.findViewById(R.id.line_1);
        line2 = view.findViewById(R.id.line_2);
        line3 = view.findViewById(R.id.line_3);
        line4 = view.findViewById(R.id.line_4);
        line5 = view.findViewById(R.id.line_5);
        line6 = view.findViewById(R.id.line_6);
        editText.setOnTouchListener(new SolveEditTextScrollClash(editText));//设置滑动冲突
        tvTkAnswer.displayUnderline(true);
        tvPlayVoice.setOnClickListener(this);
        tvAddNote.setOnClickListener(this);
        // Every scroll of the bottom area is forwarded to the listener, when one is set.
        scrollBottom.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (childStatusListener != null) {
                    childStatusListener.onScrollChanged();
                }
            }
        });
    }

    private void initEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including programmatic setText, so userInputAnswer never
                // falls behind the box.
                userInputAnswer = s.toString();
            }
        });
    }

    /**
     * Colors and icons come from theme attributes resolved through mContext, so the palette
     * follows whatever theme that context has.
     */
    public void initTheme() {
        scrollBottom.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_1b1e26_c7e5cc));//背景
        line1.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        line2.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        line3.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        line4.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        line5.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        line6.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_13151B_bad9bf));
        tvStem.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//题干
        editText.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        editText.setHintTextColor(getAttrColor(R.attr.tk_text_cfcfcf_4d5a6a_999999));
        tvTkAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//填空题
        tvTkAnswer.setFillColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));//填空作答的颜色
        tvTkAnswer.setUnderlineColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//填空横线
        tvYourAnswerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvYourAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvCorrectScore.setTextColor(getAttrColor(R.attr.tk_text_ff7d00_b25903_ff7d00));
        tvCorrectTotalScore.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvCorrectContent.setTextColor(getAttrColor(R.attr.tk_text_ff8a19_b25903_ff8a19));
        tvStandardTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvPlayVoice.setTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));//语音
        tvStandardAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//标准答案
        tvXzfx.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//选择分析
        tvDtdb.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));//得分点
        tvAddNote.setTextColor(getAttrColor(R.attr.tk_text_ff8a19_b25903_ff8a19));
        tvNote.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvNote.setHintTextColor(getAttrColor(R.attr.tk_text_cfcfcf_4d5a6a_999999));
        tvXzfxTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvNoteTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvDtdbTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvYourAnswerTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        tvStandardTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        tvDtdbTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        tvXzfxTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        tvNoteTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        // The note button icon follows the button's current label, which keeps it matching the
        // state setNoteStatus last set.
        if (TextUtils.equals(tvAddNote.getText().toString(), "添加笔记")) {
            tvAddNote.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_add_note), null, null, null);
        } else {
            tvAddNote.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_question_note), null, null, null);
        }
        flEditRoot.setBackground(getMyDrawable(R.drawable.tk_bg_edit_input));
        tvCorrectContent.setBackground(getMyDrawable(R.drawable.tk_bg_fff8f0_radio_8_theme));
        llPlayVoiceRoot.setBackground(getMyDrawable(R.drawable.tk_bg_voice_play));
        tvAddNote.setBackground(getMyDrawable(R.drawable.tk_bg_fff8f0_radio_6_theme));
        tvNote.setBackground(getMyDrawable(R.drawable.tk_bg_edit_input));
        // Brings the voice row in line with dataEntity's play flag.
        setVoiceImage();
        // On analysis pages the standard answer and the learner's answer are rebuilt too, so
        // calling this public method again refreshes them along with the colors.
        if (SubjectiveHelper.isAnalysis(pageType)) {
            //标准答案
            SubjectiveHelper.setStandardAnswerAI(mContext, SubjectiveHelper.isCorrectTypeTk(correctType), tvStandardAnswer, StrUtil.isEmptyResultString(dataEntity.getAnswerAi()));
            if (SubjectiveHelper.isCorrectTypeTk(correctType)) {
                //填空设置填空的答案
                //我作答的ai释义
                SubjectiveHelper.setFillAnswerAI(mContext, tvYourAnswer, StrUtil.isEmptyResultString(dataEntity.getUserAnswerAi()));
            } else if (SubjectiveHelper.isCorrectTypeAI(correctType)) {
                //我作答的ai释义
                SubjectiveHelper.setUserAnswerAI(mContext, tvYourAnswer, StrUtil.isEmptyResultString(dataEntity.getUserAnswerAi()));
            }
        }
    }


    /**
     * The text_size preference takes 0, 1 (the default) or 2, which give 14, 16 or 20sp for
     * reading text, with the edit box and the note 2sp smaller. Any other value keeps the layout's
     * sizes.
     */
    public void initTextSize() {
        tvTkAnswer.setRowSpace(5f);
        int index = SharePreferencesUtil.getPreferences("text_size", 1, mContext);
        if (index == 0) {
            tvStem.setTextSize(14);
            tvTkAnswer.setTextSize(14);
            tvYourAnswer.setTextSize(14);
            tvStandardAnswer.setTextSize(14);
            tvXzfx.setTextSize(14);
            tvDtdb.setTextSize(14);
            editText.setTextSize(12);
            tvNote.setTextSize(12);
        } else if (index == 1) {
            tvStem.setTextSize(16);
            tvTkAnswer.setTextSize(16);
            tvYourAnswer.setTextSize(16);
            tvStandardAnswer.setTextSize(16);
            tvXzfx.setTextSize(16);
            tvDtdb.setTextSize(16);
            editText.setTextSize(14);
            tvNote.setTextSize(14);
        } else if (index == 2) {
            tvStem.setTextSize(20);
            tvTkAnswer.setTextSize(20);
            tvYourAnswer.setTextSize(20);
            tvStandardAnswer.setTextSize(20);
            tvXzfx.setTextSize(20);
            tvDtdb.setTextSize(20);
            editText.setTextSize(18);
            tvNote.setTextSize(18);
        }
    }

    /**
     * 返回主观题输入的答案
     */
    public String getUserAnswer() {
        // Returns the typed text as the watcher last saw it. It is not trimmed, so input made only
        // of spaces counts as an answer.
        return userInputAnswer;
    }

    /**
     * 获取填空题的我的答案
     */
    public ArrayList<RequestSubjectiveSubmitEntity.FillingBean> getUserAnswerTk() {
        // Builds one entry per blank, with sort starting at 1 and trimmed content. For example,
        // blanks " a " and "" give (1, "a") and (2, "").
        ArrayList<RequestSubjectiveSubmitEntity.FillingBean> list = new ArrayList<>();
        List<String> texts = tvTkAnswer.getFillTexts();
        for (int i = 0; i < texts.size(); i++) {
            RequestSubjectiveSubmitEntity.FillingBean fillingBean = new RequestSubjectiveSubmitEntity.FillingBean();
            fillingBean.setSort(i + 1);
            fillingBean.setContent(texts.get(i).trim());
            list.add(fillingBean);
        }
        return list;
    }

    /**
     * 保存答题记录
     */
    public void saveUserAnswerHistory() {
        //答题页面保存学员作答；作答为空时删除记录；解析页删除记录
        if (SubjectiveHelper.isAnalysis(pageType)) {
            // An analysis page removes any draft stored under this key.
            SubUserAnswerDao.delete(questionType, bigId, dataEntity.getId(), correctType);
        } else {
            if (SubjectiveHelper.isCorrectTypeTk(correctType)) {
                //判断答案是否为空
                ArrayList<RequestSubjectiveSubmitEntity.FillingBean> list = getUserAnswerTk();
                // The draft is kept only if at least one trimmed blank is non-empty. When every
                // blank is empty, the record is deleted instead of saving empty entries.
                boolean hasAnswer = false;
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getContent())) {
                        hasAnswer = true;
                        break;
                    }
                }
                if (hasAnswer) {
                    //保存填空作答内容
                    SubUserAnswerDao.update(questionType, bigId, dataEntity.getId(), correctType, GsonUtils.getJson(new FillingHistoryEntity(list)));
                } else {
                    SubUserAnswerDao.delete(questionType, bigId, dataEntity.getId(), correctType);
                }
            } else {
                // Free text is stored raw and untrimmed; an empty box deletes the record.
                if (!TextUtils.isEmpty(userInputAnswer)) {
                    SubUserAnswerDao.update(questionType, bigId, dataEntity.getId(), correctType, userInputAnswer);
                } else {
                    SubUserAnswerDao.delete(questionType, bigId, dataEntity.getId(), correctType);
                }
            }
        }
    }

    /**
     * 返回时是否需要提示保存：已作答/已填空返回true，否则返回false
     */
    public boolean showDialogOnBack() {
        // Uses the same emptiness test as saveUserAnswerHistory. On an answer page it returns true
        // exactly when a save would write a record rather than delete one.
        if (SubjectiveHelper.isCorrectTypeTk(correctType)) {
            boolean hasAnswer = false;
            ArrayList<RequestSubjectiveSubmitEntity.FillingBean> list = getUserAnswerTk();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getContent())) {
                    hasAnswer = true;
                    break;
                }
            }
            return hasAnswer;
        } else {
            return !TextUtils.isEmpty(userInputAnswer);
        }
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
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_subjective_question_child_2023;
    }

    /**
     * 设置笔记状态
     */
    public void setNoteStatus(String noteStr) {
        // Does nothing until initView has bound the two views.
        if (tvAddNote != null && tvNote != null) {
            if (TextUtils.isEmpty(noteStr)) {
                // The label text also serves as state: initTheme compares it with "添加笔记" to pick
                // the icon.
                tvAddNote.setText("添加笔记");
                tvAddNote.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_add_note), null, null, null);
                tvNote.setVisibility(View.GONE);
            } else {
                tvAddNote.setText("编辑笔记");
                tvAddNote.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_question_note), null, null, null);
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(noteStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The play flag lives on dataEntity, so setVoiceImage and onVoicePause read the same
        // state. Toggling only happens when a listener is set, and the entity's answer field is
        // passed as the url argument.
        if (v.getId() == R.id.tv_play_voice) {
            //语音播放
            if (childStatusListener != null) {
                if (dataEntity.isPlay()) {
                    dataEntity.setPlay(false);
                    setVoiceImage();
                    childStatusListener.onVoiceClick(dataEntity.getAnswer(), false);
                } else {
                    dataEntity.setPlay(true);
                    setVoiceImage();
                    childStatusListener.onVoiceClick(dataEntity.getAnswer(), true);
                }
            }
        } else if (v.getId() == R.id.tv_add_note) {
            if (childStatusListener != null) {
                childStatusListener.onNoteEditClick();
            }
        }
    }

    /**
     * 语音暂停时，重置播放状态和图标
     */
    public void onVoicePause() {
        // Resets only while the flag is set, so repeated pause calls don't reload the icon.
        if (dataEntity.isPlay()) {
            dataEntity.setPlay(false);
            setVoiceImage();
        }
    }

    /**
     * While playing, Glide loads the animated GIF from assets and the label offers to pause. When
     * stopped, the theme's static icon and the play label come back.
     */
    private void setVoiceImage() {
        if (dataEntity.isPlay()) {
            Glide.with(mContext).asGif().load("file:///android_asset/voice_playing.gif").into(ivPlayVoiceImage);
            tvPlayVoice.setText("暂停播放");
        } else {
            ivPlayVoiceImage.setImageDrawable(getAttrDrawable(R.attr.tk_icon_question_voice));
            tvPlayVoice.setText("语音播放");
        }
    }

    public void setChildStatusListener(ChildStatusListener listener) {
        childStatusListener = listener;
    }

    /**
     * Callbacks to the host: voice play or stop with the answer field, scrolling of the bottom
     * area, and taps on the note button.
     */
    protected interface ChildStatusListener {
        void onVoiceClick(String url, boolean isPlay);

        void onScrollChanged();

        void onNoteEditClick();
    }

    /**
     * 得到属性资源下的颜色
     */
    protected int getAttrColor(int attrRes) {
        return AttrUtils.getColor(mContext, attrRes);
    }

    /**
     * 得到属性资源下的无状态drawable
     */
    protected Drawable getAttrDrawable(int attrRes) {
        return AttrUtils.getDrawable(mContext, attrRes);
    }

    /**
     * 按当前主题获取drawable
     */
    protected Drawable getMyDrawable(int resId) {
        // Resolves against mContext's theme, so drawables that refer to theme attributes pick the
        // current palette.
        return ResourcesCompat.getDrawable(getResources(), resId, mContext.getTheme());
    }

}
