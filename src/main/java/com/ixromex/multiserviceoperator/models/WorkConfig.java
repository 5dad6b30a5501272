/*
 * An immutable holder: the constructor stores each of its ten arguments unchanged in a public
 * final field. Readers use the fields directly, and changing any value means building a new
 * instance.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * The saved work set's highlights; work_set keeps the whole set as JSON.
 */
public class WorkConfig
{
    public final String image;
    public final String country_area_id;
    public final String vehicle_detail;
    public final String driver_vehicle_id;
    public final String vehicle_type_id;
    public final String segment_name;
    public final String service_type;
    public final String slider_type;
    public final String segment_slug;
    public final String work_set;

    /**
     * All ten parameters are Strings, in the same order as the fields, so swapped arguments still
     * compile. Nothing is checked, so a null argument stays null. The first nine match the getters
     * of ModelSaveWorkConfig.WorkSetBean.
     */
    public WorkConfig(String image, String country_area_id, String vehicle_detail, String driver_vehicle_id,
                      String vehicle_type_id, String segment_name, String service_type, String slider_type,
                      String segment_slug, String work_set)
    {
        this.image = image;
        this.country_area_id = country_area_id;
        this.vehicle_detail = vehicle_detail;
        this.driver_vehicle_id = driver_vehicle_id;
        this.vehicle_type_id = vehicle_type_id;
        this.segment_name = segment_name;
        this.service_type = service_type;
        this.slider_type = slider_type;
        this.segment_slug = segment_slug;
        this.work_set = work_set;
    }
}
