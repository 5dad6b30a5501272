/*
 * Keeps a work configuration plus a chosen vehicle index and segment index within it. It derives
 * the selected vehicle, its segments, the selected segment and that segment's services by walking
 * the configuration with those indexes. Setting a configuration zeroes both indexes and then calls
 * the listener, and changing the vehicle zeroes the segment. Service selection itself lives on the
 * service beans, and getWorkCriteria turns the selected vehicle's choices into JSON.
 */
package com.ixromex.multiserviceoperator.dialogs.workConfiguration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration.DataBean.OnlineConfigBean;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean;

import java.util.List;

/**
 * Holds the work configuration and the chosen vehicle and segment positions, and tells its
 * listener when a configuration is set.
 */
public class WorkDataDifussor
{
    public interface OnWorkDifusserListeners
    {
        void onDifusserSet();
    }

    private final OnWorkDifusserListeners listener ;
    private ModelWorkConfiguration workConfiguration ;
    private int vehiclePosition ;
    private int segmentPosition ;

    public WorkDataDifussor(OnWorkDifusserListeners listener)
    {
        this.listener = listener;
    }

    public void setDiffuser(ModelWorkConfiguration workConfiguration)
    {
        this.workConfiguration = workConfiguration;
        // Passing null clears the configuration without calling the listener.
        resetDifusser();
    }

    public void resetDifusser()
    {
        // Zeroed before the listener fires, so it reads the first vehicle and its first segment.
        vehiclePosition = 0;
        segmentPosition = 0;
        if (workConfiguration != null)
        {
            listener.onDifusserSet();
        }
    }

    public List<OnlineConfigBean> getvehicles()
    {
        // Needs a non-null configuration; every getter below goes through here.
        return workConfiguration.getData().getOnline_config();
    }

    /** A new vehicle starts at its first segment. */
    public void setvehiclePosition(int vehiclePosition)
    {
        this.vehiclePosition = vehiclePosition;
        this.segmentPosition = 0;
    }

    public OnlineConfigBean getSelectedVehicle()
    {
        // Positions are not range-checked when set; a bad one fails here with
        // IndexOutOfBoundsException.
        return getvehicles().get(vehiclePosition);
    }

    public List<ArrSegmentBean> getSegmentByVehiclePOS()
    {
        return getSelectedVehicle().getArr_segment();
    }

    public void setSegmentPosition(int segmentPosition)
    {
        this.segmentPosition = segmentPosition;
    }

    public ArrSegmentBean getSelectedSegment()
    {
        return getSegmentByVehiclePOS().get(segmentPosition);
    }

    public List<ArrSegmentBean.ArrServiceBean> getServicesBySelectedSegment()
    {
        return getSelectedSegment().getArr_service();
    }

    /**
     * The selected vehicle's segments that have selected services, each as its segment_id and
     * the ids of those services.
     */
    public JsonArray getWorkCriteria()
    {
        // Only the selected vehicle's segments count. Example: segment 3 with services 7
        // (selected) and 8, and segment 5 with none selected, give
        // [{"segment_id":3,"services":[7]}].
        JsonArray criteria = new JsonArray();
        for (ArrSegmentBean segment : getSegmentByVehiclePOS())
        {
            JsonArray services = new JsonArray();
            for (ArrSegmentBean.ArrServiceBean service : segment.getArr_service())
            {
                if (service.isSelected())
                {
                    services.add(service.getId());
                }
            }
            if (services.size() != 0)
            {
                JsonObject entry = new JsonObject();
                entry.addProperty("segment_id", segment.getSegment_id());
                entry.add("services", services);
                criteria.add(entry);
            }
        }
        return criteria;
    }
}
