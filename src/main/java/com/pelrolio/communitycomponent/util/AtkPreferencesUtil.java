/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrolio.communitycomponent.util;

public class AtkPreferencesUtil {
}
