/*
 * Checks the jokes section: each bottom tab lists image rows in the order the stub server returns
 * them, a tap on a row starts a view intent for its image, and picking a category narrows the list
 * to that category's jokes.
 */
package com.obrolix.newsandvideocollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class JokesSectionTest extends ServerHarness {

    /** The images that a tap on each shown row opens. */
    private List<String> opened(MainActivity activity, RecyclerView list) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A click that starts no activity leaves getNextStartedActivity null, and the test
            // then fails on getAction; each call consumes one recorded intent, so rows and intents
            // stay paired in row order.
            list.getChildAt(i).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            urls.add(open.getDataString().replace("http://s/", ""));
        }
        return urls;
    }

    @Test
    public void eachTabShowsItsJokesInTheServersOrderAndATapOpensOne() {
        MainActivity activity = start();
        section(activity, R.id.jokes);
        assertEquals(asList("j3.png", "j2.png"), opened(activity, list(activity, 2)));
        tab(activity, R.id.action_popular);
        assertEquals(asList("j3.png", "j1.png"), opened(activity, list(activity, 2)));
        tab(activity, R.id.action_categories);
        RecyclerView categories = list(activity, 2);
        assertEquals(asList("Office", "School"), texts(categories));
        // Opening the first category, Office, filters the list down to a single joke.
        categories.getChildAt(0).performClick();
        idle();
        assertEquals(asList("j1.png"), opened(activity, list(activity, 1)));
    }
}
