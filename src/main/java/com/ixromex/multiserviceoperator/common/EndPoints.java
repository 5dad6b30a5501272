package com.ixromex.multiserviceoperator.common;

import android.util.Pair;

/**
 * Each endpoint is its name and its path below the session's base URL.
 */
public class EndPoints
{
    public static final Pair<String, String> GetWorkConfig = new Pair<>("GetWorkConfig", "driver/work-config");
    public static final Pair<String, String> SaveWorkConfig = new Pair<>("SaveWorkConfig", "driver/work-config/save");
    public static final Pair<String, String> LocationUpdater = new Pair<>("LocationUpdater", "driver/location");
    public static final Pair<String, String> FoodGroceryRideInfo = new Pair<>("FoodGroceryRideInfo", "driver/order/info");
}
