/*
 * Read-only pair of a law name and its teacher list, each returned as stored, with null left as
 * null.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * A law with its teachers (jiaoshi).
 */
public class MediaLawItemEntity {
    private String name;
    private List<MediaTeacherEntity> jiaoshi;

    public String getName() {
        return name;
    }

    public List<MediaTeacherEntity> getJiaoshi() {
        return jiaoshi;
    }
}
