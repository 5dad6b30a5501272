/*
 * Immutable notification event holding four strings: a type, a notification type, a segment type
 * and the segment's data, all fixed at construction.
 */
package com.ixromex.multiserviceoperator.events;

public class NotificationEvent
{
    public final String type ;
    public final String notificationType ;
    public final String segmentType ;
    public final String segmentData ;

    public NotificationEvent(String type, String notificationType, String segmentType, String segmentData)
    {
        this.type = type;
        this.notificationType = notificationType;
        this.segmentType = segmentType;
        this.segmentData = segmentData;
    }
}
