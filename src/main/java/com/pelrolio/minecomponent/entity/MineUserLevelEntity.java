/*
 * Read-only pair of ints, gold and level, both 0 unless filled elsewhere.
 */
package com.pelrolio.minecomponent.entity;

public class MineUserLevelEntity {
    private int gold;
    private int level;

    public int getGold() {
        return gold;
    }

    public int getLevel() {
        return level;
    }
}
