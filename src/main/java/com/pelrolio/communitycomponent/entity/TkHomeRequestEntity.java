/*
 * Holds only an app type, set once by the constructor; the class offers no getter or setter.
 */
package com.pelrolio.communitycomponent.entity;

public class TkHomeRequestEntity {

    /**
     * appType : TK
     */

    private String appType;

    public TkHomeRequestEntity(String appType) {
        this.appType = appType;
    }

}
