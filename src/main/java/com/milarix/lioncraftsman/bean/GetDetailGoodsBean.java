/*
 * A read-only row: the constructor fills all six fields and the getters return them unchanged,
 * with price and count kept as the strings given.
 */
package com.milarix.lioncraftsman.bean;

/**
 * One goods row of an order cost item, built in code from GetOrderDetailResponse.ListBean.
 */
public class GetDetailGoodsBean {
    /**
     * id is stored but has no getter, so nothing outside this class can read it back.
     */
    private String id;
    private String cover;
    private String spec;
    private String goods_name;
    private String price;
    private String count;

    /**
     * The order here is id, cover, spec, goods_name, price, count, which differs from the field
     * order of GetOrderDetailResponse.ListBean; all six are Strings, so a swapped argument still
     * compiles.
     */
    public GetDetailGoodsBean(String id, String cover, String spec, String goods_name, String price, String count) {
        this.id = id;
        this.cover = cover;
        this.spec = spec;
        this.goods_name = goods_name;
        this.price = price;
        this.count = count;
    }

    public String getCover() {
        return cover;
    }

    public String getSpec() {
        return spec;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
