/*
 * A class with an id, a name and isSparta, plus an ordered list of stages, each holding a list of
 * laws. Stages and laws both implement the sliding tab layout's item interface, so either level
 * can fill a tab strip. Each returns its name as the tab text.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.library.widgets.FreedomSlidingTabLayout;

import java.util.List;

public class MyHwClassEntity {
    private String id;
    private String name;
    private String isSparta;
    private List<StageListDTO> stageList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsSparta() {
        return isSparta;
    }

    public List<StageListDTO> getStageList() {
        return stageList;
    }

    public static class StageListDTO implements FreedomSlidingTabLayout.ItemBean {
        private String id;
        private String name;
        private List<LawListDTO> lawList;

        /**
         * Builds a stage with no laws; lawList stays null until setLawList is called.
         */
        public StageListDTO(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<LawListDTO> getLawList() {
            return lawList;
        }

        /**
         * Stores the list reference as-is, without copying.
         */
        public void setLawList(List<LawListDTO> lawList) {
            this.lawList = lawList;
        }

        /**
         * Returns name, the same value as getName.
         */
        @Override
        public String getItemName() {
            return name;
        }
        
        /**
         * Leaf level holding only an id and a name, with the same name-as-tab-text rule.
         */
        public static class LawListDTO implements FreedomSlidingTabLayout.ItemBean {
            private String id;
            private String name;

            public LawListDTO(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getItemName() {
                return name;
            }
        }
    }
}
