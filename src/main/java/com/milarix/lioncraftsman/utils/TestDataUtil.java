package com.milarix.lioncraftsman.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder list data for screens that have no server data yet.
 */
public class TestDataUtil {

    /**
     * count placeholder strings: "0", "1", ...
     */
    public static List<String> getImageData(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
