/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.alvodex.readera.bean.support;

public class RefreshCollectionIconEvent {
}
