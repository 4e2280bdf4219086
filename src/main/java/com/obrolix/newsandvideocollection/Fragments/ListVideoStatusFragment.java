/*
 * Lists videos page by page through PagedListFragment, choosing the server call from the value
 * given to newInstance. Each row_video row shows the thumbnail through the shared ImageLoader,
 * plus the title. A tap on the row hands the video url to a player app. The row's save button
 * downloads the video into the app's Saved folder, which SavedVideosListFragment lists.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.obrolix.newsandvideocollection.Models.Videos;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

/** Home ("statuslist"), trending ("popularstatus") or one category's videos (its id). */
public class ListVideoStatusFragment extends PagedListFragment<Videos.Video> {

    public static ListVideoStatusFragment newInstance(String parameter1) {
        return withValue(new ListVideoStatusFragment(), parameter1);
    }

    @Override
    Call<Videos> load(VideoService videoService, int page) {
        // Any value other than the two names is sent as a category id, so "7" asks for the given
        // page of category 7. A null value throws in the switch.
        switch (value()) {
            case "statuslist":
                return videoService.getHomePageVideos(MyApplication.API_KEY, page);
            case "popularstatus":
                return videoService.getTredingVideos(MyApplication.API_KEY, page);
            default:
                return videoService.getCategoryWiseVideos(MyApplication.API_KEY, value(), page);
        }
    }

    @Override
    int row() {
        return R.layout.row_video;
    }

    @Override
    void bind(View view, final Videos.Video item) {
        ((NetworkImageView) view.findViewById(R.id.image)).setImageUrl(item.video_thumbnail, MyApplication.getAppInstance().imageLoader);
        ((TextView) view.findViewById(R.id.title)).setText(item.video_title);
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(item.video_url), "video/*")));
        // The save view handles its own clicks, so a tap on it downloads instead of opening the
        // player.
        view.findViewById(R.id.save).setOnClickListener(v -> download(item.video_url, "Saved"));
    }
}
