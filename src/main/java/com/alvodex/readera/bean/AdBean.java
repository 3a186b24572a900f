package com.alvodex.readera.bean;

import java.util.List;

/**
 * Banner ads; ok is the text "true" when ad holds entries.
 */
public class AdBean {

    private int code;
    private String ok;
    private List<AdItem> ad;

    public int getCode() { return code; }

    public String getOk() { return ok; }

    public List<AdItem> getAd() { return ad; }

    /**
     * ad_type "1" opens ad_link as a url, "2" takes it as a book id, "3" goes to the find tab.
     */
    public static class AdItem {
        private String ad_img;
        private String ad_title;
        private String ad_type;
        private String ad_link;

        public String getAd_img() { return ad_img; }

        public String getAd_title() { return ad_title; }

        public String getAd_type() { return ad_type; }

        public String getAd_link() { return ad_link; }
    }
}
