/*
 * Carries the result of a catch: a status code, a message, the type, and one bean for each kind of
 * catch.
 */
package com.alvodex.readera.bean;

/**
 * A catch: type 1 brings normal_bottle, type 20 treasure_box.
 */
public class GetBottlesInfo {

    private int code;
    private int type;
    private String msg;
    private NormalBottleBean normal_bottle;
    /**
     * Nothing here ties type to which bean is filled, so callers read the bean that matches
     * getType.
     */
    private TreasureBoxBean treasure_box;

    public int getCode() { return code; }

    public int getType() { return type; }

    public String getMsg() { return msg; }

    public NormalBottleBean getNormal_bottle() { return normal_bottle; }

    public TreasureBoxBean getTreasure_box() { return treasure_box; }

    /**
     * Every field has a setter, so a bottle can also be built or edited locally, unlike the
     * read-only outer reply.
     */
    public static class NormalBottleBean {
        private String uid;
        private String nick_name;
        private String content;
        private String user_head;

        public String getUid() { return uid; }

        public String getNick_name() { return nick_name; }

        public String getContent() { return content; }

        public String getUser_head() { return user_head; }

        public void setUid(String uid) { this.uid = uid; }

        public void setNick_name(String nick_name) { this.nick_name = nick_name; }

        public void setContent(String content) { this.content = content; }

        public void setUser_head(String user_head) { this.user_head = user_head; }
    }

    /**
     * A box carries only its instructions text.
     */
    public static class TreasureBoxBean {
        private String instructions;

        public String getInstructions() { return instructions; }
    }
}
