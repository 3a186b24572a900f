/*
 * Plain field holder for one phone video's metadata, with no behaviour.
 */
package com.alvodex.readera.HXUtils.util;

/**
 * Description:保存手机视频的实体类
 */

public class VideoEntity {
    public String title;
    public int ID;
    public String filePath;
    public int duration;
    public int size;
}
