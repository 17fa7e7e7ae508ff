/*
 * Statistics payload holding two overall amounts, a time series of per-period amounts and a list
 * of nickname and price pairs. ApiServer returns the whole object from census, but only its nested
 * lists from getCensus and loadCensus. The nested types therefore serve both as parts of this
 * object and as standalone list elements.
 */
package com.milarix.lioncraftsman.bean;

import java.util.List;

public class StatisticsResponse {
    /**
     * census_data : [{"time":"","yingshou_price":0,"shishou_price":0}]
     * list : [{"nickname":"","price":0.00}]
     * yingshou_price : 1236.45
     * shishou_price : 1236.45
     */

    private String yingshou_price;
    /**
     * The overall amounts are Strings, so a value such as 1236.45 keeps its decimals as sent.
     */
    private String shishou_price;
    private List<CensusDataBean> census_data;
    private List<ListBean> list;

    public String getYingshou_price() {
        return yingshou_price;
    }

    public void setYingshou_price(String yingshou_price) {
        this.yingshou_price = yingshou_price;
    }

    public String getShishou_price() {
        return shishou_price;
    }

    public void setShishou_price(String shishou_price) {
        this.shishou_price = shishou_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<CensusDataBean> getCensus_data() {
        return census_data;
    }

    public void setCensus_data(List<CensusDataBean> census_data) {
        this.census_data = census_data;
    }

    /**
     * Element of census_data and of the getCensus result: one time label with its two amounts.
     */
    public static class CensusDataBean {
        /**
         * time :
         * yingshou_price : 0
         * shishou_price : 0
         */

        private String time;
        /**
         * These amounts are ints, unlike the String amounts of the outer class, so mixing the two
         * needs a conversion.
         */
        private int yingshou_price;
        private int shishou_price;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getYingshou_price() {
            return yingshou_price;
        }

        public void setYingshou_price(int yingshou_price) {
            this.yingshou_price = yingshou_price;
        }

        public int getShishou_price() {
            return shishou_price;
        }

        public void setShishou_price(int shishou_price) {
            this.shishou_price = shishou_price;
        }
    }

    /**
     * Element of list and of the loadCensus result; price stays a String such as 0.00.
     */
    public static class ListBean {
        /**
         * nickname :
         * price : 0.00
         */

        private String nickname;
        private String price;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
