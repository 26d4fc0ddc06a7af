/*
 * Holds one status string, exposed through a getter with no setter.
 */
package com.pelrolio.communitycomponent.entity;

public class MeansStatusEntity {
    private String status;

    public String getStatus() {
        return status;
    }
}
