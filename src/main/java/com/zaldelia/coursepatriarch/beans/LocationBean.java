/*
 * Plain holder for a location as strings, from a combined addr down through country, province,
 * city, district and street. Unlike the other beans here, it does not extend BaseBean.
 */
package com.zaldelia.coursepatriarch.beans;

public class LocationBean {

    /**
     * addr is stored on its own and is never built from the finer fields, so setting city or
     * street leaves it unchanged.
     */
    private String addr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
