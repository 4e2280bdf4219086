/*
 * Shows one section at a time in the activity's content frame and fetches the user's balance once,
 * when the activity is created. On a first start, onCreate puts the video list in place. After a
 * restore it doesn't, because the fragment manager brings back the section that was showing. It
 * then sends one Volley request through MyApplication's shared queue, and the response sums the
 * transactions' money into the static balance and has the menu rebuilt. Each menu item goes
 * through loadSection, which swaps in a new fragment.
 */
package com.obrolix.newsandvideocollection.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.obrolix.newsandvideocollection.Fragments.MainFSVideoFragment;
import com.obrolix.newsandvideocollection.Fragments.MainStatusFragment;
import com.obrolix.newsandvideocollection.Fragments.MainVideoFragment;
import com.obrolix.newsandvideocollection.Fragments.MainjoksFragment;
import com.obrolix.newsandvideocollection.InnerFragments.RedeemFragment;
import com.obrolix.newsandvideocollection.InnerFragments.TransactionFragment;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Hosts one section at a time in its content frame; the action bar's menu switches sections. */
public class MainActivity extends AppCompatActivity {
    /** The user's balance: the sum of the money over the user's transactions. */
    public static String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            loadSection(new MainVideoFragment());
        }
        // The user id comes from the private "prefs" store; when none is saved, "0" is sent.
        String userid = getSharedPreferences("prefs", MODE_PRIVATE).getString("userid", "0");
        MyApplication.getAppInstance().addToRequestQueue(new StringRequest(Request.Method.GET,
                "http://server.example/videoapp/api/post_user_transaction_view&user_id=" + userid,
                response -> {
                    try {
                        // The answer must be an object whose array "ALL_IN_ONE_VIDEO" holds the
                        // transactions. A missing key, or a "money" that can't be read as a
                        // number, throws JSONException and leaves balance at its old value.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("ALL_IN_ONE_VIDEO");
                        int sum = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Example: moneys 10, 25 and -5 give a sum of 30. An empty array gives
                            // "0".
                            sum += jsonArray.getJSONObject(i).getInt("money");
                        }
                        balance = "" + sum;
                        // Makes the system call onCreateOptionsMenu again, so the menu is built
                        // after balance has changed.
                        invalidateOptionsMenu();
                    } catch (JSONException e) {
                        Log.e("tagg", "Json parsing error: " + e.getMessage());
                    }
                }, error -> VolleyLog.e("tagg", "Error: " + error.getMessage())));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.videos:
                return loadSection(new MainVideoFragment());
            case R.id.fullscreen:
                return loadSection(new MainFSVideoFragment());
            case R.id.status:
                return loadSection(new MainStatusFragment());
            case R.id.jokes:
                return loadSection(MainjoksFragment.newInstance("jokes"));
            case R.id.transactions:
                return loadSection(new TransactionFragment());
            case R.id.redeem:
                return loadSection(new RedeemFragment());
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean loadSection(Fragment fragment) {
        // replace removes whatever fragment is in the content frame, so sections never stack. The
        // transaction isn't added to the back stack, so Back doesn't return to the previous
        // section.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // Returns true so that onOptionsItemSelected reports the item as handled.
        return true;
    }
}
