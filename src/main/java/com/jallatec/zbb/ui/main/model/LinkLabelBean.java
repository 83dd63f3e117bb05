package com.jallatec.zbb.ui.main.model;

import java.io.Serializable;

/**
 * A label chip: its text, an optional id and whether it is selected. Serializable because label
 * lists travel in a Bundle.
 */
public class LinkLabelBean implements Serializable {

    private int id;
    private boolean select;
    private String str;

    public LinkLabelBean(boolean select, String str) {
        this.select = select;
        this.str = str;
    }

    public LinkLabelBean(int id, boolean select, String str) {
        this.id = id;
        this.select = select;
        this.str = str;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStr() {
        return str;
    }
}
