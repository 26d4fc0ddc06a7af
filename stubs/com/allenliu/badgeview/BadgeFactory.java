// Stand-in for BadgeView (com.allenliu.badgeview), which the registry does not serve. Written from
// this tree's callers: makes a BadgeView.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {
    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
