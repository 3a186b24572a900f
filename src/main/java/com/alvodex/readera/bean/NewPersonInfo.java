package com.alvodex.readera.bean;

import java.util.List;

/**
 * Profile; each body entry is one EditPersonBean as JSON text.
 */
public class NewPersonInfo {

    private boolean ok;
    private String user_id;
    private List<String> body;

    public boolean isOk() { return ok; }

    public String getUser_id() { return user_id; }

    public List<String> getBody() { return body; }
}
