/*
 * Lists rank entries by sex, each entry with an _id and a title.
 */
package com.alvodex.readera.bean;

import java.util.List;

public class RankingList {

    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean {
        public String _id;
        public String title;
    }
}
