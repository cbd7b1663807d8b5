/*
 * Builds the list of other apps from four parallel resource arrays, shows each app as a row with
 * an icon, name and description, and opens the store page of the tapped row. The same apps list
 * backs both the adapter and the click handler, so a row's position indexes the entry that the
 * handler reads.
 */
package com.pelrivio.strowman.new_.wallpaper.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrivio.strowman.new_.wallpaper.R;
import com.pelrivio.strowman.new_.wallpaper.model.MoreApp;

import java.util.ArrayList;

/**
 * Lists the apps named in the more_app_* arrays; a tap opens that app's store page.
 */
public class MoreAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        final ArrayList<MoreApp> apps = new ArrayList<>();
        TypedArray icons = getResources().obtainTypedArray(R.array.more_app_icons);
        String[] names = getResources().getStringArray(R.array.more_app_names);
        String[] descriptions = getResources().getStringArray(R.array.more_app_descriptions);
        String[] packages = getResources().getStringArray(R.array.more_app_packages);
        // The length of names sets the count, so descriptions and packages must have at least as
        // many entries or the loop throws; an icon entry that is not a resource yields id 0.
        for (int i = 0; i < names.length; i++) {
            apps.add(new MoreApp(icons.getResourceId(i, 0), names[i], descriptions[i], packages[i]));
        }
        // Returns the TypedArray to the system once the ids are copied out; it must not be read
        // after this call.
        icons.recycle();
        ListView list = findViewById(R.id.lv_more_app);
        list.setAdapter(new ArrayAdapter<MoreApp>(this, R.layout.item_more_app, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as is and only its three views are rebound, so every
                // field must be set here for each position.
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_more_app, parent, false);
                MoreApp app = getItem(position);
                ((ImageView) view.findViewById(R.id.icon)).setImageResource(app.getIcon());
                ((TextView) view.findViewById(R.id.name)).setText(app.getName());
                ((TextView) view.findViewById(R.id.description)).setText(app.getDescription());
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
            }
        });
    }
}
