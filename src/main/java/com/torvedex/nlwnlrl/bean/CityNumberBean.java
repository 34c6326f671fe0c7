/*
 * City name and number; Gson fills it, and intent extras carry it.
 */
package com.torvedex.nlwnlrl.bean;

import java.io.Serializable;

public class CityNumberBean implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }
}
