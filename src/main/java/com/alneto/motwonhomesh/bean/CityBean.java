package com.alneto.motwonhomesh.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The service-area tree: a root DataBean whose children are provinces, each with its cities.
 */
public class CityBean {

    /**
     * The root of the area tree; its children are the provinces.
     */
    public static class DataBean {
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * A province, shown in the picker by its name, with its cities.
         */
        public static class ChildrenBeanX implements IPickerViewData {
            private String name;
            private List<ChildrenBean> children;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * A city with the id the server takes and its name.
             */
            public static class ChildrenBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
