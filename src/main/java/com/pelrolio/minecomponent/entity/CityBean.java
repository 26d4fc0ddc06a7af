package com.pelrolio.minecomponent.entity;

import java.util.List;
import java.util.Objects;

/**
 * One area of the province / city / county tree. Two beans with the same id are equal, so a bean
 * built from an id alone finds its tab.
 */
public class CityBean {
    /**
     * The "请选择" placeholder tab, id "-1".
     */
    public static final CityBean root = new CityBean("-1", "请选择");

    private String id;
    private String name;
    private List<CityBean> items;

    public CityBean() {
    }

    public CityBean(String id) {
        this.id = id;
    }

    private CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getItems() {
        return items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List<CityBean> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CityBean && Objects.equals(id, ((CityBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
