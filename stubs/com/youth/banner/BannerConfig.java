// Stand-in for Banner 1.4 (com.youth.banner), whose 1.x line the registry does not serve. Written
// from this tree's callers: indicator styles and positions for Banner.
package com.youth.banner;

public class BannerConfig {
    /** Banner styles: no indicator, or a row of dots. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Where the row of dots sits along the bottom edge. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
