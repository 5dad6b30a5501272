/*
 * Lets a driver pick a vehicle, then segments and services for it, and save that choice as their
 * work configuration. When the screen is created, it posts a request for the configuration and
 * hands the parsed response to a shared WorkDataDifussor, which holds the vehicle, segment and
 * service selections that the listeners here read and change. From the diffuser's data the vehicle
 * spinner is filled; picking a vehicle rebuilds the segment list, and picking a segment rebuilds
 * the service list. Saving posts the selected vehicle id and the work criteria, stores the
 * returned work set in the session, turns work configuration on and closes the screen.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkConfigurationDialouge;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkDataDifussor;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderSegmentCircular;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderServiceSelector;
import com.ixromex.multiserviceoperator.models.ModelSaveWorkConfig;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;
import java.util.List;

public class VehicleChangeActivity extends BaseActivity
{
    /**
     * Shared selection state: the spinner, segment and service callbacks write their positions
     * into it, and the rebuild methods read segments, services and the selected vehicle back from
     * it.
     */
    public WorkDataDifussor workDataDifussor ;
    public RelativeLayout root ;
    public LinearLayout loadingLayout ;
    public LinearLayout contentLayout ;
    public Spinner spinner ;
    public PlaceHolderView placeholder ;
    public PlaceHolderView placeHolderServices ;
    public TextView youAreOnlineText ;
    public Button saveButton ;
    public TextView loading_text ;
    public ImageView close ;
    public ProgressBar progress ;
    public WorkConfigurationDialouge.OnDialougeDismiss onDialougeDismiss ;
    /**
     * Handles a tap on a segment holder by moving the diffuser's segment selection and redrawing
     * both lists from it.
     */
    public HolderSegmentCircular.OnSegmentSelectorListener  onSegmentSelectorListener = new HolderSegmentCircular.OnSegmentSelectorListener()
    {
        @Override
        public void onSegmentelect(int segmentPosition)
        {
            // Stored first because getServicesBySelectedSegment, called below, reads the selected
            // segment position.
            workDataDifussor.setSegmentPosition(segmentPosition);

            placeholder.refresh();

            // Needed because setServiceAccordinToSegmentPositon only appends holders; without
            // clearing, the previous segment's services would stay listed above the new ones.
            placeHolderServices.removeAllViews();

            setServiceAccordinToSegmentPositon(workDataDifussor.getServicesBySelectedSegment());


        }
    };
    /**
     * A service toggle only rebinds the existing segment holders; the service list itself is
     * neither cleared nor rebuilt.
     */
    public HolderServiceSelector.OnServiceSelectLilstener onServiceSelectLilstener = new HolderServiceSelector.OnServiceSelectLilstener() {
        @Override
        public void onServiceSelected()
        {
            placeholder.refresh();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_change);


        root = (RelativeLayout)findViewById(R.id.root);
        loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
        contentLayout = (LinearLayout)findViewById(R.id.content_layout);
        spinner = (Spinner)findViewById(R.id.spinner);
        placeholder = (PlaceHolderView)findViewById(R.id.placeholder);
        placeHolderServices = (PlaceHolderView)findViewById(R.id.place_holder_services);
        saveButton = (Button)findViewById(R.id.save_button);
        loading_text = (TextView) findViewById(R.id.loading_text);
        close = (ImageView)findViewById(R.id.close);
        youAreOnlineText = (TextView)findViewById(R.id.you_are_online_text);

        // Starts the configuration request; its callbacks switch between loadingLayout and
        // contentLayout and hand the parsed result to workDataDifussor.
        fetchWorkConfiguration();
        // The online notice shows only when the session is logged in and work configuration is
        // enabled, a flag that a successful save sets to true.
        if(getSessionmanager().isLogin() && getSessionmanager().isWorkConfigEnable())
        {
            youAreOnlineText.setVisibility(View.VISIBLE);
        }else
        {
            youAreOnlineText.setVisibility(View.GONE);
        }

        // Saving needs a non-zero getWorkCriteria().size(); otherwise the user is asked to pick a
        // segment. Any exception from reading the criteria or starting the save is shown as a
        // toast rather than crashing the click.
        saveButton.setOnClickListener(v -> {
            try{
                if(workDataDifussor.getWorkCriteria().size() != 0)
                {
                    saveWorkConfiguration();
                }else
                {
                    Toast.makeText(VehicleChangeActivity.this , ""+getString(R.string.please_select_at_least_one_segment) , Toast.LENGTH_SHORT).show();
                }

            }catch (Exception e)
            {
                Toast.makeText(VehicleChangeActivity.this , ""+e.getMessage() , Toast.LENGTH_SHORT).show();
            }
        });
        close.setOnClickListener(v -> {
            finish();
        });

        // The listener builds the vehicle spinner from the diffuser's getvehicles() list, so the
        // spinner's positions match that list's indices.
        workDataDifussor = new WorkDataDifussor(new WorkDataDifussor.OnWorkDifusserListeners() {
            @Override
            public void onDifusserSet()
            {
                spinner.setAdapter(new SpinnerAdapter(getApplicationContext() , R.layout.vehicle_layout ,workDataDifussor.getvehicles() ));

                // The loop does not break, so if several vehicles are flagged selected the last
                // flagged one wins; if none is flagged the spinner keeps its default position.
                for ( int i = 0 ; i < workDataDifussor.getvehicles().size() ; i ++)
                {
                    if(workDataDifussor.getvehicles().get(i).isSelected())
                    {
                        spinner.setSelection(i);
                    }
                }
                // The item listener is attached only after the adapter and the initial selection
                // are in place.
                setSpinnerListeners();

                // Outside "DRIVE" work mode the spinner is hidden with INVISIBLE rather than GONE,
                // so it keeps its layout space, its adapter and its selection.
                if(!getSessionmanager().getWorkMode().equals("DRIVE"))
                {
                    spinner.setVisibility(View.INVISIBLE);
                }
            }
        });

        workDataDifussor.resetDifusser();

    }
    /**
     * Posts GetWorkConfig with no form parameters. onProgress shows the loader with the fetching
     * text; onResultOne, onResultZero and onApiParseException hide it again and show the content.
     * A result of one is parsed with Gson into ModelWorkConfiguration and given to the diffuser,
     * while a result of zero toasts the raw server response.
     */
    private void fetchWorkConfiguration()
    {
        getApiManager()
                .postRequest(EndPoints.GetWorkConfig, new OnApiCallListeners() {
                    @Override
                    public void onResultOne(String endPoint, String jsonResponse)
                    {
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // Any exception from Gson or from setDiffuser lands in the catch and is
                        // shown as a toast; by then the content layout is already visible.
                        try {
                            workDataDifussor.setDiffuser(MainApplication.getgson().fromJson(""+jsonResponse , ModelWorkConfiguration.class));
                        }catch (Exception e)
                        {
                            Toast.makeText(VehicleChangeActivity.this , ""+e.getMessage() , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResultZero(String endPoint, String jsonResponse)
                    {
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(VehicleChangeActivity.this , ""+jsonResponse , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(String endPoint, String Message)
                    {
                        loadingLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        loading_text.setText(""+getString(R.string.fetching_your_work_config));
                    }

                    @Override
                    public void onError(String endPoint, ANError errorType)
                    {
                        // The loader is not hidden here; the retry action calls
                        // fetchWorkConfiguration again, which repeats the whole request with the
                        // same callbacks.
                        handleApiErroCode(errorType,
                                ()->{
                                    fetchWorkConfiguration();
                                });
                    }

                    @Override
                    public void onApiParseException(String endPoint, String message) {
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(VehicleChangeActivity.this , "Parsing Exception: " +message , Toast.LENGTH_SHORT).show();
                    }
                } ,null);
    }
    /**
     * Sends the chosen vehicle and criteria to SaveWorkConfig. It is only reached from the save
     * button after getWorkCriteria() has been checked to be non-empty. On any failure the content
     * comes back and a long toast shows the reason; on success the screen closes.
     */
    private void saveWorkConfiguration()
    {

        HashMap<String, String> workConfigPostParams = new HashMap<>();
        // Built from the diffuser's selected vehicle, which the spinner listener sets by position.
        workConfigPostParams.put("driver_vehicle_id" ,""+workDataDifussor.getSelectedVehicle().getDriver_vehicle_id());
        // The value is string concatenation with getWorkCriteria(), so the server receives that
        // object's toString() output; changing the criteria's type changes what is posted.
        workConfigPostParams.put("arr_segment_services", ""+workDataDifussor.getWorkCriteria());
        getApiManager()
                .postRequest(EndPoints.SaveWorkConfig, new OnApiCallListeners() {
                    @Override
                    public void onResultOne(String endPoint, String jsonResponse)
                    {
                            // The response is parsed with Gson into ModelSaveWorkConfig, and the
                            // session record is built from its data's work set.
                            ModelSaveWorkConfig modelSaveWorkConfig = MainApplication.getgson().fromJson(""+jsonResponse , ModelSaveWorkConfig.class);
                            // Each field is prefixed with "" so a null getter becomes the text
                            // "null" instead of a null String; the last argument re-serializes the
                            // whole work set to JSON, so the session keeps every field and not
                            // only the nine copied out.
                            getSessionmanager().saveWorkConfigHighlights(new WorkConfig(
                                    ""+modelSaveWorkConfig.getData().getWork_set().getImage(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getCountry_area_id(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getVehicle_detail(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getDriver_vehicle_id(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getVehicle_type_id(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getSegment_name(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getService_type(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getSlider_type(),
                                    ""+modelSaveWorkConfig.getData().getWork_set().getSegment_slug(),
                                    ""+MainApplication.getgson().toJson(modelSaveWorkConfig.getData().getWork_set())
                            ));
                            // Setting this flag to true is what makes the online notice visible
                            // the next time this screen is created.
                            getSessionmanager().setWorkConfigEnable(true);
                            finish();
                    }
                    @Override
                    public void onResultZero(String endPoint, String jsonResponse)
                    {
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(VehicleChangeActivity.this , ""+jsonResponse , Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onProgress(String endPoint, String Message)
                    {
                        loadingLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        loading_text.setText(""+getString(R.string.saving_your_work_config));
                    }

                    @Override
                    public void onError(String endPoint, ANError errorType)
                    {
                        // Unlike the fetch, no retry dialog is offered; the content comes back so the
                        // save can be tried again.
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(VehicleChangeActivity.this , "Error Code: "+errorType.getErrorCode() , Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onApiParseException(String endPoint, String message) {
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(VehicleChangeActivity.this , "Parsing Exception : "+message , Toast.LENGTH_LONG).show();
                    }

                } ,workConfigPostParams);
    }
    /**
     * A null list only produces a toast and leaves both lists empty. Otherwise one
     * HolderSegmentCircular is appended per segment in list order, all sharing
     * onSegmentSelectorListener, and then the services of the currently selected segment are
     * built. An empty list adds no segment holders but still requests services. The caller clears
     * both views first, since this method only appends.
     */
    private void setSegemntAccordingToVehiclePos(List< ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean> segments)
    {
        if(segments != null )
        {
            for ( int i = 0 ; i < segments.size() ; i++)
            {
                 placeholder.addView( new HolderSegmentCircular(this , placeholder,segments.get(i) , onSegmentSelectorListener ) );
            }

            setServiceAccordinToSegmentPositon(workDataDifussor.getServicesBySelectedSegment());
        }else
        {
            Toast.makeText(this , "Some Problem With Data" , Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * A null list only produces a toast; otherwise one HolderServiceSelector per service is
     * appended in list order.
     */
    private void setServiceAccordinToSegmentPositon(List< ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean> services)
    {
        if(services != null )
        {
            for ( int i = 0 ; i < services.size() ; i++)
            {

                 // Every holder receives the selected segment's id, looked up again for each
                 // service, so all services listed belong to the one segment the diffuser
                 // currently has selected.
                 placeHolderServices.addView(new HolderServiceSelector(services.get(i) ,  workDataDifussor.getSelectedSegment().getSegment_id() ,  onServiceSelectLilstener));
            }

        }else
        {
            Toast.makeText(this , "Some Problem With Data" , Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Each vehicle pick stores the position in the diffuser, clears both lists and rebuilds the
     * segments, which in turn rebuilds the services. onNothingSelected does nothing, so the last
     * lists stay on screen.
     */
    private void setSpinnerListeners()
    {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                workDataDifussor.setvehiclePosition(pos);

                placeholder.removeAllViews();

                placeHolderServices.removeAllViews();

                setSegemntAccordingToVehiclePos(workDataDifussor.getSegmentByVehiclePOS());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * A raw ArrayAdapter over the vehicle configurations; mData is the same list passed to super,
     * so its positions match the adapter's items and the diffuser's vehicles.
     */
    public class SpinnerAdapter extends ArrayAdapter{
        public List<ModelWorkConfiguration.DataBean.OnlineConfigBean> mData ;
        public SpinnerAdapter(Context context, int resource, List<ModelWorkConfiguration.DataBean.OnlineConfigBean> Data)
        {
            super(context, resource, Data);
            mData = Data ;
        }

        /**
         * The closed spinner and its dropdown rows both use the same custom row.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a fresh vehicle_layout row on every call and ignores convertView; it uses the
         * activity's inflater because this is an inner class. The name line joins type and model
         * with one space, so type "Car" and model "X1" show as "Car X1", and the number line shows
         * the vehicle number.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent)
        {

            View view = getLayoutInflater().inflate(R.layout.vehicle_layout, parent, false);
            TextView vehicle_name = (TextView)view.findViewById(R.id.vehicle_name);
            TextView vehicle_number = (TextView)view.findViewById(R.id.vehicle_number);
            vehicle_name.setText(""+mData.get(position).getVehicle_type()+" "+mData.get(position).getVehicle_model());
            vehicle_number.setText(""+mData.get(position).getVehicle_number());
            return view;
        }
    }

}
