// Stand-in for DDComponent's componentlib BaseCompRouter (not served by any registry): the base of
// the checked-in route tables com.luojilab.gen.router.<Host>UiRouter. A table maps each path of its
// host to an activity (routeMapper) and, for some activities, names their extras with a type code
// (paramsMapper: 8 String, 9 Parcelable, ...).
package com.luojilab.component.componentlib.router.ui;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCompRouter {

    protected Map<String, Class> routeMapper = new HashMap<>();

    protected Map<Class, Map<String, Integer>> paramsMapper = new HashMap<>();

    private boolean hasInitMap;

    public abstract String getHost();

    protected void initMap() {
        hasInitMap = true;
    }

    /** The activity registered for a path such as "/order", or null. */
    public Class<?> findActivity(String path) {
        if (!hasInitMap) {
            initMap();
        }
        return routeMapper.get(path);
    }
}
