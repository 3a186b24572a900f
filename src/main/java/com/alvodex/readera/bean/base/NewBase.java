package com.alvodex.readera.bean.base;

/**
 * Reply with a status code (-1 error, 0 success, 1 empty; callers branch on it) and a message.
 */
public class NewBase {

    private int code;
    private String msg;
    /** A new original book's id, in the answer to its upload. */
    private String book_id;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public String getBookId() { return book_id; }
}
