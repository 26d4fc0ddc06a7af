/*
 * Calls PhoneRegular.isMobileExact as a plain JVM test, always with null as the second argument,
 * and checks which strings pass.
 */
package com.pelrolio.app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The mobile number check of the log-in, binding and address forms.
 */
public class PhoneRegularTest {

    @Test
    public void acceptsElevenDigitMainlandMobiles() {
        assertTrue(PhoneRegular.isMobileExact("13812345678", null));
        // A 19x prefix is accepted as well as 13x.
        assertTrue(PhoneRegular.isMobileExact("19912345678", null));
    }

    @Test
    public void rejectsOtherNumbers() {
        // Eleven digits with a 12x prefix still fail, so the check looks past length alone.
        assertFalse(PhoneRegular.isMobileExact("12812345678", null));
        assertFalse(PhoneRegular.isMobileExact("1381234567", null));
        assertFalse(PhoneRegular.isMobileExact("138123456789", null));
        // Spaces are not stripped. Empty and null inputs give false rather than throwing.
        assertFalse(PhoneRegular.isMobileExact("138 1234 5678", null));
        assertFalse(PhoneRegular.isMobileExact("", null));
        assertFalse(PhoneRegular.isMobileExact(null, null));
    }
}
