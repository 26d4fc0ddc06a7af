/*
 * Pairs an id with a status string, both set in the constructor and with no accessors.
 */
package com.pelrolio.app.entity.user_recommend;

public class PostUserEventEntity {

    private String id;
    private String status;

    public PostUserEventEntity(String id, String status){
        this.id = id;
        this.status = status;
    }
}
