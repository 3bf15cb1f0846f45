package com.dalvitro.dalvitro.utils;

import com.garrivan.domain.entity.CountryEntity;

import java.util.Comparator;

/**
 * Orders countries by their index letter A-Z, with the "#" group (names not starting with a
 * letter) last.
 */
public class PinyinComparator implements Comparator<CountryEntity> {

    @Override
    public int compare(CountryEntity o1, CountryEntity o2) {
        if ("#".equals(o1.getLetters()) && !"#".equals(o2.getLetters())) {
            return 1;
        } else if (!"#".equals(o1.getLetters()) && "#".equals(o2.getLetters())) {
            return -1;
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}
