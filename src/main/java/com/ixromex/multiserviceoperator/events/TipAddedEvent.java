/*
 * Carries no data; its type alone is the signal.
 */
package com.ixromex.multiserviceoperator.events;

public class TipAddedEvent
{
}
