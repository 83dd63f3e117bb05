package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

/**
 * A province of province.json (name, cities, each city's districts), read by Gson for the
 * address picker of the shop.
 */
public class ProvinceModel2 {

    public String name;
    public List<Shi> city;

    public String getName() {
        return name;
    }

    public List<Shi> getCity() {
        return city;
    }

    /**
     * A city; area holds its district names.
     */
    public static class Shi {
        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }
    }
}
