/*
 * Shows one image as a page: newInstance packs a position, title and URL into the arguments, and
 * setArguments copies them into fields. onCreateView loads the URL with Glide into the layout's
 * image view. Tapping the image stores that URL under "selectedGallery" and opens
 * SelectedServiceActivity.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brileria.manjuslongesalon.R;
import com.bumptech.glide.Glide;

public class PlaceholderFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_IMG_TITLE = "image_title";
    private static final String ARG_IMG_URL = "image_url";

    int pos;
    String name;
    String url;


    /**
     * An empty public constructor lets the framework recreate the fragment; the data arrives
     * through the arguments.
     */
    public PlaceholderFragment() {
    }

    /**
     * Use this instead of the constructor, so the values travel in the arguments bundle.
     */
    public static PlaceholderFragment newInstance(int sectionNumber, String imgname, String imgurl) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_IMG_TITLE, imgname);
        args.putString(ARG_IMG_URL, imgurl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing number reads as 0, and missing strings read as null.
        this.pos = args.getInt(ARG_SECTION_NUMBER);
        this.name = args.getString(ARG_IMG_TITLE);
        this.url = args.getString(ARG_IMG_URL);
    }

    public void onStart()
    {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_detail, container, false);

        ImageView detailImageView = (ImageView) rootView.findViewById(R.id.detail_image);
        Glide.with(getActivity())
                .load(url)
                .thumbnail(0.1f)
                .into(detailImageView);
        detailImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preferences file and the key share the name "selectedGallery"; the URL is
                // stored before the next screen starts so that it can be read there.
                getActivity().getSharedPreferences("selectedGallery", Context.MODE_PRIVATE).edit().putString("selectedGallery", url).apply();
                startActivity(new Intent(getActivity(), SelectedServiceActivity.class));
            }
        });

        return rootView;
    }
}
