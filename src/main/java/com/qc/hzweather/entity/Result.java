/*
 * The outer answer of a weather query: a message string plus a list of per-city results.
 */
package com.qc.hzweather.entity;

import java.util.List;

public class Result {
    private String msg;
    private List<WeatherResult> result;

    public String getMsg() {
        return msg;
    }

    public List<WeatherResult> getResult() {
        return result;
    }
}
