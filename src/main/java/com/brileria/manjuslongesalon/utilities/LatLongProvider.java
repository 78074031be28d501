package com.brileria.manjuslongesalon.utilities;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LatLongProvider {

    /**
     * Returns the first of up to 5 geocoder matches, or null if the geocoder returns null. Any
     * exception, including an empty result list, also gives null.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng latLngAddress ;
        try {
            address = coder.getFromLocationName(strAddress,5);
            if (address==null)
            {
                return null;
            }
            Address location=address.get(0);
            location.getLatitude();
            location.getLongitude();
            latLngAddress = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            latLngAddress= null;
        }


        return latLngAddress;
    }
}
