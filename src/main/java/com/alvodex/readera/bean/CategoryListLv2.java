package com.alvodex.readera.bean;

import java.util.List;

/**
 * Each category (major) of a sex with the labels (mins) its books carry.
 */
public class CategoryListLv2 {
    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean {
        public String major;
        public List<String> mins;
    }
}
