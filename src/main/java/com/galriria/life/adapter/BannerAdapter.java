package com.galriria.life.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.BannerRecycleviewListBinding;

import java.util.ArrayList;

/**
 * Home screen banners in a ViewPager, one image per page. The server gives each banner as a path
 * relative to the image host, so AppConstants.websiteUrl is put in front of it.
 */
public class BannerAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> bannerList;

    public BannerAdapter(Activity activity, ArrayList<String> bannerList) {
        this.activity = activity;
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerRecycleviewListBinding binding =
                BannerRecycleviewListBinding.inflate(LayoutInflater.from(activity), container, false);

        // A transparent placeholder keeps the page blank while the image loads or if it fails.
        Glide.with(activity)
                .load(AppConstants.websiteUrl + bannerList.get(position))
                .placeholder(R.color.transparent)
                .into(binding.image);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
