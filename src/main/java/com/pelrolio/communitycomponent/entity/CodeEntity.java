/*
 * Declares a fieldless class whose two constructors store nothing, even when given two strings.
 */
package com.pelrolio.communitycomponent.entity;

public class CodeEntity {

    public CodeEntity(String arg0, String arg1) {
    }

    public CodeEntity() {
    }
}
