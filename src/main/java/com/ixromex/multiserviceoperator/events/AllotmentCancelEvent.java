/*
 * Carries one id in a final field set by the constructor.
 */
package com.ixromex.multiserviceoperator.events;

public class AllotmentCancelEvent
{
    public final String id ;

    public AllotmentCancelEvent(String id)
    {
        this.id = id;
    }
}
