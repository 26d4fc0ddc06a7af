/*
 * Pins down small rules of the library module's helpers. It checks which result codes count as
 * success or as "not logged in", and that blank text counts as empty. It also checks how play
 * times and prices are formatted, and how SharePreferencesUtil keeps each value's type. A read
 * falls back to the given default when a key is unset, was stored as another type, or was cleared
 * with null.
 */
package com.pelrolio.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void resultCodesOfBothApisAreRead() {
        assertTrue(CommonUtils.isSuccess("1"));      // main API
        assertTrue(CommonUtils.isSuccess("200"));    // question bank API
        assertFalse(CommonUtils.isSuccess("401"));
        assertFalse(CommonUtils.isSuccess("0"));
        // A null code is refused like any unknown code rather than throwing.
        assertFalse(CommonUtils.isSuccess(null));
        assertTrue(CommonUtils.isNotLogin("401"));
        assertFalse(CommonUtils.isNotLogin("200"));
    }

    @Test
    public void blankTextCountsAsEmpty() {
        assertTrue(CommonUtils.isEmpty(null));
        assertTrue(CommonUtils.isEmpty("  "));
        assertFalse(CommonUtils.isEmpty("0"));
    }

    @Test
    public void playTimeAndPriceFormats() {
        // 450 000 ms is 7 min 30 s, shown zero-padded as 07:30 with no hour field. 3 723 000 ms is
        // 1 h 2 min 3 s, where the hour appears and is not padded.
        assertEquals("07:30", CommonUtils.getTimeFormat(450_000));
        assertEquals("1:02:03", CommonUtils.getTimeFormat(3_723_000));
        // Prices always get two decimals: 100 becomes 100.00, and 9.999 rounds up to 10.00 rather
        // than being cut to 9.99.
        assertEquals("100.00", DensityUtils.orderPrice(105f - 5f));
        assertEquals("10.00", DensityUtils.orderPrice(9.999));
    }

    @Test
    public void preferencesKeepTheirTypeAndFallBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Each put stores its value under the type of its argument (String, int, boolean, long
        // here), and each is read back below with a default of that same type.
        SharePreferencesUtil.putPreferences("theme_style", "2", context);
        SharePreferencesUtil.putPreferences("out_time", 30, context);
        SharePreferencesUtil.putPreferences("continuity_play", false, context);
        SharePreferencesUtil.putPreferences("last", 5L, context);

        String theme = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        assertEquals("2", theme);
        assertEquals(30, SharePreferencesUtil.getPreferences("out_time", 0, context).intValue());
        assertFalse(SharePreferencesUtil.getPreferences("continuity_play", true, context));
        assertEquals(5L, (long) SharePreferencesUtil.getPreferences("last", 0L, context));
        // unset key, and a key read with a default of another type
        assertEquals("1", SharePreferencesUtil.getPreferences("missing", "1", context));
        // theme_style holds the String "2". Read with an int default, the call returns the default
        // 0 instead of the stored value or an error.
        assertEquals(0, SharePreferencesUtil.getPreferences("theme_style", 0, context).intValue());

        // Storing null under a key makes the next read fall back to the caller's default.
        SharePreferencesUtil.putPreferences("theme_style", null, context);
        assertEquals("1", SharePreferencesUtil.getPreferences("theme_style", "1", context));
    }
}
