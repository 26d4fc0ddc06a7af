/*
 * Holds a read-only menu entry: a name, a show flag kept as a string and a list of second-level
 * permission entries from the app package.
 */
package com.pelrolio.minecomponent.entity;

import com.pelrolio.app.entity.PublicPermissionEntity;
import java.util.ArrayList;

public class MinePermisionEntity {
    private String name;
    /**
     * A string flag, so callers compare its text; it is null when absent.
     */
    private String showFlag;
    private ArrayList<PublicPermissionEntity> twoMenuList;

    public String getName() {
        return name;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public ArrayList<PublicPermissionEntity> getTwoMenuList() {
        return twoMenuList;
    }
}
