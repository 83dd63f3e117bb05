/*
 * An empty type that declares no fields or methods.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

public class ProvinceBean {
}
