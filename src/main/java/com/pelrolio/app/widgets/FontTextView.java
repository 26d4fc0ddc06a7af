/*
 * TextView whose typeface comes from a font file in the app assets, picked by an integer code. The
 * three-argument constructor reads the fontType attribute, defaulting to BOLD, and passes it to
 * setTextType. The two-argument constructor delegates to it, while the one-argument constructor
 * applies no font.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrolio.app.R;

public class FontTextView extends AppCompatTextView {
    /**
     * No case in setTextType matches it, so passing it restores the default typeface.
     */
    public static final int NULL_ = -1;
    public static final int BOLD = 1;
    public static final int BOLD_ITALIC = 2;
    public static final int BLACK = 3;
    public static final int BLACK_ITALIC = 4;
    public static final int THIN = 5;
    public static final int LIGHT = 6;
    public static final int MEDIUM = 7;
    public static final int TIHEI = 8;
    public static final int MEDIUM_BOLD = 9;
    public static final int SHOUXIE = 10;

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
        // An unset fontType falls back to BOLD, so XML views without the attribute use Roboto
        // Bold.
        int fontType = array.getInt(R.styleable.FontTextView_fontType, BOLD);
        array.recycle();
        setTextType(fontType);
    }

    /**
     * Maps the code to an asset file name; for example, MEDIUM (7) gives Roboto-Medium.ttf. A code
     * with no case, such as NULL_ or 0, leaves the name null, and setTypeface(null) then resets
     * the view to the default typeface. Each call loads the file from assets again.
     */
    public void setTextType(int fontType) {
        String type = null;
        switch (fontType) {
            case BOLD:
                type = "Roboto Bold.ttf";
                break;
            case BOLD_ITALIC:
                type = "Roboto-BoldItalic.ttf";
                break;
            case BLACK:
                type = "Roboto-Black.ttf";
                break;
            case BLACK_ITALIC:
                type = "Roboto-BlackItalic.ttf";
                break;
            case THIN:
                type = "Roboto Thin.ttf";
                break;
            case LIGHT:
                type = "Roboto-Light.ttf";
                break;
            case MEDIUM:
                type = "Roboto-Medium.ttf";
                break;
            case TIHEI:
                type ="YouSheBiaoTiHei-2.ttf";
                break;
            case MEDIUM_BOLD:
                type = "Alibaba-PuHuiTi-Medium.ttf";
                break;
            case SHOUXIE:
                type = "Muyao-Softbrush.ttf";
                break;
        }
        Typeface typeface = null;
        if(!TextUtils.isEmpty(type)){
            typeface = Typeface.createFromAsset(getContext().getAssets(), type);
        }
        setTypeface(typeface);
        invalidate();
    }
}
