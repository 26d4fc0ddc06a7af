/*
 * Binds each question entity to a card that shows either an image, where two images are switched
 * by a two-tab segment control, or a text passage with blanks, plus a button that saves the
 * question to or removes it from the memory book. Text passages mark each answer as {answer}. Read
 * mode shows the answers underlined in red, and remember mode turns them into fillable blanks.
 * Submitting compares each entry with its answer and colors it green or red. Save and image clicks
 * go out through OnRememberBookClickListener, so nothing is stored here. setContext must be called
 * before binding, since dialogs, colors, drawables and image loading all use mContext.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.QuestionDataEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.widget.FillTextView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionDataAdapter extends BaseRecycleViewAdapter<QuestionDataEntity> {

    private Context mContext;
    private String themeStyle;
    /**
     * Receives save, remove and image clicks; while it is null those clicks do nothing and no
     * dialog opens.
     */
    private OnRememberBookClickListener listener;

    public QuestionDataAdapter(List<QuestionDataEntity> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_question_data_rv;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;

        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);

    }

    @Override
    public void convert(BaseRVViewHolder holder, QuestionDataEntity questionDataEntity, int position) {
        TextView tvClassName = (TextView) holder.getView(R.id.tv_class_name);
        SegmentTabLayout stlTab = (SegmentTabLayout) holder.getView(R.id.stl_tab);
        TextView tvSave = (TextView) holder.getView(R.id.tv_save);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        FrameLayout flTextMode = (FrameLayout) holder.getView(R.id.fl_text_mode);
        LinearLayout llRemember = (LinearLayout) holder.getView(R.id.ll_remember_mode);
        FillTextView fillTextView = (FillTextView) holder.getView(R.id.fill_textview);
        TextView tvRemember = (TextView) holder.getView(R.id.tv_remember_result);
        TextView tvSubmit = (TextView) holder.getView(R.id.tv_submit);
        TextView tvRead = (TextView) holder.getView(R.id.tv_read);
        // The fill widget's styling is reapplied on each bind, with colors resolved from theme
        // attributes through getAttrColor.
        fillTextView.displayUnderline(true);
        fillTextView.setTextColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        fillTextView.setFillColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
        fillTextView.setUnderlineColor(getAttrColor(R.attr.tk_text_333333_4d5a6a_333333));
        fillTextView.setRowSpace(10);
        tvClassName.setText(questionDataEntity.getClassName());
        // The save button's label, color and icon reflect the entity's memory-book state at bind
        // time; the dialog handlers below repeat the same styling when that state changes.
        if (questionDataEntity.isInRememberBook()) {
            tvSave.setText("移除记忆本");
            tvSave.setTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
            tvSave.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_remember_remove), null, null, null);
        } else {
            tvSave.setText("保存到记忆本");
            tvSave.setTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
            tvSave.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_remember_save), null, null, null);
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The branch is chosen from the entity at click time, so it follows any change
                    // made by an earlier confirm on this row.
                    if (questionDataEntity.isInRememberBook()) {
                        TkDialog.showCurrencyDialog(mContext, "是否移除记忆本", "取消", "确认", true, new TkDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                // On confirm the listener is told first, then the button is
                                // restyled in place and the entity's collect value is set to "0",
                                // without rebinding the row; cancel changes nothing.
                                listener.removeRemember(questionDataEntity.getId());
                                tvSave.setText("保存到记忆本");
                                tvSave.setTextColor(getAttrColor(R.attr.tk_text_217ff3_216cc6_217ff3));
                                tvSave.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_remember_save), null, null, null);
                                questionDataEntity.setIsCollect("0");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        TkDialog.showCurrencyDialog(mContext, "是否加入记忆本", "取消", "确认", true, new TkDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                // This mirrors the removal path: after the listener is notified,
                                // the button switches to the remove style and the collect value
                                // becomes "1".
                                listener.addRemember(questionDataEntity.getId());
                                tvSave.setText("移除记忆本");
                                tvSave.setTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
                                tvSave.setCompoundDrawablesWithIntrinsicBounds(getAttrDrawable(R.attr.tk_icon_remember_remove), null, null, null);
                                questionDataEntity.setIsCollect("1");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            }
        });
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The image opened matches the selected tab: tab 0 passes the first URL and
                    // any other tab passes the second.
                    if (stlTab.getCurrentTab() == 0) {
                        listener.onImageClick(questionDataEntity.getImageUrl());
                    } else {
                        listener.onImageClick(questionDataEntity.getImageUrl2());
                    }
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the state. While it reads "提交", a tap grades the
                // entries and switches to the result view labeled "重做"; otherwise a tap hides the
                // results and rebuilds the blanks from the content.
                if (TextUtils.equals(tvSubmit.getText().toString(), "提交")) {
                    tvSubmit.setText("重做");
                    tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_remember_doagain));
                    tvRemember.setVisibility(View.VISIBLE);
                    fillTextView.setVisibility(View.GONE);
                    // The entries are taken in blank order and graded against the braced answers
                    // by initRememberResult.
                    List<String> fillTexts = fillTextView.getFillTexts();
                    initRememberResult(tvRemember, fillTexts, questionDataEntity.getContent());
                } else {
                    tvSubmit.setText("提交");
                    tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_remember_submit));
                    tvRemember.setVisibility(View.GONE);
                    fillTextView.setVisibility(View.VISIBLE);
                    initRememberMode(fillTextView, questionDataEntity.getContent());
                }
            }
        });

        // Each bind of a text-mode row resets the submit button to "提交" and rebuilds the blanks,
        // so a recycled view does not keep a previous row's results; the read-mode text is built
        // at the same time.
        if (questionDataEntity.isTextMode()) {
            ivImage.setVisibility(View.GONE);
            flTextMode.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            tvSubmit.setText("提交");
            tvSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_remember_submit));
            tvRemember.setVisibility(View.GONE);
            fillTextView.setVisibility(View.VISIBLE);
            initRememberMode(fillTextView, questionDataEntity.getContent());
            initReadMode(tvRead, questionDataEntity.getContent());
        } else {
            ivImage.setVisibility(View.VISIBLE);
            flTextMode.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            // The image shown follows whichever tab the segment control currently has selected,
            // the first URL for tab 0 and the second otherwise; corners are rounded by 8dp
            // converted to pixels.
            GlideUtils.loadCornerImage(mContext, stlTab.getCurrentTab() == 0 ? questionDataEntity.getImageUrl() : questionDataEntity.getImageUrl2(), ivImage, DensityUtils.dip2px(mContext, 8));
        }
        // The tab titles and the select listener are set on every bind, after the content above;
        // the listener captures this row's entity and views.
        stlTab.setTabData(new String[]{"阅读模式", "记忆模式"});
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // In text mode, tab 0 shows the read-mode text and hides the fill area, and any
                // other tab does the reverse; in image mode the tab only swaps which of the two
                // URLs is loaded.
                if (questionDataEntity.isTextMode()) {
                    ivImage.setVisibility(View.GONE);
                    tvSave.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        llRemember.setVisibility(View.GONE);
                        tvRead.setVisibility(View.VISIBLE);
                    } else {
                        llRemember.setVisibility(View.VISIBLE);
                        tvRead.setVisibility(View.GONE);
                    }
                } else {
                    ivImage.setVisibility(View.VISIBLE);
                    tvSave.setVisibility(View.GONE);
                    flTextMode.setVisibility(View.GONE);

                    if (position == 0) {
                        GlideUtils.loadCornerImage(mContext, questionDataEntity.getImageUrl(), ivImage, DensityUtils.dip2px(mContext, 8));
                    } else {
                        GlideUtils.loadCornerImage(mContext, questionDataEntity.getImageUrl2(), ivImage, DensityUtils.dip2px(mContext, 8));
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initRememberMode(FillTextView fillTextView, String input) {
        // The non-greedy pattern replaces each braced answer on its own, so "a{b}c{d}" becomes
        // "a<fill>c<fill>", one marker per answer in brace order, and the answers are removed from
        // what the widget receives.
        fillTextView.setText(input.replaceAll("\\{(.*?)\\}", "<fill>"));
    }

    /**
     * 记忆模式结果展示
     *
     * @param fillTexts
     * @param input
     */
    private void initRememberResult(TextView tvContent, List<String> fillTexts, String input) {
        // fillTexts must hold one entry per braced answer in input, in the same order; count
        // indexes both fillTexts and correctArray by match order.
        String result = input;
        // Braces become "< " and " >" so each answer is a <...> segment for the pattern below, and
        // every newline gains a full-width indent to match the one added before the first line.
        result = result.replace("{", "< ")
                .replace("}", " >")
                .replace("\n", "\n　　");
        Pattern p = Pattern.compile("<(.*?)>");
        Matcher m = p.matcher(result);
        int count = 0;
        boolean[] correctArray = new boolean[fillTexts.size()];
        // m keeps scanning the string it was created on. Each blank is therefore matched against
        // its original answer while the user's entries are appended in its place.
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String temp = m.group();
            String inputString = temp.substring(1, temp.length() - 1);
            // An entry is correct when it equals the answer after both are trimmed, so "x" typed
            // against "{ x }" counts; case and inner spaces must still match.
            correctArray[count] = TextUtils.equals(fillTexts.get(count).trim(), inputString.trim());
            // quoteReplacement stops any $ or backslash the user typed from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement("< " + fillTexts.get(count) + " >"));
            count++;
        }
        m.appendTail(sb);
        result = sb.toString();

        // Example: for input "A{x}B" and entry "y", result is "A< y >B". With the two-character
        // indent, the match spans offsets 3 to 8. Its < and > are made transparent, the whole span
        // is underlined, and " y " is colored red because y differs from x.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("　　" + result);
        Matcher m2 = p.matcher(spannableString);
        count = 0;
        // This second pass runs over the rebuilt text, so its count-th match is the count-th blank
        // and correctArray[count] holds that blank's grade.
        while (m2.find()) {
            String temp = m2.group();
            int tempStart = m2.start();
            int end = tempStart + temp.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), tempStart, tempStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), tempStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (correctArray[count]) {
                // setLinkTextColor is called again for each blank, so the view keeps the color of
                // the last one graded.
                tvContent.setLinkTextColor(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05));
                spannableString.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_00ad05_007e04_00ad05)), tempStart + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                tvContent.setLinkTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
                spannableString.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343)), tempStart + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            count++;
        }
        tvContent.setText(spannableString);
    }

    /**
     * 初始化阅读模式
     *
     * @param input
     */
    private void initReadMode(TextView textView, String input) {
        // Formats the passage the same way as initRememberResult but without grading. Every braced
        // answer is underlined in the red attribute color with its brackets transparent, so
        // "A{x}B" shows A, then an underlined red x padded by spaces and invisible brackets, then
        // B.
        String result = input;
        result = result.replace("{", "< ")
                .replace("}", " >").replace("\n", "\n　　");
        SpannableStringBuilder spannableString = new SpannableStringBuilder("　　" + result);
        Pattern p = Pattern.compile("<(.*?)>");
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            String temp = m.group();
            int tempStart = m.start();
            int end = tempStart + temp.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), tempStart, tempStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), tempStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setLinkTextColor(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343));
            spannableString.setSpan(new ForegroundColorSpan(getAttrColor(R.attr.tk_color_f04343_d63f40_f04343)), tempStart + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public void setListener(OnRememberBookClickListener listener) {
        this.listener = listener;
    }

    private String removeSymbol(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        input = input.replace("<", "").replace(">", "").replaceAll(" ", "");
        return input;
    }

    /**
     * Callbacks for the card's clicks; the ids and URLs passed come straight from the bound
     * entity.
     */
    public interface OnRememberBookClickListener {
        /**
         * 添加到记忆本
         */
        void addRemember(String id);

        /**
         * 从记忆本中移除
         */
        void removeRemember(String id);

        void onImageClick(String url);
    }

    /**
     * Theme attributes are resolved through AttrUtils against mContext, so these helpers only work
     * after setContext.
     */
    protected int getAttrColor(int attr) {
        return AttrUtils.getColor(mContext, attr);
    }

    protected Drawable getAttrDrawable(int attr) {
        return AttrUtils.getDrawable(mContext, attr);
    }

    protected Drawable getMyDrawable(int id) {
        // Passing mContext's theme lets ResourcesCompat resolve theme references inside the
        // drawable.
        return ResourcesCompat.getDrawable(mContext.getResources(), id, mContext.getTheme());
    }
}
