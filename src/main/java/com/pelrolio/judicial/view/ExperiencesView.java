package com.pelrolio.judicial.view;

import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.app.view.BaseView;

import java.util.List;

/**
 * Delivers ExperienceEntity lists on two separate paths, refresh and load-more, so the
 * implementing view can tell a fresh list from an added page.
 */
public interface ExperiencesView extends BaseView {
    void getRefreshExperiences(List<ExperienceEntity> object);

    void getLoadMoreExperiences(List<ExperienceEntity> object);
}
