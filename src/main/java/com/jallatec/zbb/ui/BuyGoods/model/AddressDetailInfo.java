/*
 * Holder of one delivery address with getters only; nothing in the class sets its fields, so they
 * keep the Java defaults (0 or null) until a JSON reader fills them.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

/**
 * One delivery address of the shop; field names are the JSON keys.
 */
public class AddressDetailInfo {

    private int addressId;
    private String contactsName;
    private String contactsPhone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * 1 is the default address.
     */
    private int defaultState;

    public int getAddressId() {
        return addressId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Any value other than 1, including the default 0 of an unfilled object, means the address is
     * not the default one.
     */
    public int getDefaultState() {
        return defaultState;
    }
}
