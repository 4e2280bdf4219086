/*
 * Checks the status section: the first and popular tabs list the same statuses in different server
 * orders, a tap shares a status as plain text, and picking a category filters the list.
 */
package com.obrolix.newsandvideocollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.junit.Test;

public class StatusSectionTest extends ServerHarness {

    @Test
    public void eachTabShowsItsStatusesInTheServersOrderAndATapSharesOne() {
        MainActivity activity = start();
        section(activity, R.id.status);
        assertEquals(asList("Be kind", "Smile", "Love wins"), texts(list(activity, 3)));
        tab(activity, R.id.action_popular);
        RecyclerView popular = list(activity, 3);
        assertEquals(asList("Smile", "Be kind", "Love wins"), texts(popular));

        // Row 0 of the popular tab is Smile, so the share intent must carry exactly that text as
        // EXTRA_TEXT.
        popular.getChildAt(0).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Smile", share.getStringExtra(Intent.EXTRA_TEXT));

        tab(activity, R.id.action_categories);
        RecyclerView categories = list(activity, 2);
        assertEquals(asList("Love", "Life"), texts(categories));
        // Index 1 is the Life category, whose list holds two of the three statuses in the first
        // tab's order.
        categories.getChildAt(1).performClick();
        idle();
        assertEquals(asList("Be kind", "Smile"), texts(list(activity, 2)));
    }
}
