package com.milarix.mymvp.utils;

import java.util.List;

public class ListUtil {
    /**
     * True for a missing list as well as an empty one.
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
