/*
 * Carries one shipping address as plain fields. addressId has a getter but no setter, so code here
 * never changes it. Every other field can be set one by one before the object is sent whole.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * One shipping address of the account; sent whole to the add/update endpoints and passed to the
 * edit screen as the "address_model" extra.
 */
public class AppAccountAddressModel extends ZbbBaseModel {

    /**
     * Has no setter, so an object built locally keeps the int default of 0.
     */
    private int addressId;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    /**
     * Street-level part, kept apart from the province, city and county fields, which the object
     * carries as three separate strings.
     */
    private String detailedAddress;
    /**
     * 1 is the default address.
     */
    private int isDefault;

    public int getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * No range check: any int is stored as given, and only 1 carries the default meaning.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
