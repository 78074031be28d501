/*
 * Shows the three image URLs that ServicesActivity stores under "image1", "image2" and "image3" in
 * the "Login_majestic" preferences in a ViewPager through ServiceVpAdapter, in that order.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.listadapters.ServiceVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServicesVpActivity extends Activity {

    ViewPager vpMenService;
    String imageOne,imageTwo,imageThree;
    SharedPreferences sp;
    List<String> imagesList;
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_vp);
        vpMenService=findViewById(R.id.vpMenService);
        imagesList=new ArrayList<>();

        sp=context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        imageOne=sp.getString("image1","");
        imageTwo=sp.getString("image2","");
        imageThree=sp.getString("image3","");

        // A missing key still adds an empty string, so the list always holds three entries.
        imagesList.add(imageOne);
        imagesList.add(imageTwo);
        imagesList.add(imageThree);

        ServiceVpAdapter servicesMenVpAdapter = new ServiceVpAdapter(context, R.layout.row_vp_mens_service, imagesList);
        vpMenService.setAdapter(servicesMenVpAdapter);
    }
}
