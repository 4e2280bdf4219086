/*
 * Pages through full-screen videos by attaching a PagerSnapHelper to the RecyclerView that
 * PagedListFragment builds, so each drag or fling settles on one row. Each row_fullscreen row
 * starts playing the item's url as soon as it is bound and loops once the player is prepared. The
 * save button downloads the video into the app's SavedFS folder. Further pages load as the last
 * row is reached.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obrolix.newsandvideocollection.Models.Videos;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

/** One full-screen video a page, each playing on a loop; a swipe snaps to the next. */
public class FullScreenVideoFragment extends PagedListFragment<Videos.Video> {

    public static FullScreenVideoFragment newInstance() {
        return new FullScreenVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerview = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        // The cast holds because PagedListFragment.onCreateView returns the RecyclerView it
        // builds.
        new PagerSnapHelper().attachToRecyclerView(recyclerview);
        return recyclerview;
    }

    @Override
    Call<Videos> load(VideoService videoService, int page) {
        // Unlike the category lists, this never sets ended itself. Paging stops only on an empty
        // or unsuccessful answer.
        return videoService.getFullScreenVideos(MyApplication.API_KEY, page);
    }

    @Override
    int row() {
        return R.layout.row_fullscreen;
    }

    @Override
    void bind(View view, final Videos.Video item) {
        VideoView videoView = view.findViewById(R.id.video);
        videoView.setVideoPath(item.video_url);
        // Looping can only be set on the MediaPlayer, which the listener receives once the video
        // is prepared.
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        videoView.start();
        // download names the file after the url's last path segment inside SavedFS.
        view.findViewById(R.id.save).setOnClickListener(v -> download(item.video_url, "SavedFS"));
    }
}
