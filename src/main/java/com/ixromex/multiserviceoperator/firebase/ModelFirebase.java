package com.ixromex.multiserviceoperator.firebase;

/**
 * The body of a push. The chat part carries every field that ModelChatNotification reads, since
 * the CHAT case writes segment_data back to JSON and reads it as that model.
 */
public class ModelFirebase
{
    private String notification_type;
    private String message;
    private String segment_type;
    private int segment_sub_group;
    private SegmentDataBean segment_data;

    public String getNotification_type() { return notification_type; }

    public String getMessage() { return message; }

    public String getSegment_type() { return segment_type; }

    public int getSegment_sub_group() { return segment_sub_group; }

    public SegmentDataBean getSegment_data() { return segment_data; }

    public static class SegmentDataBean
    {
        private String id;
        private String order_id;
        private String image;
        private String url;
        private ChatBean chat;

        public String getId() { return id; }

        public String getOrder_id() { return order_id; }

        public String getImage() { return image; }

        public String getUrl() { return url; }

        public ChatBean getChat() { return chat; }

        public static class ChatBean
        {
            private String booking_id;
            private String message;
            private String timestamp;
            private String username;
            private String sender;

            public String getBooking_id() { return booking_id; }
        }
    }
}
