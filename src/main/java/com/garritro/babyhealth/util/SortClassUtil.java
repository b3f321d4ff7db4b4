/*
 * Comparator for sorting; with type 0 it orders FindAntenatals.Antens items by start time, and any
 * other type treats every pair as equal.
 */
package com.garritro.babyhealth.util;

import com.garritro.babyhealth.api.user.FindAntenatals;

import java.util.Comparator;

public class SortClassUtil implements Comparator {

    private int sortType;

    public SortClassUtil(int type) {
        this.sortType = type;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (sortType) {
            case 0:
                FindAntenatals.Antens a1 = (FindAntenatals.Antens) o1;
                FindAntenatals.Antens a2 = (FindAntenatals.Antens) o2;
                // Start times are compared as the text String.valueOf gives, not as numbers.
                int start_time = String.valueOf(a1.getStart_time()).compareTo(String.valueOf(a2.getStart_time()));
                return start_time;
        }
        return 0;
    }
}
