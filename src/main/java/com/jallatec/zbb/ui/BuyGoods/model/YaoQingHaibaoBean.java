package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

/**
 * The invitation posters: relative image paths on the upload host.
 */
public class YaoQingHaibaoBean {

    private List<String> poster;

    public List<String> getPoster() {
        return poster;
    }
}
