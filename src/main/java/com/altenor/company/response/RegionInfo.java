/*
 * Region record filled through setters. As a picker item it yields its name, which is null until
 * setName runs.
 */
package com.altenor.company.response;

import com.dalvetix.pickerview.view.IPickerViewData;

/**
 * One province or city for the city pickers; the picker shows its name.
 */
public class RegionInfo implements IPickerViewData {

    private int id;
    private int parent;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
