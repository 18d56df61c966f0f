/*
 * Plain holder for a city's name, a key, a provinces string and an int type, each read and written
 * through its own getter and setter with no checks.
 */
package com.fenrazo.weibo.bean;

public class CityEntity {

    private String cityName;
    private String key;
    private String provinces;
    private int type;

    public String getCityName() {
        return cityName;
    }

    public String getKey() {
        return key;
    }

    public String getProvinces() {
        return provinces;
    }

    public int getType() {
        return type;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public void setType(int type) {
        this.type = type;
    }
}
