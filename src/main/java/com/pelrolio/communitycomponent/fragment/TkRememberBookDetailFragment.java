/*
 * Shows one fill-in-the-blank recall item and grades it. The item arrives as JSON under the "data"
 * argument, and its content marks each answer with braces. In answering mode every brace group
 * becomes an input slot in the FillTextView. The first submit tap sets isAnalysis and rebuilds the
 * screen into an analysis panel: the user's entries, colored by correctness, sit above the
 * standard answers. A second tap asks the host pager activity to move on. initView must run before
 * the other setup steps because it parses the entity and binds every view they use.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkRememberBookDetailVpActivity;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.widget.FillTextView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TkRememberBookDetailFragment extends BaseFragment implements View.OnClickListener {
    private RememberBookDetailEntity dataEntity;
    private ScrollView slRoot;
    private FrameLayout flFill;
    private FillTextView fillTextView;
    private LinearLayout llAnalysis;
    private TextView tvUserAnswer;
    private TextView tvStandardAnswer;
    private FontTextView tvStandardAnswerTip;
    private FrameLayout flSubmit;
    private FontTextView tvSubmit;
    private View lineSubmit;
    /**
     * False while the user is answering. The first submit tap sets it to true and nothing here
     * clears it, so initData and onClick both branch on it.
     */
    private boolean isAnalysis = false;// 是否已交卷 默认未交卷

    /**
     * The caller passes the item already as a JSON string. initView parses it back into a
     * RememberBookDetailEntity.
     */
    public static TkRememberBookDetailFragment getInstance(String data) {
        TkRememberBookDetailFragment fragment = new TkRememberBookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_rememberbook_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initView parses the entity and binds the views that the theme, text size,
        // keyboard and data steps then use.
        initView();
        initTheme();
        setTextSize();
        initInputChanged();
        initData();
    }


    private void initView() {
        // Parses the JSON stored by getInstance. The arguments bundle must be present, so the
        // fragment has to be created through getInstance.
        dataEntity = (RememberBookDetailEntity) GsonUtils.getResultObject(getArguments().getString("data"), RememberBookDetailEntity.class);
        slRoot = (ScrollView) view.findViewById(R.id.sl_root);
        flFill = view.findViewById(R.id.fl_fill);
        fillTextView = view.findViewById(R.id.tv_fill_view);
        llAnalysis = view.findViewById(R.id.ll_analysis);
        tvUserAnswer = view.findViewById(R.id.tv_user_answer);
        tvStandardAnswer = view.findViewById(R.id.tv_standard_answer);
        tvStandardAnswerTip = view.findViewById(R.id.tv_standard_answer_tip);
        flSubmit = view.findViewById(R.id.fl_submit);
        tvSubmit = view.findViewById(R.id.tv_submit);
        lineSubmit = view.findViewById(R.id.line_submit);

        tvSubmit.setOnClickListener(this);
        fillTextView.displayUnderline(true);
    }


    public void initTheme() {
        // Applies colors and drawables resolved from theme attributes, so each themed view follows
        // the current context's theme instead of fixed colors.
        fillTextView.refreshColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333),
                getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3),
                getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        slRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        tvUserAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvStandardAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvStandardAnswerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvStandardAnswerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvStandardAnswerTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip), null, null, null);
        flSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_171a20_bad9bf));
        tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_sub_submit));
        tvSubmit.setTextColor(getAttrColor(R.attr.tk_text_ffffff_d2e1f3_ffffff));
        lineSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_20242d_bad9bf));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.sl_root);
    }

    public void setTextSize() {
        fillTextView.setRowSpace(5);
        // Reads the saved size choice, defaulting to 1. The values 0, 1 and 2 map to text sizes
        // 14, 16 and 20; any other value leaves the sizes from the layout.
        int textSizeType = SharePreferencesUtil.getPreferences("text_size", 1, mContext);
        if (textSizeType == 0) {
            tvUserAnswer.setTextSize(14);
            tvStandardAnswer.setTextSize(14);
            fillTextView.setTextSize(14);
        } else if (textSizeType == 1) {
            tvUserAnswer.setTextSize(16);
            tvStandardAnswer.setTextSize(16);
            fillTextView.setTextSize(16);
        } else if (textSizeType == 2) {
            tvUserAnswer.setTextSize(20);
            tvStandardAnswer.setTextSize(20);
            fillTextView.setTextSize(20);
        }
    }

    private void initData() {
        // Switches between the two panels, which are exclusive: analysis shows the graded user
        // answers and the standard answers, practice shows only the fill view.
        if (isAnalysis) {
            flFill.setVisibility(View.GONE);
            llAnalysis.setVisibility(View.VISIBLE);
            initUserAnswer();
            initStandardAnswer();

        } else {
            flFill.setVisibility(View.VISIBLE);
            llAnalysis.setVisibility(View.GONE);
            initPracticeMode();
        }

    }

    /**
     * 答题模式
     */
    private void initPracticeMode() {
        // Replaces each non-greedy brace match with a "<fill>" placeholder, so "a{bc}d{e}" becomes
        // "a<fill>d<fill>". The lazy match keeps two groups from merging into one.
        String text = dataEntity.getContent().replaceAll("\\{(.*?)\\}", "<fill>");
        fillTextView.setText(text);
        // Reads the fill view's slot texts and, when there is at least one slot, sets them back as
        // the slot values.
        List<String> list = fillTextView.getFillTexts();
        if (list.size() > 0) {
            fillTextView.setFillText(list.toArray(new String[list.size()]));
        }
    }

    /**
     * 用户答案
     */
    private void initUserAnswer() {
        String text = dataEntity.getContent();//源文案
        // Takes the user's entries from the fill view, one per brace group in order. The loop
        // below indexes them and correctAnswer by match count, so the content must hold as many
        // brace groups as the fill view has entries.
        List<String> editList = fillTextView.getFillTexts();
        // {abc} => <abc>
        text = text.replace("{", "< ").replace("}", " >");

        Pattern p = Pattern.compile("<(.*?)>");// 匹配<></>标签内的字符

        Matcher m = p.matcher(text);
        // 设置答案
        String s;
        int i = 0;
        boolean correctAnswer[] = new boolean[editList.size()];
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            s = m.group();
            // Strips the angle brackets but keeps the spaces added above; both sides are trimmed
            // before comparing. Example: "a{bc}d" became "a< bc >d", the match is "< bc >", value
            // is " bc ", and a user entry of "bc " counts as correct.
            String value = s.substring(1, s.length() - 1);
            correctAnswer[i] = TextUtils.equals(editList.get(i).trim(), value.trim());
            // Only the current occurrence of s is replaced.
            m.appendReplacement(sb, Matcher.quoteReplacement("< " + editList.get(i) + " >"));// 将用户写的答案加入富文本
            i++;

        }
        // Copies the text after the last match, so the rebuilt string keeps the content's tail.
        m.appendTail(sb);
        text = sb.toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // This second pass over the rebuilt text finds the same bracketed groups, now holding the
        // user's entries, in the same order as correctAnswer.
        Matcher mBuilder = p.matcher(builder);
        i = 0;
        // 设置特殊样式 < <d> >
        while (mBuilder.find()) {
            s = mBuilder.group();
            int position = mBuilder.start();
            // Span bounds: for "< bc >" starting at index 1, position is 1 and endPosition is 7.
            // The brackets at 1 and 6 become transparent, the range 1–7 is underlined and the
            // inner range 2–6 is colored.
            int endPosition = s.length() + position;
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), endPosition - 1, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Green for an entry that matched its brace text, red otherwise.
            if (correctAnswer[i]) {
                tvUserAnswer.setLinkTextColor(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05));
                builder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05)), position + 1, endPosition - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                tvUserAnswer.setLinkTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
                builder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343)), position + 1, endPosition - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            i++;

        }
        tvUserAnswer.setText(builder);


    }

    /**
     * 标准答案
     */
    private void initStandardAnswer() {
        String text = dataEntity.getContent();//源文案
        // {abc} => <abc>
        text = text.replace("{", "< ").replace("}", " >");

        // Uses the same bracket styling as the user answer, but the text keeps the original brace
        // contents and every group gets one accent color, so no grading happens here.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher mBuilder = Pattern.compile("<(.*?)>").matcher(builder);
        // 设置特殊样式 < <d> >
        while (mBuilder.find()) {
            String s = mBuilder.group();
            int position = mBuilder.start();
            int endPosition = s.length() + position;
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), endPosition - 1, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), position, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStandardAnswer.setLinkTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
            builder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3)), position + 1, endPosition - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tvStandardAnswer.setText(builder);
    }

    /**
     * 处理输入法显示隐藏提交按钮
     */
    private void initInputChanged() {
        // Hides the submit bar while the soft keyboard is up. It shows the bar again 100 ms after
        // the keyboard hides, posted through the scroll view's message queue.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                slRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClick(View v) {
        // The first tap grades: it flips isAnalysis, rebuilds the view in analysis mode and
        // relabels the button to the next-question text. A later tap calls cutNext on the host,
        // which must be a TkRememberBookDetailVpActivity for the cast to succeed.
        if (v.getId() == R.id.tv_submit) {
            if (isAnalysis) {
                ((TkRememberBookDetailVpActivity) mContext).cutNext();
            } else {
                isAnalysis = true;
                initData();
                tvSubmit.setText("下一题");
            }
        }
    }


    /**
     * Resolves a color theme attribute for mContext through AttrUtils; getAttrDrawable does the
     * same for drawables.
     */
    protected int getAttrColor(int res) {
        return AttrUtils.getColor(mContext, res);
    }

    protected Drawable getAttrDrawable(int res) {
        return AttrUtils.getDrawable(mContext, res);
    }

    /**
     * Loads a drawable resource against mContext's theme, so theme references inside the drawable
     * take the current values.
     */
    protected Drawable getMyDrawable(int res) {
        return ResourcesCompat.getDrawable(getResources(), res, mContext.getTheme());
    }

}
