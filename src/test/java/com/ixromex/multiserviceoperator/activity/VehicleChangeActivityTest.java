/*
 * Tests VehicleChangeActivity against the stub backend that Host starts. start sets the screen up
 * and waits for service rows. The first test covers saving: the empty-choice toast, a refused save
 * that brings the content back, and a successful save that finishes the screen and stores the work
 * config. The second checks that choosing a vehicle or segment rebuilds the segment and service
 * rows and the work criteria. The third covers a refused first load and the retry dialog shown
 * when the backend is down.
 */
package com.ixromex.multiserviceoperator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.Host;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.mindorks.placeholderview.PlaceHolderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VehicleChangeActivityTest {

    /**
     * An id of 0 means the row itself is the TextView, as for service rows; any other id is looked
     * up inside the row.
     */
    private static String text(PlaceHolderView list, int row, int id) {
        View view = list.getChildAt(row);
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    /**
     * Loading runs against the stub backend, so every test waits until service rows exist before
     * reading any list. The wait fails with an AssertionError after 5 s.
     */
    private static VehicleChangeActivity start() {
        VehicleChangeActivity activity = Robolectric.setupActivity(VehicleChangeActivity.class);
        Host.await(() -> activity.placeHolderServices.getChildCount() > 0);
        return activity;
    }

    @Test
    public void loadsTheFlaggedVehicleAndSavesTheChosenService() throws Exception {
        // Host is built before the activity so the base URL and driver details are already in the
        // session when loading starts.
        Host host = new Host();
        VehicleChangeActivity activity = start();
        assertEquals(1, activity.spinner.getSelectedItemPosition());
        assertEquals("Grocery", text(activity.placeholder, 0, R.id.segment_name));
        assertEquals("Grocery delivery", text(activity.placeHolderServices, 0, 0));

        // No service row has been tapped yet, so save only shows the please-select toast.
        activity.saveButton.performClick();
        assertEquals(activity.getString(R.string.please_select_at_least_one_segment), ShadowToast.getTextOfLatestToast());

        // Tapping a service row marks its segment, which makes the first segment row's
        // service_mark visible.
        activity.placeHolderServices.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.placeholder.getChildAt(0).findViewById(R.id.service_mark).getVisibility());
        // The real details are kept so they can be put back. With the token set to "unknown", the
        // test expects the stub to refuse the next save with "Unauthorised".
        String details = host.session().getString(SessionManager.KEY_DRIVER_DETAILS, "");
        host.session().edit().putString(SessionManager.KEY_DRIVER_DETAILS, "{\"data\":{\"access_token\":\"unknown\"}}").commit();
        activity.saveButton.performClick();
        Host.await(() -> "Unauthorised".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the loading layout hides and the content returns, so the user can save
        // again.
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());

        host.session().edit().putString(SessionManager.KEY_DRIVER_DETAILS, details).commit();
        activity.saveButton.performClick();
        SessionManager session = activity.getSessionmanager();
        // Success shows in the session's work-config flag, not in a toast, and by then the
        // activity is finishing.
        Host.await(session::isWorkConfigEnable);
        assertTrue(activity.isFinishing());
        JsonObject saved = MainApplication.getgson().fromJson(host.session().getString(SessionManager.KEY_WORK_CONFIG, ""), JsonObject.class);
        assertEquals("Motorbike Honda PCX (DXB 903)", saved.get("vehicle_detail").getAsString());
        assertEquals("Grocery delivery", saved.get("service_type").getAsString());
        host.backend.stop();
    }

    @Test
    public void choosingAVehicleOrASegmentRebuildsTheRows() throws Exception {
        Host host = new Host();
        VehicleChangeActivity activity = start();
        // Selecting vehicle 0 reloads its segments, and the wait ends once there are two segment
        // rows.
        activity.spinner.setSelection(0);
        Host.await(() -> activity.placeholder.getChildCount() == 2);
        assertEquals("Standard", text(activity.placeHolderServices, 0, 0));
        // This vehicle's first service comes up already ticked, without a tap.
        assertTrue(((CheckBox) activity.placeHolderServices.getChildAt(0)).isChecked());

        // Tapping the second segment replaces the service rows with that segment's single service.
        // The work criteria then read as segment 1 with service 11.
        activity.placeholder.getChildAt(1).performClick();
        assertEquals(1, activity.placeHolderServices.getChildCount());
        assertEquals("Restaurant delivery", text(activity.placeHolderServices, 0, 0));
        assertEquals("[{\"segment_id\":1,\"services\":[11]}]", activity.workDataDifussor.getWorkCriteria().toString());
        host.backend.stop();
    }

    @Test
    public void aRefusedAnswerIsToastedAndANetworkErrorOffersRetry() throws Exception {
        Host host = new Host();
        // The bad token is stored before the activity starts, so the very first load is refused.
        host.session().edit().putString(SessionManager.KEY_DRIVER_DETAILS, "{\"data\":{\"access_token\":\"unknown\"}}").commit();
        VehicleChangeActivity activity = Robolectric.setupActivity(VehicleChangeActivity.class);
        Host.await(() -> "Unauthorised".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());

        // With the backend stopped, the load fails at the network level, and an alert dialog
        // appears instead of a toast.
        host.backend.stop();
        Robolectric.setupActivity(VehicleChangeActivity.class);
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button retries. The backend is still down, so a second, different dialog
        // appears, and that ends the wait.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
    }
}
