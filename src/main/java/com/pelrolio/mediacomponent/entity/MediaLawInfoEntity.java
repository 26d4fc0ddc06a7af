/*
 * Read-only holder for a phase name and a list of law items; nothing here initialises either, so
 * both stay null until filled.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * A phase with its laws (fabie).
 */
public class MediaLawInfoEntity {
    private String phaseName;
    private List<MediaLawItemEntity> fabie;

    public String getPhaseName() {
        return phaseName;
    }

    public List<MediaLawItemEntity> getFabie() {
        return fabie;
    }
}
