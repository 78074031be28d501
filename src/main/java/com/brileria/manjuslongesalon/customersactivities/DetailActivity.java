/*
 * The URL list and start index are read from the launching Intent and handed to a
 * FragmentStatePagerAdapter. Its page count is the list size, and page i is a PlaceholderFragment
 * built from index i, an empty string and URL i. The ViewPager animates swipes with
 * DepthPageTransformer and opens at pos, which defaults to 0 when the extra is absent.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.customersactivities.gallery.DepthPageTransformer;

import java.util.ArrayList;

/**
 * Full-screen gallery: pages through the image URLs passed in "data", starting at "pos".
 */
public class DetailActivity extends AppCompatActivity {
    ArrayList<String> data;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        data = getIntent().getStringArrayListExtra("data");
        int pos = getIntent().getIntExtra("pos", 0);
        mViewPager = (ViewPager) findViewById(R.id.container);
        // The first argument, true, makes the pager draw pages in reverse order.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(pos);
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created on demand as the user swipes, and the state adapter releases
            // fragments that scroll out of range.
            return PlaceholderFragment.newInstance(position, "", data.get(position));
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }
}
