/*
 * Declares one permission lookup for a course, keyed by a request tag.
 */
package com.pelrolio.judicial.interactor;

public interface MsCourseDetailInteractor {
    void loadPermissions(String requestTag, String courseId);
}
