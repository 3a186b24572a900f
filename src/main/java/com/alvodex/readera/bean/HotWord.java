/*
 * Carries a list of hot-word strings in one public field.
 */
package com.alvodex.readera.bean;

import java.util.List;

public class HotWord {
    public List<String> hotWords;
}
