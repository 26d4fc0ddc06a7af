/*
 * Describes the home's tree of phases, laws and per-law video entries, read only through getters.
 * Objective and subjective phase lists share the PhaseListBean shape.
 * MediaHomeObjectiveExpandableLvAdapter reads the phase name and law list from it.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * Objective (ob) and subjective (sub) phases of the media home.
 */
public class MediaHomeFragmentEntity {
    private List<PhaseListBean> obPhaseList;
    private List<PhaseListBean> subPhaseList;

    public List<PhaseListBean> getObPhaseList() {
        return obPhaseList;
    }

    public List<PhaseListBean> getSubPhaseList() {
        return subPhaseList;
    }

    public static class PhaseListBean {
        private String phaseName;
        /**
         * May be null; the expandable adapter substitutes an empty list before binding its child
         * view.
         */
        private List<LawListBean> lawList;

        public String getPhaseName() {
            return phaseName;
        }

        public List<LawListBean> getLawList() {
            return lawList;
        }

        public static class LawListBean {
            private String name;
            /**
             * Each entry carries an id, a separate classId, a name and an image.
             */
            private List<VideoListBean> teacherList;

            public String getName() {
                return name;
            }

            public List<VideoListBean> getTeacherList() {
                return teacherList;
            }

            public static class VideoListBean {
                private String id;
                private String classId;
                private String name;
                private String videoImage;

                public String getId() {
                    return id;
                }

                public String getClassId() {
                    return classId;
                }

                public String getName() {
                    return name;
                }

                public String getVideoImage() {
                    return videoImage;
                }
            }
        }
    }
}
