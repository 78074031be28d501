/*
 * Pager adapter with one page per string in the list, where each string is an image location that
 * Picasso loads into iv_vpMenService. instantiateItem inflates a page, adds it to the container
 * and returns the page view itself as the key object. destroyItem removes that view, and
 * isViewFromObject matches pages by identity because the view and its key are the same object.
 */
package com.brileria.manjuslongesalon.listadapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brileria.manjuslongesalon.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServiceVpAdapter extends PagerAdapter {

    private List<String> serviceDetailses;
    private int resLay;
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor spe;

    public ServiceVpAdapter(Context context, int resLay, List<String> serviceDetailses) {
        this.context = context;
        this.resLay = resLay;
        this.serviceDetailses = serviceDetailses;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the pager must be notified whenever the list
        // changes.
        return serviceDetailses.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(resLay, container, false);
        ImageView imageView = layout.findViewById(R.id.iv_vpMenService);
        // Picasso loads the image asynchronously, so the page is added to the container before its
        // image appears.
        Picasso.with(context).load(serviceDetailses.get(position)).into(imageView);

        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This cast requires the root of the resLay layout to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
