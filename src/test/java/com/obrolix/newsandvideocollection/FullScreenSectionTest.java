/*
 * Checks the full-screen section through ServerHarness. Two videos load in order as pages as tall
 * as the list. The save button on the shown page downloads into SavedFS under the url's file name.
 * A file placed in SavedFS appears in the saved list.
 */
package com.obrolix.newsandvideocollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.junit.Test;

import java.io.File;

public class FullScreenSectionTest extends ServerHarness {

    @Test
    public void videosPlayOneAScreenInOrderAndSaveIntoSavedFS() throws Exception {
        MainActivity activity = start();
        section(activity, R.id.fullscreen);
        RecyclerView pages = list(activity, 1);
        assertEquals(2, pages.getAdapter().getItemCount());
        // The row is as tall as the list, so one video fills the screen.
        assertEquals(pages.getHeight(), pages.getChildAt(0).getHeight());
        VideoView video = pages.getChildAt(0).findViewById(R.id.video);
        assertEquals("http://s/sun.mp4", shadowOf(video).getVideoPath());
        // Moves to the second page. With full-height rows that page becomes the only child, so
        // getChildAt(0) below is the rain page.
        pages.scrollToPosition(1);
        idle();
        video = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video);
        assertEquals("http://s/rain.mp4", shadowOf(video).getVideoPath());

        // Child 0 is now the second video, which is why the expected destination is rain.mp4 and
        // not sun.mp4.
        pages.getChildAt(0).findViewById(R.id.save).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // download builds this path from SavedFS and the url's last segment, rain.mp4.
        assertEquals(new File(activity.getExternalFilesDir("SavedFS"), "rain.mp4").toURI().getPath(),
                shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath());

        // An empty file is enough, because the saved list shows names only.
        new File(activity.getExternalFilesDir("SavedFS"), "wave.mp4").createNewFile();
        tab(activity, R.id.action_saved);
        // The list shows file names, so the empty file appears as wave.mp4.
        assertEquals(asList("wave.mp4"), texts(shown(activity)));
    }
}
