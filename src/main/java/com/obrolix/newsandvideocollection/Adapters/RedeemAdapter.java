/*
 * Shows redeem requests in Android's two-line list row through RowAdapter. The first line has type
 * and amount, the second number and status.
 */
package com.obrolix.newsandvideocollection.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrolix.newsandvideocollection.Models.RedeemModel;

import java.util.ArrayList;

public class RedeemAdapter extends RowAdapter<RedeemModel> {

    public RedeemAdapter(Context context, ArrayList<RedeemModel> arrayList) {
        // The context is unused; RowAdapter inflates rows from the parent's context.
        super(android.R.layout.simple_list_item_2, arrayList);
    }

    @Override
    public void bind(View view, RedeemModel item) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getType() + "   " + item.getAmount());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getNumber() + "   " + item.getStatus());
    }
}
