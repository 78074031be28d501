/*
 * Shows one gallery image full screen with pinch zoom. The image address is read from the
 * "selectedGallery" preferences file, Picasso loads it into the view, and a PhotoViewAttacher adds
 * zoom and pan to that view.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.brileria.manjuslongesalon.R;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class SelectedServiceActivity extends AppCompatActivity {
    Context context = this;
    SharedPreferences sp;
    String selectedGallery;
    ImageView ivselectedGallery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp=context.getSharedPreferences("selectedGallery",MODE_PRIVATE);
        selectedGallery=sp.getString("selectedGallery","");
        ivselectedGallery=findViewById(R.id.ivselectedGallery);
        // Picasso loads in the background and fills the view when the image arrives, so onCreate
        // does not wait for it.
        Picasso.with(context).load(selectedGallery).into(ivselectedGallery);
        PhotoViewAttacher pAttacher;
        // The attacher wraps the same ImageView that Picasso fills.
        pAttacher = new PhotoViewAttacher(ivselectedGallery);
        pAttacher.update();
    }

    // Both homes open this screen, so the arrow leaves to the screen beneath, as Back does.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
