/*
 * Base for the paged lists. A subclass supplies the server call for a page, the row layout and how
 * to fill a row; this class builds the RecyclerView, owns the items and drives paging.
 * onCreateView loads the first page, and any scroll that leaves the list unable to move further
 * down loads the next. loading keeps a second request from starting while one is in flight. ended
 * stops paging once a page comes back empty or unsuccessful. Answers are appended to arrayList, so
 * rows only ever grow.
 */
package com.obrolix.newsandvideocollection.Fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrolix.newsandvideocollection.Adapters.RowAdapter;
import com.obrolix.newsandvideocollection.Models.AllInOne;
import com.obrolix.newsandvideocollection.MyApplication;
import com.obrolix.newsandvideocollection.Services.VideoService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rows that VideoService answers page by page. The next page loads when the list is scrolled
 * to its end; an empty page ends the list. The newInstance value is kept under "ABCDDDD".
 */
public abstract class PagedListFragment<T> extends Fragment {
    /**
     * Owned by the fragment and read by reference by each adapter built over it.
     */
    ArrayList<T> arrayList = new ArrayList<>();
    RowAdapter<T> adapter;
    /**
     * The next page to ask for, starting at 1. It advances only when a page adds rows, so a failed
     * request retries the same page.
     */
    int page = 1;
    /**
     * loading is true from enqueue until the answer or failure arrives. Once ended is true,
     * nothing here sets it back.
     */
    boolean loading, ended;

    static <F extends Fragment> F withValue(F fragment, String parameter1) {
        Bundle args = new Bundle();
        // value() reads it back under the same key.
        args.putString("ABCDDDD", parameter1);
        fragment.setArguments(args);
        return fragment;
    }

    String value() {
        // Throws NullPointerException for a fragment made without withValue, since getArguments is
        // then null.
        return getArguments().getString("ABCDDDD");
    }

    /** The call for the given page (1-based); a list of one page sets ended. */
    abstract Call<? extends AllInOne<T>> load(VideoService videoService, int page);

    abstract int row();

    abstract void bind(View view, T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerview = new RecyclerView(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The anonymous subclass is needed because RowAdapter is abstract; it forwards each row to
        // this fragment's bind.
        recyclerview.setAdapter(adapter = new RowAdapter<T>(row(), arrayList) {
            @Override
            public void bind(View view, T item) {
                PagedListFragment.this.bind(view, item);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires on every scroll event at the bottom, so several can arrive for one page;
                // the flags in loadPage drop the extras.
                if (!view.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // The first page is requested immediately rather than on a scroll.
        loadPage();
        return recyclerview;
    }

    void loadPage() {
        if (!loading && !ended) {
            loading = true;
            // Retrofit runs the call off the main thread, and MyApplication's callback executor
            // brings the answer back to the main thread, where the adapter may be touched.
            enqueue(load(MyApplication.getAppInstance().videoService, page));
        }
    }

    <R extends AllInOne<T>> void enqueue(Call<R> call) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                loading = false;
                // An unsuccessful HTTP status or a missing ALL_IN_ONE_VIDEO array ends paging,
                // just as an empty page does.
                List<T> rows = response.isSuccessful() ? response.body().ALL_IN_ONE_VIDEO : null;
                if (rows == null || rows.isEmpty()) {
                    ended = true;
                    return;
                }
                // Example: page 1 returns 20 rows, so page becomes 2 and the rows are appended. If
                // page 2 returns none, ended is set and page stays 2.
                page++;
                arrayList.addAll(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                // A failure leaves ended false and page unchanged, so the next scroll to the
                // bottom tries that page again.
                loading = false;
                Log.e("tagg", "Error: " + t.getMessage());
            }
        });
    }

    /** Downloads url into the app's folder of that name. */
    void download(String url, String folder) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalFilesDir(getContext(), folder, uri.getLastPathSegment());
        ((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
