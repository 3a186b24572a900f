/*
 * Serializable base class with one public flag, ok, which Login and Following inherit.
 */
package com.alvodex.readera.bean.base;

import java.io.Serializable;

public class Base implements Serializable{

   public boolean ok;
}
