/*
 * Lists the current user's transactions, loaded from a web endpoint through Volley each time the
 * view is created. onCreateView reads the stored user id, sets up the list and queues a GET. On
 * success the callback empties the shared list, and parseTransactions rebuilds it, reverses it and
 * attaches a new adapter. There is no refresh gesture here, so the data reloads only when the view
 * is created again.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.obrolix.newsandvideocollection.Adapters.TransactionAdapter;
import com.obrolix.newsandvideocollection.Models.TransactionModel;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment extends Fragment {
    RecyclerView recyclerview;

    /**
     * Reused across loads; each successful response clears it first, so recreating the view does
     * not double the rows.
     */
    ArrayList<TransactionModel> arrayListtransaction = new ArrayList<>();
    TransactionModel transactionModel;
    TransactionAdapter transactionAdapter;
    String userid;

    public TransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transaction, container, false);


        SharedPreferences PrefsReg = getContext().getSharedPreferences("prefs",
                Context.MODE_PRIVATE);
        // Defaults to "0" when no id is stored, and the request is sent anyway.
        userid = PrefsReg.getString("userid","0");


        recyclerview=view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);


        // With userid "7" the query ends in user_id=7; the value is concatenated without URL
        // encoding.
        makeJsonObjectRequest("http://server.example/videoapp/api/post_user_transaction_view&user_id="+userid);
        return view;
    }

    private void makeJsonObjectRequest(String url) {

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                arrayListtransaction.clear();

                parseTransactions(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures end here once Volley's retries run out, and the list is left as
                // it was.
                VolleyLog.e("tagg", "Error: " + error.getMessage());
                Toast.makeText(MyApplication.getAppInstance(), "Could not load transactions", Toast.LENGTH_SHORT).show();

            }
        });

        // Uses a 5 second timeout per attempt, with Volley's default retries and backoff.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getAppInstance().addToRequestQueue(strReq);
    }

    private void parseTransactions(String response) {
        try {

            JSONObject jObj = new JSONObject(response);

            // Uses the same "ALL_IN_ONE_VIDEO" wrapper key as the redeem response; if the key is
            // missing, an exception is thrown and the update is skipped.
            JSONArray jsonArray = jObj.getJSONArray("ALL_IN_ONE_VIDEO");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);

                     String idd= jobj.getString("id");
                     String types= jobj.getString("type");
                     String date= jobj.getString("date");
                     // The JSON field is "money", but it feeds the model's amount argument; the
                     // constructor order is id, type, date, amount.
                     String amount = jobj.getString("money");

                    transactionModel = new TransactionModel(idd,types,date,amount);
                    arrayListtransaction.add(transactionModel);
                }
            // newest entries first
            Collections.reverse(arrayListtransaction);
            transactionAdapter=new TransactionAdapter(getContext(),arrayListtransaction);
            // The adapter is replaced on every successful parse, so the whole list is rebound each
            // time.
            recyclerview.setAdapter(transactionAdapter);

        } catch (JSONException e) {
            // JSON errors are only logged, and no toast is shown.
            Log.e("tagg", "Json parsing error: " + e.getMessage());

        }

    }

}
