/*
 * One callback that receives the URL of a relation chart image to load.
 */
package com.pelrolio.communitycomponent.view;

public interface SubjectiveRelationChartView {
    void loadRelationChartImg(String imgUrl);
}
