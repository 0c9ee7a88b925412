/*
 * Builds the onboarding pages for a ViewPager, one page per IntroModal. instantiateItem picks one
 * of four bound layouts from the item's getIntroImage() value and wires its buttons. It then adds
 * the root view to the container and returns that view as the page key; destroyItem removes it
 * again. Skip opens LoginActivity and finishes the host activity. Next and Back are reported to
 * OnItemClickListener, so the host decides which page to move to.
 */
package com.galriria.life.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galriria.life.activity.LoginActivity;
import com.galriria.life.databinding.OnboardingScreenFirstBinding;
import com.galriria.life.databinding.OnboardingScreenFourthBinding;
import com.galriria.life.databinding.OnboardingScreenSecondBinding;
import com.galriria.life.databinding.OnboardingScreenThirdBinding;
import com.galriria.life.models.IntroModal;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    /**
     * Obtained anew in every instantiateItem call rather than in the constructor.
     */
    private LayoutInflater layoutInflater;
    private final Activity activity;
    private final List<IntroModal> list;
    private final OnItemClickListener itemClickListener;

    public IntroPagerAdapter(Activity activity, List<IntroModal> list, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page's root view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView;
        // Values 0, 1 and 2 select the first three layouts; any other value, not only 3, falls
        // through to the fourth.
        if (list.get(position).getIntroImage() == 0) {
            OnboardingScreenFirstBinding binding = OnboardingScreenFirstBinding.inflate(layoutInflater, container, false);
            rootView = binding.getRoot();

            binding.tvSkip.setOnClickListener(v -> {
                // Starts the login screen, then finishes this activity so onboarding is not left
                // behind it.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            });

            binding.btnNext.setOnClickListener(v -> {
                // An empty id means Next, and the later pages send "Previous" for Back. This first
                // layout wires no Back button.
                itemClickListener.onItemClicked(position, "");
            });

        } else if (list.get(position).getIntroImage() == 1) {
            OnboardingScreenSecondBinding binding = OnboardingScreenSecondBinding.inflate(layoutInflater, container, false);
            rootView = binding.getRoot();

            binding.tvSkip.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            });

            binding.btnNext.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position, "");
            });

            binding.btnBack.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position, "Previous");
            });

        } else if (list.get(position).getIntroImage() == 2) {
            OnboardingScreenThirdBinding binding = OnboardingScreenThirdBinding.inflate(layoutInflater, container, false);
            rootView = binding.getRoot();

            binding.tvSkip.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            });

            binding.btnNext.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position,"");
            });

            binding.btnBack.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position,"Previous");
            });

        } else {
            OnboardingScreenFourthBinding binding = OnboardingScreenFourthBinding.inflate(layoutInflater, container, false);
            rootView = binding.getRoot();

            binding.tvSkip.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            });

            binding.btnNext.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position, "");
            });

            binding.btnBack.setOnClickListener(v -> {
                itemClickListener.onItemClicked(position, "Previous");
            });
        }

        // PagerAdapter leaves adding the page to the adapter; without this the page would never
        // appear.
        container.addView(rootView);

        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        /**
         * position is the page whose button was pressed; id is "" for Next and "Previous" for
         * Back.
         */
        void onItemClicked(int position, String id);
    }
}
