/*
 * Shows a list of plain strings, one per row, each inflated from row_notification with its text
 * placed in tv_driverDetail. Only getView is overridden, so any drop-down rendering uses
 * ArrayAdapter's own.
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

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<String> {

    Context context;
    private List<String> list_driverDetails;

    public NotificationAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.list_driverDetails = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Every call inflates a fresh row and leaves convertView unused. The textViewResourceId
        // from the constructor only reaches the superclass and is not used here.
        LayoutInflater inflater = LayoutInflater.from(context);
        View row = inflater.inflate(R.layout.row_notification, parent, false);

        TextView driverDetials_tv;

        driverDetials_tv = row.findViewById(R.id.tv_driverDetail);

        driverDetials_tv.setText(list_driverDetails.get(position));

        return row;
    }
}
