package com.alvodex.readera.bean.support;

/**
 * A menu row: title, icon drawable and whether its red dot shows.
 */
public class FindBean {

    private String title;
    private int iconRes;
    private boolean redDotShow;

    public FindBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() { return title; }

    public int getIconRes() { return iconRes; }

    public boolean isRedDotShow() { return redDotShow; }

    public void setRedDotShow(boolean redDotShow) { this.redDotShow = redDotShow; }
}
