package com.alvodex.readera;

/**
 * Explains the content of AndroidManifest.xml.
 */
public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_STATE = "filedownloader.permission.RECEIVE_STATE";
    }
}
