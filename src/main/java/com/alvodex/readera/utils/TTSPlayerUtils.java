package com.alvodex.readera.utils;

/**
 * Declares the TTSPlayerUtils class, which has no members.
 */
public class TTSPlayerUtils {
}
