/*
 * Models a three-level tree: each top entry has an id, a name and ChildrenEntityX children, and
 * each of those has its own ChildrenEntity children with name and id. Every level has getters
 * only, and a children getter returns null when the field was never filled, so walking the tree
 * needs a null check at each level.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class ThreeClassListEntity {
    private String id;
    private String name;
    private ArrayList<ChildrenEntityX> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ChildrenEntityX> getChildren() {
        return children;
    }

    public static class ChildrenEntityX {
        private String name;
        private String id;
        /**
         * ChildrenEntity, declared just below, has no children field, so it is the third and last
         * level.
         */
        private ArrayList<ChildrenEntityX.ChildrenEntity> children;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public ArrayList<ChildrenEntityX.ChildrenEntity> getChildren() {
            return children;
        }

        public static class ChildrenEntity {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
