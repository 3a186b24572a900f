/*
 * Serializable bookmark: chapter, start and end offsets, title, and desc, which defaults to empty.
 */
package com.alvodex.readera.bean.support;

import java.io.Serializable;

public class BookMark implements Serializable{
    public String title;
    public String desc = "";
    public int chapter;
    public int startPos;
    public int endPos;
}
