/*
 * Shows the current user's redeem entries in a scrolling list loaded from a web endpoint.
 * onCreateView reads the stored user id, sets up the list and pull-to-refresh, and queues a Volley
 * GET. The response callback empties the shared list and passes the body to parseRedeemRequests,
 * which fills the list, reverses it and installs a fresh adapter. The same list field is reused on
 * every load, so each successful response replaces the earlier rows instead of adding to them.
 */
package com.obrolix.newsandvideocollection.InnerFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.obrolix.newsandvideocollection.Adapters.RedeemAdapter;
import com.obrolix.newsandvideocollection.Models.RedeemModel;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemFragment extends Fragment {

    RecyclerView recyclerview;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Backing list for the adapter; it is cleared only when a response arrives, so a failed
     * request leaves whatever the last load put there.
     */
    ArrayList<RedeemModel> arrayListredeem = new ArrayList<>();
    RedeemModel redeemModel;
    RedeemAdapter redeemAdapter;
    String userid;

    public RedeemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_redeem, container, false);

        SharedPreferences PrefsReg = getContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE);
        // Falls back to "0" when no id has been stored, so the request still goes out with
        // user_id=0.
        userid = PrefsReg.getString("userid","0");


        recyclerview=view.findViewById(R.id.recyclerview);

        mSwipeRefreshLayout =view.findViewById(R.id.swipeToRefresh);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden as soon as the request is queued, not when the response
                // comes back, because the request runs asynchronously.
                makeJsonObjectRequest("http://server.example/videoapp/api/post_user_redeem_view&user_id="+userid);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The user id is appended as-is, so an id of 42 gives a URL ending in user_id=42.
        makeJsonObjectRequest("http://server.example/videoapp/api/post_user_redeem_view&user_id="+userid);
        return view;
    }

    private void makeJsonObjectRequest(String url) {

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Clearing before parsing stops a refresh from duplicating rows that an earlier
                // response already added.
                arrayListredeem.clear();
                parseRedeemRequests(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("tagg", "Error: " + error.getMessage());
                Toast.makeText(MyApplication.getAppInstance(), "Could not load redeem requests", Toast.LENGTH_SHORT).show();

            }
        });

        // Uses a 5000 ms timeout for the first attempt, with Volley's default retry count and
        // backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getAppInstance().addToRequestQueue(strReq);
    }

    private void parseRedeemRequests(String response) {
        try {

            JSONObject jObj = new JSONObject(response);

            // getJSONArray throws JSONException if the key is missing or is not an array, and that
            // skips the whole list update.
            JSONArray jsonArray = jObj.getJSONArray("ALL_IN_ONE_VIDEO");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);

                 // getString throws when any of these five keys is absent, which ends the loop;
                 // entries added before that stay in the list, but no adapter is installed.
                 String idd= jobj.getString("id");
                 String types= jobj.getString("type");
                 String amount = jobj.getString("amount");
                 String accno= jobj.getString("number");
                 String status= jobj.getString("status");

                redeemModel = new RedeemModel(idd,types,amount,accno,status);
                arrayListredeem.add(redeemModel);
            }
            // newest entries first
            Collections.reverse(arrayListredeem);
            redeemAdapter=new RedeemAdapter(getContext(),arrayListredeem);
            recyclerview.setAdapter(redeemAdapter);

        } catch (JSONException e) {
            // Parse failures are only logged, with no toast, unlike network errors.
            Log.e("tagg", "Json parsing error: " + e.getMessage());

        }

    }

}
