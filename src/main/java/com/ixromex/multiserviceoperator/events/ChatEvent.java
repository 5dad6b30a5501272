/*
 * Immutable chat message event: message text, timestamp, username and sender, each a final string
 * set once in the constructor.
 */
package com.ixromex.multiserviceoperator.events;

public class ChatEvent
{
    public final String message ;
    public final String timestamp ;
    public final String username ;
    public final String sender ;

    public ChatEvent(String message, String timestamp, String username, String sender)
    {
        this.message = message;
        this.timestamp = timestamp;
        this.username = username;
        this.sender = sender;
    }
}
