/*
 * Read-only holder of a single notes string, returned as stored.
 */
package com.pelrolio.mediacomponent.entity;

public class MediaNoteEntity {
    private String notes;

    public String getNotes() {
        return notes;
    }
}
