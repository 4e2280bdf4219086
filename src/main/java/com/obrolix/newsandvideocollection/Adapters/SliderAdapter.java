/*
 * Pages banners in a ViewPager. Each page is a NetworkImageView made on demand, which loads the
 * banner's image through MyApplication's shared ImageLoader and opens the banner's link when
 * tapped. instantiateItem adds the view to the container and returns that view as the page's key.
 * That is why isViewFromObject compares by identity and destroyItem removes the same view.
 */
package com.obrolix.newsandvideocollection.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.obrolix.newsandvideocollection.Models.SliderBannerModel;
import com.obrolix.newsandvideocollection.MyApplication;

import java.util.ArrayList;

/** One image page a banner; a tap opens the banner's link. */
public class SliderAdapter extends PagerAdapter {
    Context context;
    ArrayList<SliderBannerModel> arrayList;

    public SliderAdapter(Context context, ArrayList<SliderBannerModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // The page count follows the list, so after the list changes the adapter must be told
        // through notifyDataSetChanged.
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final SliderBannerModel banner = arrayList.get(position);
        // Pages aren't reused: every call makes a new view, and destroyItem simply drops it.
        NetworkImageView image = new NetworkImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageUrl(banner.getBanner_image(), MyApplication.getAppInstance().imageLoader);
        // The banner is captured in the listener, so a tap opens the link of this page's own
        // banner.
        image.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getB_url()))));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
