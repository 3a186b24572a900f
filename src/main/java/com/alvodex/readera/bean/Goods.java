package com.alvodex.readera.bean;

import java.util.List;

/**
 * Coin packs; the numbers come as text (price in yuan). good_id is the plan an order is made for.
 */
public class Goods {
    private int code;
    private List<GoodsBean> goods;

    public int getCode() { return code; }

    public List<GoodsBean> getGoods() { return goods; }

    public static class GoodsBean {
        private String good_id;
        private String price;
        private String good_pay_num;
        private String good_present_num;

        public String getGood_id() { return good_id; }

        public String getPrice() { return price; }

        public String getGood_pay_num() { return good_pay_num; }

        public String getGood_present_num() { return good_present_num; }
    }
}
