/*
 * Pairs one comment with a list of its replies, both typed as BookCommentBean.BodyBean, plus a
 * status code.
 */
package com.alvodex.readera.bean;

import java.util.List;

/**
 * One comment and a page of its replies.
 */
public class BookCommentDeatilBean {

    private int code;
    private BookCommentBean.BodyBean comment;
    /**
     * Unlike BookCommentBean.body, this list starts null, not empty.
     */
    private List<BookCommentBean.BodyBean> body;

    public int getCode() { return code; }

    public BookCommentBean.BodyBean getComment() { return comment; }

    public List<BookCommentBean.BodyBean> getBody() { return body; }
}
