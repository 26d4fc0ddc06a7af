/*
 * Renders one cloze question whose content marks each blank as {answer}, in two modes switched by
 * the submit button. In practice mode the blanks become FillTextView input slots. After submit the
 * same content is rebuilt twice as styled text: once with the user's entries coloured by
 * correctness, and once with the standard answers. The fillTextView stays alive while hidden, so
 * the analysis pass reads back exactly what was typed. The host must be a MsClozeQuestionActivity,
 * which is cast and told to record the result and to move on.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.pelrolio.communitycomponent.activity.MsClozeQuestionActivity;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.widget.SoftKeyBoardListener;
import com.pelrolio.communitycomponent.widget.FillTextView;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 完形填空题
 */
public class MsClozeQuestionFragment extends BaseFragment implements View.OnClickListener{
    private ScrollView slRoot;
    private FrameLayout flFill;
    private FillTextView fillTextView;
    private LinearLayout llAnalysis;
    private TextView tvUserAnswer, tvStandardAnswer;
    private FrameLayout flSubmit;
    private FontTextView tvStandardAnswerTip,tvSubmit;
    private View lineSubmit;
    /**
     * Parsed once in initView from the JSON passed through getInstance; its content string drives
     * both modes.
     */
    private RememberBookDetailEntity dataEntity;
    /**
     * False while answering, true once submitted; onClick only ever sets it to true, so a fragment
     * never returns to practice mode.
     */
    private boolean isAnalysis = false;

    /**
     * Stores the question JSON under the "data" argument key, which initView reads back, so the
     * fragment can be recreated from its arguments.
     */
    public static MsClozeQuestionFragment getInstance(String data) {
        MsClozeQuestionFragment sf = new MsClozeQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus registration, which is why onEventComming is left empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initView parses the entity and binds every view that initTheme,
        // setTextSize, initInputChanged and initData then touch.
        initView();
        initTheme();
        setTextSize();
        initInputChanged();
        initData();
    }
    
    private void initView() {
        dataEntity = (RememberBookDetailEntity) GsonUtils.getResultObject(getArguments().getString("data"),RememberBookDetailEntity.class);
        slRoot = (ScrollView) view.findViewById(R.id.sl_root);
        flFill = (FrameLayout) view.findViewById(R.id.fl_fill);
        fillTextView = (FillTextView) view.findViewById(R.id.tv_fill_view);
        llAnalysis = (LinearLayout) view.findViewById(R.id.ll_analysis);
        tvUserAnswer = (TextView) view.findViewById(R.id.tv_user_answer);
        tvStandardAnswer = (TextView) view.findViewById(R.id.tv_standard_answer);
        tvStandardAnswerTip = (FontTextView) view.findViewById(R.id.tv_standard_answer_tip);
        flSubmit = (FrameLayout) view.findViewById(R.id.fl_submit);
        tvSubmit = (FontTextView) view.findViewById(R.id.tv_submit);
        lineSubmit = view.findViewById(R.id.line_submit);
        // The fragment itself handles the submit/next button; see onClick.
        tvSubmit.setOnClickListener(this);
        //底部下划线
        fillTextView.displayUnderline(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_rememberbook_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.sl_root);
    }

