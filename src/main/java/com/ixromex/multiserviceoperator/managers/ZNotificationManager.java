/*
 * Holds twelve string constants, each equal to its own name, for code that compares notification
 * types by constant rather than by literal. The class has no state or behaviour, and a match needs
 * the exact spelling of the value, BOOKINF_EXPIRE included.
 */
package com.ixromex.multiserviceoperator.managers;

/**
 * The event types that NotificationEvent carries.
 */
public class ZNotificationManager
{
    public static final String BOOKINF_EXPIRE = "BOOKINF_EXPIRE";
    public static final String CANCEL_BOOKING = "CANCEL_BOOKING";
    public static final String CANCEL_ORDER = "CANCEL_ORDER";
    public static final String DROP_CHANGED = "DROP_CHANGED";
    public static final String HANDYMAN = "HANDYMAN";
    public static final String LOGOUT = "LOGOUT";
    public static final String ONLINE_PAYMENT_RECEIVED = "ONLINE_PAYMENT_RECEIVED";
    public static final String ORDER_CANCELLED = "ORDER_CANCELLED";
    public static final String ORDER_PROCESS_START = "ORDER_PROCESS_START";
    public static final String READY_FOR_PICKUP = "READY_FOR_PICKUP";
    public static final String RIDE_EXPIRED = "RIDE_EXPIRED";
    public static final String UPCOMING_RIDE = "UPCOMING_RIDE";
}
