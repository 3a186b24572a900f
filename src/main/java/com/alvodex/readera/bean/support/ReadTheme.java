/*
 * Mutable holder for one int theme value, default 0.
 */
package com.alvodex.readera.bean.support;

/**
 * 阅读主题
 */
public class ReadTheme {
    public int theme;
}
