/*
 * Immutable record of one finished download. DownFileStore builds it from a table row and takes it
 * back for insert. All seven values are set once in the constructor and only read afterwards.
 */
package com.pelrolio.downloadcomponent.down;

/**
 * A finished download as DownFileStore keeps it: the file is saveDirPath + fileName + "." +
 * typeStatus (typeStatus is "mp3" or "mp4").
 */
public class DownloadDBEntity {
    /**
     * Together with typeStatus this forms the table's primary key, so one id can have both an mp3
     * row and an mp4 row.
     */
    private final String downloadId;
    private final String fileName;
    private final String artist;
    private final String url;
    private final String saveDirPath;
    /**
     * DownFileStore groups and filters finished downloads by this value.
     */
    private final String phasesName;
    private final String typeStatus;

    public DownloadDBEntity(String downloadId, String fileName, String artist, String url,
                            String saveDirPath, String phasesName, String typeStatus) {
        this.downloadId = downloadId;
        this.fileName = fileName;
        this.artist = artist;
        this.url = url;
        this.saveDirPath = saveDirPath;
        this.phasesName = phasesName;
        this.typeStatus = typeStatus;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public String getPhasesName() {
        return phasesName;
    }

    public String getTypeStatus() {
        return typeStatus;
    }
}
