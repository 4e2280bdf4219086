/*
 * Lists text statuses page by page through PagedListFragment. The value given to newInstance picks
 * the source. Each row shows the status text, and a tap hands that text to another app with a
 * plain-text ACTION_SEND intent.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrolix.newsandvideocollection.Models.TextStatus;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.Services.VideoService;

import retrofit2.Call;

/** Home ("statuslist"), trending ("popularstatus") or one category's text statuses (its id). */
public class ListStatusFragment extends PagedListFragment<TextStatus.Status> {

    public static ListStatusFragment newInstance(String parameter1) {
        return withValue(new ListStatusFragment(), parameter1);
    }

    @Override
    Call<TextStatus> load(VideoService videoService, int page) {
        // Example: "popularstatus" uses the trending call, while "12" is sent as a category id. A
        // null value throws NullPointerException in this switch.
        switch (value()) {
            case "statuslist":
                return videoService.getHomePageStatus(MyApplication.API_KEY, page);
            case "popularstatus":
                return videoService.getTredingStatus(MyApplication.API_KEY, page);
            default:
                return videoService.getCategoryWiseStatus(MyApplication.API_KEY, value(), page);
        }
    }

    @Override
    int row() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    void bind(View view, final TextStatus.Status item) {
        ((TextView) view).setText(item.status);
        // Only the text is sent; the status id stays here.
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.status)));
    }
}
