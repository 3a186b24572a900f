package com.alvodex.readera.bean;

import java.util.List;

/**
 * VIP plans; good_id is the plan an order is made for, price in yuan as text.
 */
public class VIPGoods {
    private int code;
    private List<GoodsBean> goods;

    public int getCode() { return code; }

    public List<GoodsBean> getGoods() { return goods; }

    public static class GoodsBean {
        private String good_id;
        private String good_name;
        private String price;
        private String good_present_num;

        public String getGood_id() { return good_id; }

        public String getGood_name() { return good_name; }

        public String getPrice() { return price; }

        public String getGood_present_num() { return good_present_num; }
    }
}
