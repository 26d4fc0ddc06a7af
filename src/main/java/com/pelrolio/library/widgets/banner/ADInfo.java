package com.pelrolio.library.widgets.banner;

/**
 * One banner: its id, image, the link it opens and the kind of that link.
 */
public class ADInfo {

    private String id;
    private String url;
    private String content;
    private String type;

    public ADInfo(String id, String url, String content, String type) {
        this.id = id;
        this.url = url;
        this.content = content;
        this.type = type;
    }

    /** The image. */
    public String getUrl() {
        return url;
    }

    /** The link opened on a tap. */
    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
