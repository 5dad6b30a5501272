/*
 * Maps the work-configuration answer as a tree: data.online_config lists vehicles, each vehicle
 * lists segments in arr_segment, and each segment lists services in arr_service. Only a service's
 * selected flag has a setter, so a screen can tick and untick services on the parsed tree, while
 * every other value stays as parsed. A list absent from the JSON stays null, so callers walking
 * the tree must check each level.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelWorkConfiguration
{
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean
    {
        private List<OnlineConfigBean> online_config;

        public List<OnlineConfigBean> getOnline_config() { return online_config; }

        public static class OnlineConfigBean
        {
            /**
             * The vehicle's flag has no setter, unlike the service flag further down.
             */
            private boolean selected;
            private String driver_vehicle_id;
            private String vehicle_type;
            private String vehicle_model;
            private String vehicle_number;
            private List<ArrSegmentBean> arr_segment;

            public boolean isSelected() { return selected; }

            public String getDriver_vehicle_id() { return driver_vehicle_id; }

            public String getVehicle_type() { return vehicle_type; }

            public String getVehicle_model() { return vehicle_model; }

            public String getVehicle_number() { return vehicle_number; }

            public List<ArrSegmentBean> getArr_segment() { return arr_segment; }

            public static class ArrSegmentBean
            {
                /**
                 * A numeric id; if the JSON lacks it, the field keeps Java's default of 0, which
                 * is indistinguishable from a real 0.
                 */
                private int segment_id;
                private String name;
                private List<ArrServiceBean> arr_service;

                public int getSegment_id() { return segment_id; }

                public String getName() { return name; }

                public List<ArrServiceBean> getArr_service() { return arr_service; }

                public static class ArrServiceBean
                {
                    private int id;
                    private String name;
                    private boolean selected;

                    public int getId() { return id; }

                    public String getName() { return name; }

                    public boolean isSelected() { return selected; }

                    /**
                     * This is the only mutator in the tree, and it changes the shared parsed
                     * object, so every holder of the same list sees the new choice.
                     */
                    public void setSelected(boolean selected) { this.selected = selected; }
                }
            }
        }
    }
}
