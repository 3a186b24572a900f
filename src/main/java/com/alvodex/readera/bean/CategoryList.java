package com.alvodex.readera.bean;

import java.util.List;

public class CategoryList {

    public List<MaleBean> male;
    public List<MaleBean> female;
    public List<MaleBean> press;
    public List<MaleBean> original;

    /**
     * isChecked is the local selection flag of the category chips.
     */
    public static class MaleBean {
        public String name;
        public boolean isChecked;

        public MaleBean(String name) {
            this.name = name;
        }
    }
}
