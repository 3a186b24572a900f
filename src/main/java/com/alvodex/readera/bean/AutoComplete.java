/*
 * Carries a list of keyword strings in one public field.
 */
package com.alvodex.readera.bean;

import java.util.List;

public class AutoComplete {
    public List<String> keywords;
}
