/*
 * Checks helper rules with fixed inputs and expected outputs: splitting a tip out of a question
 * stem, percentage rates, and the two formats for answer time.
 */
package com.pelrolio.communitycomponent.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the question screens apply without a server: tips inside a question stem, the accuracy
 * rate of a report, and how answer time is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankRulesTest {

    @Test
    public void stemTipSplitsIntoTitleAndContent() {
        // A tip needs a #title# prefix followed by non-empty content. A stem with no marker, with
        // nothing after the second marker, or with no closing marker gives null.
        assertArrayEquals(new String[]{"提示", "民法总则"}, TipsUtils.getTipsText("#提示#民法总则"));
        assertNull(TipsUtils.getTipsText("民法总则"));
        assertNull(TipsUtils.getTipsText("#提示#"));
        assertNull(TipsUtils.getTipsText("#没有结尾"));
    }

    @Test
    public void accuracyRateRoundsHalfUpAndNeverDividesByZero() {
        // 1/3 is 33.3 and 2/3 is 66.7, so getRate rounds to the nearest value (33, 67) while
        // getPercentage truncates 2/3 to 66. A zero total gives 0 instead of throwing.
        assertEquals(33, MathUtils.getRate(1, 3));
        assertEquals(67, MathUtils.getRate(2, 3));
        assertEquals(0, MathUtils.getRate(5, 0));
        assertEquals(33.33, MathUtils.getRate(1, 3, 2), 0.0001);
        assertEquals(66, MathUtils.getPercentage(2, 3));
    }

    @Test
    public void answerTimeIsShownInHoursMinutesSeconds() {
        // 3725 s is 1 h (3600) + 2 min (120) + 5 s. getTime writes each unit unpadded, while
        // getTimeNum pads each to two digits, so 125 s reads 00:02:05.
        assertEquals("1时2分5秒", TimeUtil.getTime(3725));
        assertEquals("0时2分0秒", TimeUtil.getTime(120));
        assertEquals("00:02:05", TimeUtil.getTimeNum(125));
        assertEquals("01:00:00", TimeUtil.getTimeNum(3600));
    }
}
