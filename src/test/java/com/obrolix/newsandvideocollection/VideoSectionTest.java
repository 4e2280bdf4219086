/*
 * Checks the start section: the banner slider and its timer, the list tabs and categories, loading
 * of a second page, playing and downloading a video, the saved-files tab, and the status saver,
 * which copies a tapped file from the statuses folder into the app's Saved folder.
 */
package com.obrolix.newsandvideocollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrolix.newsandvideocollection.Activities.MainActivity;
import com.obrolix.newsandvideocollection.Activities.StatusActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

public class VideoSectionTest extends ServerHarness {

    @Test
    public void activeBannersFillTheSliderAndTheTimerShowsEachInTurnUntilTheSectionCloses() {
        // java.util.Timer threads are named Timer- followed by a number, so a snapshot taken
        // before start separates threads the app starts from ones that already existed.
        Set<Thread> before = timerThreads();
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // Seeing page 1 and then page 0 shows that the timer advances and wraps from the last of
        // the two pages back to the first.
        waitFor(() -> pager.getCurrentItem() == 1);
        waitFor(() -> pager.getCurrentItem() == 0);
        section(activity, R.id.status);
        // Leaving the section must end the timer: the test passes only once no Timer- thread
        // exists beyond those in the snapshot.
        waitFor(() -> before.containsAll(timerThreads()));
    }

    private static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void aBannerAnswerThatDoesNotParseLeavesTheSliderEmpty() throws Exception {
        // Banner 0 becomes a record with a string id and only a status, which the test expects to
        // make the whole banner answer fail to parse.
        data.getJSONArray("banners").put(0, new JSONObject("{banner_id: 'x', banner_status: 1}"));
        saveData();
        MainActivity activity = start();
        // Three video rows show that the other requests were answered; since an empty slider gives
        // nothing visible to wait for, 50 more rounds give the banner answer time to arrive.
        list(activity, 3);
        for (int i = 0; i < 50; i++) {
            idle();
        }
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void eachListTabShowsItsRowsInTheServersOrder() {
        MainActivity activity = start();
        // Each row yields its title followed by its Save button's text.
        assertEquals(asList("Dog", "Save", "Drums", "Save", "Cat", "Save"), texts(list(activity, 3)));
        tab(activity, R.id.action_popular);
        assertEquals(asList("Drums", "Save", "Cat", "Save", "Dog", "Save"), texts(list(activity, 3)));
        tab(activity, R.id.action_categories);
        RecyclerView categories = list(activity, 2);
        assertEquals(asList("Funny", "Music"), texts(categories));
        categories.getChildAt(0).performClick();
        idle();
        assertEquals(asList("Dog", "Save", "Cat", "Save"), texts(list(activity, 2)));
    }

    @Test
    public void theHomeListPagesPlaysAndSaves() throws Exception {
        for (int i = 4; i <= 11; i++) {
            // These are eight more videos, ids 4 to 11, with zero views; with the data's own three
            // that makes 11, one more than the first page holds.
            data.getJSONArray("videos").put(new JSONObject().put("id", "" + i).put("views", 0).put("video_title", "V" + i));
        }
        saveData();
        MainActivity activity = start();
        RecyclerView list = list(activity, 3);
        // The first page holds ten rows; scrolling to the last one, index 9, loads the next page,
        // which adds the eleventh.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(10);
        idle();
        // scrollToPosition followed by idle lays out row 10, so findViewHolderForAdapterPosition
        // does not return null here.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://s/cat.mp4", play.getDataString());
        assertEquals("video/*", play.getType());

        // Save enqueues a DownloadManager request whose destination is the file of the same name
        // in the app's external Saved folder.
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.save).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // toURI().getPath() gives the same absolute path form as the destination URI's path.
        assertEquals(new File(activity.getExternalFilesDir("Saved"), "cat.mp4").toURI().getPath(),
                shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath());
    }

    @Test
    public void theSavedTabListsTheSavedVideos() throws Exception {
        MainActivity activity = start();
        // The file is created after start, so the saved tab must read the folder when it is
        // selected.
        new File(activity.getExternalFilesDir("Saved"), "clip.mp4").createNewFile();
        tab(activity, R.id.action_saved);
        ListView list = (ListView) shown(activity);
        assertEquals(asList("clip.mp4"), texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The play intent carries a content URI under the app's files authority rather than a raw
        // file path.
        assertEquals("content://com.obrolix.newsandvideocollection.files/files/Saved/clip.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void theStatusSaverCopiesATappedStatusIntoSaved() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // .nomedia is created as well and must not appear, since the list shows only s1.jpg.
        new File(statuses, ".nomedia").createNewFile();
        try (FileWriter writer = new FileWriter(new File(statuses, "s1.jpg"))) {
            writer.write("picture");
        }
        MainActivity activity = start();
        tab(activity, R.id.action_statussaver);
        // The status saver tab only records an intent for StatusActivity, so the test builds that
        // activity from the recorded intent.
        StatusActivity saver = Robolectric.buildActivity(StatusActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) saver.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(asList("s1.jpg"), texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The copy must hold the same bytes as the source, the word picture written above.
        assertEquals("picture", new String(Files.readAllBytes(new File(saver.getExternalFilesDir("Saved"), "s1.jpg").toPath())));
        assertEquals("Saved s1.jpg", ShadowToast.getTextOfLatestToast());
    }
}
