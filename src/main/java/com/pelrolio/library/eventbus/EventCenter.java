package com.pelrolio.library.eventbus;

/**
 * An event posted on the EventBus: a numeric code that says what happened, and its data.
 * Base activities and fragments that bind the bus hand each one to onEventComming.
 */
public class EventCenter<T> {

    private final int eventCode;

    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
