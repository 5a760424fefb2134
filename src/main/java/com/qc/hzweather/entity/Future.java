/*
 * Holds one forecast day as strings: its date, weekday, temperature range, wind, and the daytime
 * and night weather. Nothing here sets the fields; they are only read through getters.
 */
package com.qc.hzweather.entity;

public class Future {
    private String date;
    private String week;
    private String temperature;
    private String wind;
    private String dayTime;
    private String night;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWind() {
        return wind;
    }

    public String getDayTime() {
        return dayTime;
    }

    public String getNight() {
        return night;
    }
}
