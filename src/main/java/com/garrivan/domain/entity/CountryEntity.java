package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A country (or region) from the dictionary: display label and code value, plus the index letter
 * the country list sorts and groups it under.
 */
public class CountryEntity implements Serializable {
    public String label;
    public String value;
    private String letters;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
