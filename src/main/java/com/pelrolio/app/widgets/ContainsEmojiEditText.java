/*
 * Installs an InputFilter that drops surrogate characters, the 0x2600 to 0x27BF symbol blocks,
 * 0xFE0F and the zero-width joiner 0x200D from typed or pasted text. The filter builds a new
 * string only once it meets the first such character; until then it returns null, which keeps the
 * input unchanged.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that takes no emoji: typed or pasted emoji characters are dropped.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set before, including a maxLength from the layout XML.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiPart(c)) {
                        if (kept == null) {
                            // At the first dropped character, everything before it is copied: for
                            // a, b, an emoji, c, this keeps "ab" and later appends "c", giving
                            // "abc".
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // Null keeps the source as is; an empty builder, when all was dropped, inserts
                // nothing.
                return kept;
            }
        }});
    }

    /**
     * Surrogates (emoji beyond the basic plane) and the symbol blocks emoji live in.
     */
    private static boolean isEmojiPart(char c) {
        // Every surrogate is rejected, so each character beyond the basic plane goes, not only
        // emoji.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || c == 0xFE0F || c == 0x200D;
    }
}
