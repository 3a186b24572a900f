/*
 * Has no fields; an instance carries only its type.
 */
package com.alvodex.readera.bean.support;

public class UserSexChooseFinishedEvent {
}
