/*
 * Checks that MainActivity opens on the video section, shows the user's balance from the stub
 * server as the title of a toolbar menu item, and swaps the fragment in the content frame for each
 * drawer choice.
 */
package com.obrolix.newsandvideocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.obrolix.newsandvideocollection.Activities.MainActivity;
import com.obrolix.newsandvideocollection.Fragments.MainFSVideoFragment;
import com.obrolix.newsandvideocollection.Fragments.MainStatusFragment;
import com.obrolix.newsandvideocollection.Fragments.MainVideoFragment;
import com.obrolix.newsandvideocollection.Fragments.MainjoksFragment;
import com.obrolix.newsandvideocollection.InnerFragments.RedeemFragment;
import com.obrolix.newsandvideocollection.InnerFragments.TransactionFragment;

import org.junit.Test;

public class MainActivityTest extends ServerHarness {

    @Test
    public void startsOnVideosWithTheBalanceAndSwitchesSections() {
        MainActivity activity = start();
        // This is checked before any idling, so the video fragment must already be attached when
        // setup returns rather than after a network answer.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainVideoFragment);
        Toolbar bar = activity.findViewById(R.id.action_bar);
        // The balance arrives asynchronously, so the title is polled instead of read once;
        // String.valueOf turns the CharSequence title, or null, into a comparable string.
        waitFor(() -> "15".equals(String.valueOf(bar.getMenu().findItem(R.id.menutext).getTitle())));

        assertTrue(section(activity, R.id.fullscreen) instanceof MainFSVideoFragment);
        assertTrue(section(activity, R.id.status) instanceof MainStatusFragment);
        assertTrue(section(activity, R.id.jokes) instanceof MainjoksFragment);
        assertTrue(section(activity, R.id.transactions) instanceof TransactionFragment);
        assertTrue(section(activity, R.id.redeem) instanceof RedeemFragment);
        // Returning to videos last shows that switching works in both directions, and the static
        // balance still holds the value fetched at start.
        assertTrue(section(activity, R.id.videos) instanceof MainVideoFragment);
        assertEquals("15", MainActivity.balance);
    }
}
