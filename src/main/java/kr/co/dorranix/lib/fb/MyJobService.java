/*
 * JobDispatcher job that POSTs the saved push token, together with the member and corporation ids
 * held by the application object, to a registration script on the app's server. onStartJob reads
 * the job's "tag" extra and the token stored under "token", then getJsonResponsePost builds the
 * JSON body and adds the request to a shared Volley queue. The response appears as a toast and
 * errors are logged. onStartJob returns false, so the job counts as finished right away, even
 * though the request completes later on Volley's threads.
 */
package kr.co.dorranix.lib.fb;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import kr.co.dorranix.lib.etc.RequestQueueSingleton;
import kr.co.dorranix.lib.main.MyAppLib;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";
    public MyAppLib MyCtx;
    RequestQueue requestQueue;
    /**
     * Overwritten in getJsonResponsePost before any request uses it.
     */
    public String url = "http://www.mocky.io/v2/597c41390f0000d002f4dbd1";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        // The application object must be a MyAppLib, otherwise this cast throws
        // ClassCastException.
        MyCtx = (MyAppLib) getApplicationContext();
        String tag = jobParameters.getExtras().getString("tag");

        Log.d("MyJobService", "tag " + tag);

        requestQueue  = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A token that was never saved may be null, and org.json's put with a null value drops the
        // "reg_id" key from the body.
        String token = MyCtx.Get_Pref("token");

        getJsonResponsePost(tag, token);

        // Returning false tells the dispatcher that no work is pending, so it will not wait for or
        // reschedule the network request queued above.
        return false;
    }

    public void getJsonResponsePost(String Tag, String token)
    {
        // DnBn_Servername is used as a plain prefix, so it has to end with a slash for the path to
        // join correctly.
        url = MyCtx.DnBn_Servername + "workdir/process/03_prcs/gcm/GCMRegistration_Id.php";

        JSONObject json_data = new JSONObject();
        try {

            json_data.put("FROM_WHO", MyCtx.mem_id_in_app);
            json_data.put("P_CORP_ID", MyCtx.p_corp_id_in_app);
            json_data.put("reg_id", token);

            Log.d("MyJobService", "reg_id " + token);
        }
        catch (JSONException e) {
            // If a put fails, the request is still sent with only the fields set before the
            // failure.
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, url, json_data,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Volley delivers responses on the main thread by default, which
                                // lets the toast be shown from the service's application context.
                                Toast.makeText(MyJobService.this.getApplicationContext(),"Response :" + response.toString(),Toast.LENGTH_LONG).show();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("MyJobService", "onErrorResponse " + error.toString());
                            }
                        }
                );

        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Return true if the job has not finished processing and should be rescheduled.
        // If the job was completed return false.
        return false;
    }
}
