/*
 * Names the two HTTP request methods, GET and POST, as enum constants.
 */
package com.alvodex.readera.utils;

public enum HttpMethod {
    GET,
    POST
}
