package com.galriria.life.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the AEPS screens (balance inquiry, mini statement, cash withdrawal) in a ViewPager2.
 * Each page is the fragment at the same position of the list.
 */
public class AepsViewPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public AepsViewPagerAdapter(List<Fragment> fragmentList, @NonNull FragmentManager fragmentManager,
                                @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