    public void initTheme(){
        // Passes three theme-resolved colours to the fill view, so blanks follow the current
        // theme's palette.
        fillTextView.refreshColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333),getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3),getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        slRoot.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        tvUserAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvStandardAnswer.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        tvStandardAnswerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvStandardAnswerTip.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        tvStandardAnswerTip.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_sub_tip),null,null,null);
        flSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_ffffff_171a20_bad9bf));
        tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_sub_submit));
        tvSubmit.setTextColor(getAttrColor(R.attr.tk_text_ffffff_d2e1f3_ffffff));
        lineSubmit.setBackgroundColor(getAttrColor(R.attr.tk_bg_f5f5f5_20242d_bad9bf));
    }

    public void setTextSize() {
        fillTextView.setRowSpace(5);//行间距
        //用户答案和标准答案设置相同字号
        tvUserAnswer.setTextSize(16);
        // Plain TextView sizes are in sp, so both answer lines render at 16sp.
        tvStandardAnswer.setTextSize(16);
        fillTextView.setTextSize(16);
    }

    private void initData() {
        // Re-entered from onClick after submit, so each branch sets both containers' visibility
        // rather than relying on the initial layout.
        if(isAnalysis){//查看解析
            flFill.setVisibility(View.GONE);
            llAnalysis.setVisibility(View.VISIBLE);

            initUserAnswer();
            initStandardAnswer();
        }else{//做题模式
            flFill.setVisibility(View.VISIBLE);
            llAnalysis.setVisibility(View.GONE);

            initPracticeMode();
        }
    }

    /**
     * 做题模式
     */
    private void initPracticeMode(){
        // The non-greedy match turns each {…} pair into its own marker, e.g. "I {am} a {boy}"
        // becomes "I <fill> a <fill>". Empty braces also yield a marker.
        String content = dataEntity.getContent().replaceAll("\\{(.*?)\\}","<fill>");//用{}包含的括号改成fill标识
        fillTextView.setText(content);
        //填充答案个数
        List<String> fillTexts = fillTextView.getFillTexts();
        // Entries are fed back to the view only when the content had at least one blank; an empty
        // list leaves the view untouched.
        if (fillTexts.size() > 0) {
            fillTextView.setFillText(fillTexts.toArray(new String[fillTexts.size()]));
        }
    }

    /**
     * Rebuilds the content with each blank replaced by the user's entry, then colours each blank
     * green or red.
     */
    private void initUserAnswer(){
        String content = dataEntity.getContent();

        //用户答案
        List<String> fillTexts = fillTextView.getFillTexts();
        // Padding with spaces keeps a gap between the invisible brackets and the word, e.g. "{am}"
        // becomes "< am >".
        content = content.replace("{","< ");
        content = content.replace("}"," >");

        // Any other angle-bracket pair already present in the content would also match here and
        // consume a slot.
        Pattern patternForUserAnswer = Pattern.compile("<(.*?)>");
        Matcher matcherForUserAnswer = patternForUserAnswer.matcher(content);
        //判断用户答案是否正确
        boolean[] states = new boolean[fillTexts.size()];
        int stateIndex = 0;
        StringBuffer userAnswerBuffer = new StringBuffer();
        // quoteReplacement makes any $ or \ typed by the user literal rather than a group
        // reference.
        while (matcherForUserAnswer.find()) {
            String group = matcherForUserAnswer.group();
            String substring = group.substring(1, group.length() - 1);//中间的标准答案内容
            // Both sides are trimmed, so the padding spaces and stray whitespace in the entry do
            // not count; "< am >" matches an entry of " am".
            states[stateIndex] = TextUtils.equals(fillTexts.get(stateIndex).trim(), substring.trim());//判断答案是否正确
            // The matcher scans the original string and only the current blank is rewritten, so
            // blanks with the same text keep their own answers.
            matcherForUserAnswer.appendReplacement(userAnswerBuffer, Matcher.quoteReplacement("< " + fillTexts.get(stateIndex) + " >"));//将content中的括号替换成用户答案
            stateIndex++;
        }
        // Copies the text after the last blank, which appendReplacement alone would drop.
        matcherForUserAnswer.appendTail(userAnswerBuffer);
        content = userAnswerBuffer.toString();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        // Matching on the builder is sound because setSpan changes no characters, so the positions
        // found stay valid.
        Matcher bracketsMatcher = patternForUserAnswer.matcher(spannableStringBuilder);
        //添加颜色和下划线
        int index = 0;
        while (bracketsMatcher.find()) {
            String group = bracketsMatcher.group();
            int start = bracketsMatcher.start();//这里start拿到的是 <
            // Equals the matcher's end; for "I < am > here" the start is 2, the group length is 6,
            // and end is 8.
            int end = start + group.length();//加上group的长度才是end的位置
            // The brackets stay in the text so the underline covers the padded blank, but they are
            // painted transparent.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start+1,/*<*/
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end-1 , end/*>*/,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //加下划线
            spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置答题结果颜色
            if(states[index]) {
                tvUserAnswer.setLinkTextColor(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05));
                // Colours only the inside, start+1 to end-1, so the padding spaces and the word
                // take the verdict colour.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05)), start+1, end-1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                tvUserAnswer.setLinkTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343)), start+1, end-1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Kept in step with stateIndex above, so the nth bracket pair gets the nth verdict.
            index++;
        }
        tvUserAnswer.setText(spannableStringBuilder);
    }

    /**
     * Applies the same bracket transform as initUserAnswer but keeps the original answers,
     * colouring every blank in the theme blue with no correctness check.
     */
    private void initStandardAnswer(){
        String content = dataEntity.getContent();
        content = content.replace("{","< ");
        content = content.replace("}"," >");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile("<(.*?)>");//括号
        Matcher bracketsMatcher = pattern.matcher(spannableStringBuilder);

        while (bracketsMatcher.find()) {
            String group = bracketsMatcher.group();
            int start = bracketsMatcher.start();//这里start拿到的是 <
            int end = start + group.length();//加上group的长度才是end的位置
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start+1,/*<*/
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end-1,end/*>*/,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //加下划线
            spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置标准答案颜色
            tvStandardAnswer.setLinkTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
            // The inside includes the padding spaces, e.g. " am " between the brackets.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3)), start+1, end-1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvStandardAnswer.setText(spannableStringBuilder);
    }

    private void initInputChanged() {
        // Hides the submit bar while the keyboard is up so it does not sit above the input.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // Re-shows the bar 100 ms after the keyboard closes, posted on the root scroll
                // view.
                slRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }
    
    /**
     * Resolves a theme attribute against mContext, so colours follow the active theme.
     */
    protected int getAttrColor(int attrId) {
        return AttrUtils.getColor(mContext, attrId);
    }

    protected Drawable getAttrDrawable(int resId) {
        return AttrUtils.getDrawable(mContext, resId);
    }

    /**
     * Loads a drawable resource using the context's theme.
     */
    protected Drawable getMyDrawable(int drawableId) {
        return ResourcesCompat.getDrawable(getResources(), drawableId, mContext.getTheme());
    }

    @Override
    public void onClick(View v) {
        // The first tap submits: it switches to analysis, redraws, relabels the button and reports
        // the result. Every later tap asks the activity for the next question.
        if (v.getId() == R.id.tv_submit) {
            if(isAnalysis) {//查看解析的状态，下一题
                ((MsClozeQuestionActivity) mContext).cutNext();
            }else{
                isAnalysis = true;
                // isAnalysis is set first so initData takes the analysis branch.
                initData();
                tvSubmit.setText("下一题");
                ((MsClozeQuestionActivity) mContext).postResult();
            }
        }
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
}
