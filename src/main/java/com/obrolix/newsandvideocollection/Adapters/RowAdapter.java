/*
 * A generic RecyclerView adapter over a list: every row inflates the same layout, and each row's
 * view and item go to the subclass's bind. The list is read afresh on each call, so changes to it
 * show after a notify call.
 */
package com.obrolix.newsandvideocollection.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One row layout an item; bind fills a row's views from its item. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int row;
    /**
     * Kept by reference, not copied, so its owner adds to it and then notifies this adapter.
     */
    List<T> items;

    public RowAdapter(int row, List<T> items) {
        this.row = row;
        this.items = items;
    }

    public abstract void bind(View view, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough, because bind looks up its views from itemView each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
