/*
 * Carries one id string, set only through the constructor and with no getter.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequest360VolumeEntity {
    private String id;

    public MineRequest360VolumeEntity(String id) {
        this.id = id;
    }
}
