package com.pelrolio.minecomponent.viewmodel;

/**
 * A LiveData value tagged with the request type that produced it.
 */
public class LiveDataResultBean {
    private String type;
    private Object data;

    public LiveDataResultBean(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
