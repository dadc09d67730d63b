package com.alneto.motwonhomesh.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province from the asset province.json, shown in the picker by its name, with its cities.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * Named "city" as in province.json; read through getCityList.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city with the names of its districts.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
