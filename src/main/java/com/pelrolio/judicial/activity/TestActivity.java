/*
 * A demo screen that exercises text layout on a TextView. It sets a custom typeface on part of a
 * string and shows three estimates of how many characters fit on one line. Its main flow,
 * setUserAnswerAITop, strips 「score」 tags from a passage and colours the 『phrase』 segments. After
 * layout it calls getFinalStr, which rebuilds the text so each score sits on its own line above
 * its phrase, padded with ideographic spaces. The later steps read the TextView's Layout, so they
 * run inside post() once the view has been measured.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.widgets.RadiusBackgroundSpan;
import com.pelrolio.judicial.R;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.HorizontalWaveProgressView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * TypefaceSpan(Typeface) exists only from API 28, which is why the whole method carries this
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void initViewsAndEvents() {
        // Stores an empty string under the HttpClient.TEST_URL key each time the screen is set up.
        SharePreferencesUtil.putPreferences(HttpClient.TEST_URL, "", mContext);
        setTitle("切换域名");
        findViewById(R.id.test1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        HorizontalWaveProgressView progressView = (HorizontalWaveProgressView) findViewById(R.id.progress_view);
        final TextView tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvProgress.setText("下载中");
        progressView.setUpdateTextListener(new HorizontalWaveProgressView.UpdateTextListener() {
            @Override
            public void updateText(float percent, float maxProgress) {
                // The listener reports progress as a fraction, so a percent of 1 or more means the
                // bar is full.
                if (percent >= 1) {
                    tvProgress.setText("已完成");
                }
            }
        });

        /**部分文字字体设置**/
        TextView tvText = findViewById(R.id.tv_text);
        Typeface tf = Typeface.createFromAsset(getAssets(), "HuXiaoBoNanShenTi-2.otf");
        String img_local_path = "先帝创业未半而中道崩殂，今天下三分，先帝创业未半而中道崩殂，今天下三分";
        SpannableStringBuilder str = new SpannableStringBuilder(img_local_path);
        // Only characters 1 and 2 (end index 3 is exclusive) get the asset typeface; the rest of
        // the string keeps the view's default font.
        str.setSpan(new TypefaceSpan(tf), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(str);

        /**测试单行展示数量**/
        final TextView tvText2 = findViewById(R.id.tv_text_2);
        // Posting delays the measurements until after layout; before that getWidth() is 0 and both
        // width-based helpers return 0.
        tvText2.post(new Runnable() {
            @Override
            public void run() {
                tvText2.setText("每行可展示的字数:" + getMaxCharactersPerLine(tvText2)+"\n"+getMaxCharactersPerLine2(tvText2)+"\n"+getLineMaxNumber(img_local_path,tvText2.getPaint(),tvText2.getMaxWidth()));
            }
        });

        /**测试关键词变色**/
        TextView tvText3 = findViewById(R.id.tv_text_3);
        String keywordText = "这是一段包含多个关键词的文本，关键词1、关键词2和关键词3将被高亮显示。";
        SpannableStringBuilder style = new SpannableStringBuilder(keywordText);
        String[] keywords = {"关键词1", "关键词2", "关键词3"};
        for (String s : keywords) {
            //对关键字设置样式
            int start = keywordText.indexOf(s);
            // Each search resumes at the end of the previous match, so every occurrence of a
            // keyword is styled, not just the first.
            while (start != -1) {
                int end = start + s.length();
                style.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.insert(end, "\nA");
                start = keywordText.indexOf(s, end);
            }
        }

        /**测试回答结果评语**/
        String score = "一只『小毛驴』「5分」从来也『不骑』「1分」，有一天我心血来潮『骑着』「5分」去『赶集』「5分」。我手里拿着『小皮鞭』「2分」我心里正得意，不知怎么哗啦啦啦我摔了『一身泥』「3分」。我有一只小毛驴我从来也不骑，有一天我心血来潮骑着去『赶集』「4分」，不知怎么哗啦啦啦我摔了一身泥。我有一只『小毛驴』「5分」我从来也不骑，有一天我心血来潮骑着去赶集。我手里拿着小皮鞭我『心里正得意』「6分」，不知怎么哗啦啦啦我摔了一身泥。我有一只小毛驴我从来也不骑，有一天我心血来潮骑着去赶集。我手里拿着小皮鞭我心里正得意 ，『不知怎么』「7分」哗啦啦啦我摔了一身泥";
        // tvText3 is handed to the score renderer, which sets its text.
        setUserAnswerAITop(tvText3, score);
    }

    /**
     * Renders a passage with inline 「score」 tags so that each score appears above its 『phrase』. It
     * returns without doing anything for a null view or an empty string.
     */
    public void setUserAnswerAITop(TextView tvAiScore, String score) {
        if (tvAiScore == null || TextUtils.isEmpty(score)) {
            return;
        }
        ArrayList<String> listSpecialSymbolScore = new ArrayList<>();
        Pattern p = Pattern.compile("「(.*?)」");
        Matcher m = p.matcher(score);
        // Scores are collected in reading order. getFinalStr later pairs the k-th 『 it meets with
        // the k-th entry here.
        while (m.find()) {
            String group = m.group();
            String trem = group.substring(1, group.length() - 1);
            String newStr = group.substring(0, 1) + trem + group.substring(group.length() - 1);
            listSpecialSymbolScore.add(newStr);
        }

        // 第一步：去除所有评分(「.*?」)，每段开头缩进 -->得到仅有 『』符号 的内容
        final String test = "　　" + score.replaceAll("「(.*?)」", "").replace("\n", "\n　　");


        // 第二步： 给 所有 『』 符号内容 设置颜色
        SpannableStringBuilder sb = new SpannableStringBuilder(test);
        Pattern p1 = Pattern.compile("『(.*?)』");
        // The brackets are kept as characters but drawn transparent, so they take up width and the
        // layout matches the string getFinalStr will slice. Only the text between them shows in
        // blue.
        Matcher matcher = p1.matcher(sb);
        while (matcher.find()) {
            String group = matcher.group();
            int start = matcher.start();
            int end = start + group.length();
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the text now gives the view a Layout whose line breaks step 3 reads.
        tvAiScore.setText(sb);


        // 第三步 ： 根据每行的情况 将每个分值之前加上 空格，使得 每个分值 之后紧挨着 『』内容
        tvAiScore.post(new Runnable() {
            @Override
            public void run() {
                // An empty result (getFinalStr failed) leaves nothing for the matchers below to
                // find.
                String finalStr = getFinalStr(tvAiScore,test,listSpecialSymbolScore);
                SpannableStringBuilder sb = new SpannableStringBuilder(finalStr);
                // [\s\S] lets a 『…』 pair match across the newlines that getFinalStr inserted.
                Pattern p2 = Pattern.compile("『([\\s\\S]*?)』");
                Matcher matcher1 = p2.matcher(sb);
                while (matcher1.find()) {
                    String group = matcher1.group();
                    int start = matcher1.start();
                    int end = start + group.length();
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 第四步：设置评分背景色并在「」位置填充空格 这个几个符号显示
                Pattern p4 = Pattern.compile("「(.*?)」");
                Matcher matcher2 = p4.matcher(sb);
                while (matcher2.find()) {
                    String group = matcher2.group();
                    int start = matcher2.start();
                    int end = start + group.length();
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(Color.parseColor("#fff5eb"), Color.parseColor("#ff7d00"),
                            DensityUtils.dip2px(mContext, 4));
                    sb.setSpan(radiusBackgroundSpan, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each bracket is replaced by one space, which keeps the length the same, so
                    // start, end and the matcher's offsets stay valid. The rounded background span
                    // covers only the score between them.
                    sb.replace(start, start + 1, " ");
                    sb.replace(end - 1, end, " ");
                    // Runs on every match. The call after the last match shows all replacements
                    // and spans.
                    tvAiScore.setText(sb);
                }
            }
        });
    }

    /**
     * 将 评分 按位置加入到 富文本之前
     * 每行之间紧挨着 『 』
     */
    private String getFinalStr(TextView tvAiScore, String test,ArrayList<String> listSpecialSymbolScore) {
        // Walks the current Layout line by line, slicing test at each line end. The text shown
        // must be test itself (same length), otherwise the offsets drift. Any exception, such as a
        // null layout or more 『 than collected scores, makes the whole result "".
        try {
            StringBuilder sbStr = new StringBuilder();
            int lastNum= 0 ;
            // 当前使用到的评分下标
            int scoreIndex = 0;
            Layout layout = tvAiScore.getLayout();
            int lineCount = tvAiScore.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                int lineEnd = layout.getLineEnd(i);
                String lineValue = test.substring(lastNum,lineEnd);
                if (lineValue.contains("『")) {
                    int containNum = getContainNum(lineValue, "『");
                    if (containNum<=1){
                        int index = lineValue.indexOf("『");
                        String s = "";
                        // The score fits after the bracket when the rest of the line is longer
                        // than it. Example: a 20-char line with 『 at 5 and a 4-char score gives 15
                        // > 4, so 6 spaces are added. With 『 at 18 the check fails; labelStart is
                        // 16 and 18 spaces are added, pulling the score back from the line end.
                        if (lineValue.length()-index>listSpecialSymbolScore.get(scoreIndex).length()){
                            s = getMultipleSpace(index + 1);
                        }else {
                            int labelStart = lineValue.length() - listSpecialSymbolScore.get(scoreIndex).length();
                            s = getMultipleSpace(labelStart+2);
                        }
                        // Each such line becomes two output lines: the padded score, then the
                        // original text.
                        sbStr.append(s+listSpecialSymbolScore.get(scoreIndex)+"\n"+lineValue+"\n");
                        scoreIndex = scoreIndex+1;
                    }else {
                        // When a line holds several 『, all their scores go on one score line. Each
                        // pad subtracts the length already built, including earlier score strings.
                        int index = 0;
                        String multipleSpace = "";
                        for (int j = 0; j < containNum; j++) {
                            index= lineValue.indexOf("『",index);
                            if (lineValue.length()-index>listSpecialSymbolScore.get(scoreIndex).length()){
                                if (j==0){
                                    multipleSpace = multipleSpace+getMultipleSpace(index + 1)+listSpecialSymbolScore.get(scoreIndex);
                                }else {
                                    // Example: first 『 at 3 gives 4 spaces plus a 4-char score
                                    // (length 8). A second 『 at 12 then gets 12 + 1 - 8 + 1 = 6
                                    // spaces.
                                    multipleSpace = multipleSpace+getMultipleSpace(index + 1-multipleSpace.length()+1)+listSpecialSymbolScore.get(scoreIndex);
                                }
                            }else {
                                int labelStart = lineValue.length() - listSpecialSymbolScore.get(scoreIndex).length();
                                String s = getMultipleSpace(labelStart-multipleSpace.length()+2);
                                multipleSpace=multipleSpace+s+listSpecialSymbolScore.get(scoreIndex);
                            }
                            // Steps past the bracket just found so the next indexOf finds the
                            // following one.
                            index+=1;
                            scoreIndex= scoreIndex+1;
                        }
                        sbStr.append(multipleSpace+"\n"+lineValue+"\n");
                    }
                } else {
                    sbStr.append(lineValue+"\n");
                }
                lastNum = lineEnd;
            }
            sbStr.toString();
            return sbStr.toString();
        }catch (Exception e){
            return "" ;
        }

    }

    //多个空格
    private String getMultipleSpace(int count){
        StringBuilder sbSpace = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sbSpace.append("　");
        }
        return sbSpace.toString();
    }



    /**
     * 获取在字符串中一致存在的个数
     */
    private int getContainNum(String string,String s) {
        int count=0;
        int start=-1;
        do{
            start=string.indexOf(s,start+1);
            if(start!=-1) {
                count++;
            }
        }while(start!=-1);
        return count;
    }


    /**
     * Character.isLetter is true for CJK ideographs as well as Latin letters, so Chinese text is
     * counted here too.
     */
    public int countLettersAndDigits(String str) {
        char[] chars = str.toCharArray();
        int count = 0;
        for (char aChar : chars) {
            if (Character.isLetter(aChar)||Character.isDigit(aChar)){
                count++;
            }
        }
        return count;
    }


    private int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        StaticLayout staticLayout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        //返回第一行共有多少个文字
        return staticLayout.getLineEnd(0);
    }

    public int getMaxCharactersPerLine2(TextView textView) {
        Paint paint = textView.getPaint();
        String text = textView.getText().toString();
        float textWidth = textView.getWidth(); // 获取 TextView 的宽度

        if (textWidth > 0) {
            // This divides the view width by the average character width of the current text, and
            // returns at least 1 when the width is positive.
            int numCharacters = (int) (textWidth * text.length() / paint.measureText(text));
            return numCharacters>0?numCharacters:1;
        } else {
            return 0;
        }
    }

    /**
     * Treats every character as one CJK glyph wide and reserves one space's width. Example: width
     * 300, glyph 15, space 5 gives 295 / 15 = 19.67, truncated to 19.
     */
    public  int getMaxCharactersPerLine(TextView textView) {
        //获得画笔对象
        Paint paint = textView.getPaint();
        //获得TextView宽度
        int width = textView.getWidth();
        // An unmeasured view (width 0) returns 0 instead of a negative count.
        if (width == 0) {
            return 0;
        }
        //字体宽度
        float fontWidth = paint.measureText("汉");
        //获得空格宽度
        float speceWidth = paint.measureText(" ");
        return (int) ((width - speceWidth) / fontWidth);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
