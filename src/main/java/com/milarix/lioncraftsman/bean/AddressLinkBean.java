package com.milarix.lioncraftsman.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Region data of the three-column picker, read from assets/china_city.json. The three lists line
 * up by index: two.get(p) holds the city labels of province p, three.get(p).get(c) the area
 * labels of its city c, and one.get(p).getCity().get(c).getArea() the matching codes.
 */
public class AddressLinkBean {
    /**
     * one : [{"name":"北京市","province":"110000","city":[{"city":"110100","area":[{"area":"110101"}]}]}]
     * two : [["北京市"]]
     * three : [[["东城区"]]]
     */

    private List<OneBean> one;
    private List<List<String>> two;
    private List<List<List<String>>> three;

    public List<OneBean> getOne() {
        return one;
    }

    public List<List<String>> getTwo() {
        return two;
    }

    public List<List<List<String>>> getThree() {
        return three;
    }

    /**
     * One province: its label, its code and the codes of its cities.
     */
    public static class OneBean implements IPickerViewData {
        private String name;
        private String province;
        private List<CityBean> city;

        public String getProvince() {
            return province;
        }

        public List<CityBean> getCity() {
            return city;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CityBean {
            private String city;
            private List<AreaBean> area;

            public String getCity() {
                return city;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public static class AreaBean {
                private String area;

                public String getArea() {
                    return area;
                }
            }
        }
    }
}
