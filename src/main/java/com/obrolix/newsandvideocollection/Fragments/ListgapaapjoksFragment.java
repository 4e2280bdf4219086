/*
 * Lists images page by page through PagedListFragment, choosing home, trending or a category call
 * from the value given to newInstance. Each row_image row is itself a NetworkImageView filled
 * through the shared ImageLoader. A tap opens the image url in whatever app handles it.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.obrolix.newsandvideocollection.Models.Images;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.R;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

/** Home ("statuslist"), trending ("popularstatus") or one category's jokes (its id). */
public class ListgapaapjoksFragment extends PagedListFragment<Images.Image> {

    public static ListgapaapjoksFragment newInstance(String parameter1) {
        return withValue(new ListgapaapjoksFragment(), parameter1);
    }

    @Override
    Call<Images> load(VideoService videoService, int page) {
        // Picks calls the same way as the video and status lists: any value other than the two
        // names is taken as a category id.
        switch (value()) {
            case "statuslist":
                return videoService.getHomePageGapagap(MyApplication.API_KEY, page);
            case "popularstatus":
                return videoService.getTredinggapagap(MyApplication.API_KEY, page);
            default:
                return videoService.getCategoryWisegapagap(MyApplication.API_KEY, value(), page);
        }
    }

    @Override
    int row() {
        return R.layout.row_image;
    }

    /**
     * row_image's root view must be a NetworkImageView, because bind casts the row view itself.
     */
    @Override
    void bind(View view, final Images.Image item) {
        ((NetworkImageView) view).setImageUrl(item.image, MyApplication.getAppInstance().imageLoader);
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.image))));
    }
}
