/*
 * Carries three fixed reward tiers, each a ChapterBean, alongside a status code; the tiers are
 * separate fields, not a list.
 */
package com.alvodex.readera.bean;

import java.util.List;

/**
 * Reward tiers: each costs curr coins and covers the chapter ids in ch_id.
 */
public class RewardBean {

    private int code;
    private ChapterBean chapter1to5;
    private ChapterBean chapter1to10;
    private ChapterBean chapter1to15;

    public int getCode() { return code; }

    public ChapterBean getChapter1to5() { return chapter1to5; }

    public ChapterBean getChapter1to10() { return chapter1to10; }

    public ChapterBean getChapter1to15() { return chapter1to15; }

    public static class ChapterBean {
        private int curr;
        /**
         * Chapter ids arrive as strings, not numbers.
         */
        private List<String> ch_id;

        public int getCurr() { return curr; }

        public List<String> getCh_id() { return ch_id; }
    }
}
