/*
 * Holds one day's weather for a city: condition, low and high temperature, wind strength and
 * direction, and a dressing tip. Every field is text, so temperatures come back exactly as stored,
 * with no parsing or unit handling.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 当天天气。
 */
public class WetherInfo {

    private String city;
    private String weather;
    private String lowtemperature;
    private String hightemperature;
    private String wind;
    private String windDirection;
    private String dressingAdvice;

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getLowtemperature() {
        return lowtemperature;
    }

    public String getHightemperature() {
        return hightemperature;
    }

    public String getWind() {
        return wind;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getDressingAdvice() {
        return dressingAdvice;
    }
}
