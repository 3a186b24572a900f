/*
 * Holds a profile in public fields; gold_coin is an int count.
 */
package com.alvodex.readera.bean;

public class PersonInfo {
    public boolean ok;
    public String user_id;
    public String nick_name;
    public String user_head;
    public String sex;
    public String signature;
    public int gold_coin;
}
