/*
 * Shows transactions in Android's two-line list row through RowAdapter. The first line has the
 * type, the second date and amount.
 */
package com.obrolix.newsandvideocollection.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrolix.newsandvideocollection.Models.TransactionModel;

import java.util.ArrayList;

public class TransactionAdapter extends RowAdapter<TransactionModel> {

    public TransactionAdapter(Context context, ArrayList<TransactionModel> arrayList) {
        // The context is unused; RowAdapter inflates rows from the parent's context.
        super(android.R.layout.simple_list_item_2, arrayList);
    }

    @Override
    public void bind(View view, TransactionModel item) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getType());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getDate() + "   " + item.getAmount());
    }
}
