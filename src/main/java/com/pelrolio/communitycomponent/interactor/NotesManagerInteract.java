package com.pelrolio.communitycomponent.interactor;

/**
 * What a question or law page offers its activity's note bar: save the note, read it, show a new
 * one, and fetch it from the server.
 */
public interface NotesManagerInteract {

    void saveNotes(String path);

    String getNotes();

    void refreshNotes(String content);

    void requestNotes();
}
