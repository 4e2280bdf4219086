/*
 * Checks the wallet sections for the stored user: transactions and redeem requests are listed
 * newest first, a pull-to-refresh on redeem fetches rows added since, and a user with no rows gets
 * empty lists and a balance of 0.
 */
package com.obrolix.newsandvideocollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class WalletTest extends ServerHarness {

    @Test
    public void transactionsShowTheUsersRowsNewestFirst() {
        MainActivity activity = start();
        section(activity, R.id.transactions);
        // Each transaction gives two texts: its type, then its date and amount joined by three
        // spaces.
        assertEquals(asList("Video", "2026-12-02   5", "Bonus", "2026-12-01   10"), texts(list(activity, 2)));
    }

    @Test
    public void redeemShowsTheUsersRowsNewestFirstAndReloadsWhenPulledDown() throws Exception {
        MainActivity activity = start();
        section(activity, R.id.redeem);
        // Each redeem row gives its method and amount, then its number and status, each pair
        // joined by three spaces.
        assertEquals(asList("Bank   20", "222   Pending", "Paytm   50", "111   Paid"), texts(list(activity, 2)));

        // The new row reaches the server only after saveData rewrites the file.
        data.getJSONArray("redeem").put(new JSONObject("{id: '4', user_id: '0', type: 'Upi', amount: '5', number: '333', status: 'Pending'}"));
        saveData();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        // The refresh listener is read through reflection from the private mListener field and
        // called directly, in place of a pull-down gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waiting for three rows proves the reload happened; the new row comes first, so only its
        // two texts are checked.
        assertEquals(asList("Upi   5", "333   Pending"), texts(list(activity, 3)).subList(0, 2));
    }

    @Test
    public void aUserWithNoRowsGetsEmptyListsAndABalanceOfNought() {
        // commit rather than apply writes user 9 synchronously, before the activity reads it at
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putString("userid", "9").commit();
        // Presetting 15 means that reaching 0 proves the answer for user 9 reset the static
        // balance.
        MainActivity.balance = "15";
        MainActivity activity = start();
        section(activity, R.id.transactions);
        waitFor(() -> "0".equals(MainActivity.balance));
        section(activity, R.id.redeem);
        // list with zero rows only waits for a RecyclerView, whose adapter may still be unset, so
        // the adapter gets its own wait.
        waitFor(() -> list(activity, 0).getAdapter() != null);
        assertEquals(0, list(activity, 0).getAdapter().getItemCount());
    }
}
