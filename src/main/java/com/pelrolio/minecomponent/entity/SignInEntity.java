/*
 * Exposes one string, continuityCount, as text; callers must parse it to use it as a number.
 */
package com.pelrolio.minecomponent.entity;

public class SignInEntity {
    private String continuityCount;

    public String getContinuityCount() {
        return continuityCount;
    }
}
