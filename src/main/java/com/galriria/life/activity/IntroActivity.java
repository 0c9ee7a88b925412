/*
 * Shows four onboarding pages in a ViewPager through IntroPagerAdapter, which reports button taps
 * back through OnItemClickListener with a type string. onItemClicked moves one page back when the
 * type is "Previous" and one page forward for any other type. The forward action on the last page
 * opens LoginActivity and finishes this screen, which is the only way out in this code.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.galriria.life.R;
import com.galriria.life.adapter.IntroPagerAdapter;
import com.galriria.life.databinding.ActivityIntroBinding;
import com.galriria.life.models.IntroModal;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity implements IntroPagerAdapter.OnItemClickListener {

    private ActivityIntroBinding binding;
    private Activity activity;
    private IntroPagerAdapter adapter;
    private List<IntroModal> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        activity = this;
        list = new ArrayList<>();
        // Each page gets a title, a subtitle and its index 0 to 3. The number of pages must match
        // the cases handled in onItemClicked.
        list.add(new IntroModal(getResources().getString(R.string.text_intro_1), getResources().getString(R.string.text_intro_1_a),0));
        list.add(new IntroModal(getResources().getString(R.string.text_intro_2), getResources().getString(R.string.text_intro_2_a),1));
        list.add(new IntroModal(getResources().getString(R.string.text_intro_3), getResources().getString(R.string.text_intro_3_a),2));
        list.add(new IntroModal(getResources().getString(R.string.text_intro_4), getResources().getString(R.string.text_intro_4_a),3));

        adapter = new IntroPagerAdapter(activity, list,this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only logs the selected position. No state changes when the user swipes.
                Log.e("PositionValue",position+"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onItemClicked(int position, String type) {
        // Switches on the pager's current item, not on the position argument from the adapter. For
        // example, current item 2 with type "Next" leads to setCurrentItem(3), while "Previous"
        // leads to setCurrentItem(1).
        switch (binding.viewPager.getCurrentItem()){
            // The first page has no earlier page, so every tap here moves forward, even one whose
            // type is "Previous".
            case 0:
                binding.viewPager.setCurrentItem(1);
                break;
            case 1:
                if (type.equals("Previous")){
                    binding.viewPager.setCurrentItem(0);
                }else {
                    binding.viewPager.setCurrentItem(2);
                }
                break;
            case 2:
                if (type.equals("Previous")){
                    binding.viewPager.setCurrentItem(1);
                }else {
                    binding.viewPager.setCurrentItem(3);
                }
                break;
            case 3:
                if (type.equals("Previous")){
                    binding.viewPager.setCurrentItem(2);
                }else {
                    // finish closes only this activity, so LoginActivity sits on top of whatever
                    // was below the intro.
                    startActivity(new Intent(activity,LoginActivity.class));
                    finish();
                }
                break;
        }
    }
}
