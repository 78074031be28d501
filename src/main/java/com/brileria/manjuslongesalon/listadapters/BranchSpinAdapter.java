/*
 * Adapts a list of FranchiseResponse items for a spinner, showing each item's franchise name in
 * the tv_sp_branch_w TextView of the given layout. The closed spinner view and each drop-down row
 * are built by the same private method, so both look the same.
 */
package com.brileria.manjuslongesalon.listadapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brileria.manjuslongesalon.R;
import com.brileria.response.FranchiseResponse;

import java.util.List;

public class BranchSpinAdapter extends ArrayAdapter{

    Context context;
    int reslay;
    /**
     * The superclass gets this same list, so positions here match ArrayAdapter's getCount and
     * getItem.
     */
    private List<FranchiseResponse> branchesList ;

    public BranchSpinAdapter(Context context, int resource, List<FranchiseResponse> objects) {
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

    /**
     * Inflates a new row on every call and ignores convertView, so no row is reused. The layout
     * passed as reslay must contain tv_sp_branch_w for the text to be set.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(reslay, parent, false);

        TextView tv_services;

        tv_services = row.findViewById(R.id.tv_sp_branch_w);

        tv_services.setText(branchesList.get(position).getFranchisename());

        return row;
    }
}
