/*
 * Carries one place's current conditions as strings (province, city, district, date, weekday,
 * time, weather, humidity, air quality, pollution index, sunrise and sunset) plus a list of Future
 * entries, one per forecast day. Field names match the keys of the weather service's answer map,
 * so name-based binding fills them.
 */
package com.qc.hzweather.entity;

import java.util.List;

public class WeatherResult {
    private String province;
    private String city;
    /**
     * The spelling matches the "distrct" key in the answer map; renaming the field would leave it
     * unfilled under name-based binding.
     */
    private String distrct;
    private String date;
    private String week;
    private String time;
    private String weather;
    private String humidity;
    private String airCondition;
    private String pollutionIndex;
    private String sunrise;
    private String sunset;
    private List<Future> future;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrct() {
        return distrct;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getTime() {
        return time;
    }

    public String getWeather() {
        return weather;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAirCondition() {
        return airCondition;
    }

    public String getPollutionIndex() {
        return pollutionIndex;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public List<Future> getFuture() {
        return future;
    }
}
