/* Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls, written from the app's callers. */
package com.baidu.location;

/**
 * The device's location as far as the app reads it: the city name, or null when unknown.
 */
public class BDLocation {
    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
