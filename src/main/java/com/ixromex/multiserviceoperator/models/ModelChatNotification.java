/*
 * Maps a JSON object with a nested "chat" object to its message, timestamp, username and sender
 * strings. There are no setters or constructors, so only reflection, as a JSON parser does, can
 * fill the fields.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelChatNotification
{
    private ChatBean chat;

    public ChatBean getChat() { return chat; }

    public static class ChatBean
    {
        private String message;
        private String timestamp;
        private String username;
        private String sender;

        public String getMessage() { return message; }

        public String getTimestamp() { return timestamp; }

        public String getUsername() { return username; }

        public String getSender() { return sender; }
    }
}
