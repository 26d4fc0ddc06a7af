/*
 * Immutable pair of an int position and a booking id string, set in the constructor and never
 * changed.
 */
package com.pelrolio.judicial.entity;

public class OneForOneGetServiceEntity {
    private int position;
    private String bookingId;

    public OneForOneGetServiceEntity(int position, String bookingId) {
        this.position = position;
        this.bookingId = bookingId;
    }

    public int getPosition() {
        return position;
    }

    public String getBookingId() {
        return bookingId;
    }
}
