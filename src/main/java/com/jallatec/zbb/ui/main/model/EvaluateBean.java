/*
 * Mutable label holder with only a default constructor: text starts null, textId 0 and checked
 * false until set, and nothing here keeps textId and text consistent.
 */
package com.jallatec.zbb.ui.main.model;

/**
 * One selectable label (text and id) and whether it is checked.
 */
public class EvaluateBean {

    private String text;
    private int textId;
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
