package com.alvodex.readera.bean;

import com.google.gson.Gson;

/**
 * One profile row; editable is the text "true" or "false".
 */
public class EditPersonBean {

    private String type;
    private String title;
    private String value;
    private String editable;

    public EditPersonBean(String type, String title, String value, String editable) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.editable = editable;
    }

    /**
     * Parses one profile body entry, a JSON object text {"type","title","value","editable"}.
     */
    public static EditPersonBean getEditPerson(String raw) {
        return new Gson().fromJson(raw, EditPersonBean.class);
    }

    public String getType() { return type; }

    public String getTitle() { return title; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public String getEditable() { return editable; }
}
