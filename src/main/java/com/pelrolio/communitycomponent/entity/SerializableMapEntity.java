/*
 * Holds one map from string keys to QuestionMutabilityInfoEntity values inside a class that
 * implements Serializable; the getter and setter pass the same map reference through, with no copy
 * or null check.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;
import java.util.Map;

public class SerializableMapEntity implements Serializable {
    private Map<String, QuestionMutabilityInfoEntity> questionsSolutionAndMutabilityEntity;

    public Map<String, QuestionMutabilityInfoEntity> getQuestionsSolutionAndMutabilityEntity() {
        return questionsSolutionAndMutabilityEntity;
    }

    public void setQuestionsSolutionAndMutabilityEntity(Map<String, QuestionMutabilityInfoEntity> questionsSolutionAndMutabilityEntity) {
        this.questionsSolutionAndMutabilityEntity = questionsSolutionAndMutabilityEntity;
    }
}
