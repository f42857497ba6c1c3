/*
 * Holds the region tree as three nested levels, each with an int id, a name and, above the lowest
 * level, a list of children; a reader walks data, then each entry's getChildren, then each city's
 * getChildren.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of Area/getRegionMap: provinces, their cities and districts. */
public class ReginEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int area_id;
        private String region_name;
        /**
         * Stays null unless the parser fills it, so an absent children key gives null rather than
         * an empty list; check before iterating.
         */
        private List<ChildrenBeanX> children;

        public int getArea_id() {
            return area_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private int area_id;
            private String region_name;
            private List<ChildrenBean> children;

            public int getArea_id() {
                return area_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Stores the given list reference without copying, so later changes to that list show
             * through getChildren.
             */
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {
                private int area_id;
                private String region_name;

                public int getArea_id() {
                    return area_id;
                }

                /**
                 * The lowest level has setters, so its entries can be built or edited by hand as
                 * well as parsed.
                 */
                public void setArea_id(int area_id) {
                    this.area_id = area_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }
            }
        }
    }
}
