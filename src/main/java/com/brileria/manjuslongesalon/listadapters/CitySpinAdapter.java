/*
 * Spinner adapter for CityResponse items that uses the same text view id as the branch spinner.
 * Position 0 is treated as a header entry and shows only the city name. Every other position shows
 * the city and state joined by " - ". The collapsed view and the drop-down rows are built by one
 * method.
 */
package com.brileria.manjuslongesalon.listadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brileria.manjuslongesalon.R;
import com.brileria.response.CityResponse;

import java.util.List;

public class CitySpinAdapter extends ArrayAdapter{

    Context context;
    int reslay;
    /**
     * The superclass gets this same list, so item positions line up with ArrayAdapter's count.
     */
    private List<CityResponse> branchesList ;

    public CitySpinAdapter(Context context, int resource, List<CityResponse> objects) {
        super(context, resource, objects);
        this.context = context;
        this.reslay = resource;
        this.branchesList = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @SuppressLint("SetTextI18n")
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(reslay, parent, false);
        TextView tv_services = row.findViewById(R.id.tv_sp_branch_w);
        // For example, an item at position 2 with city "A" and state "B" shows "A - B", while the
        // same item at position 0 would show just "A".
        if(position!=0) {
            tv_services.setText(branchesList.get(position).getCityname() + " - " + branchesList.get(position).getStatename());
        }else {
            tv_services.setText(branchesList.get(position).getCityname());
        }
        return row;
    }
}
