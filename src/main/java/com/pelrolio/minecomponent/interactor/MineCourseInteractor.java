/*
 * Declares loading the class list filtered by two key-type values.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineCourseInteractor {
    void loadClassList(String keyTypeOne, String keyTypeTwo);
}
