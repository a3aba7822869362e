/*
 * Looks up the "Record Name" extra as a key in assets/records.json and lists that key's array
 * entries as plain text rows. readRows does all file and JSON work and returns an empty list on
 * any failure, so the screen always opens. Ads are asked for on create and on resume, and the
 * stored load places decide which call loads them.
 */
package com.pelbevex.livecrickettv.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.AdSlots;
import com.pelbevex.livecrickettv.R;
import com.pesonal.adsdk.AppManage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the rows of the record named by the "Record Name" extra (sent by Activity_Records_Match),
 * read from assets/records.json. A name without rows shows an empty list. Native and banner ads
 * follow Repreview_ON_OFF_NativeAds and Repreviews_ON_OFF_BannerAds.
 */
public class Activity_Records_Previews extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_records_previews_activity);
        // Null when the extra is missing. readRows then returns no rows and the title is set from
        // null.
        String recordName = getIntent().getStringExtra("Record Name");
        setTitle(recordName);

        ListView listView = findViewById(R.id.records_list);
        // The rows are read once, at creation, on the main thread.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readRows(recordName)));

        AdSlots.show(this, "onCreate", m -> m.Repreview_ON_OFF_NativeAds, m -> m.Repreviews_ON_OFF_BannerAds);
    }

    private ArrayList<String> readRows(String recordName) {
        ArrayList<String> rows = new ArrayList<>();
        // try-with-resources closes the asset stream even when parsing throws.
        try (InputStream in = getAssets().open("records.json")) {
            // The "\\A" delimiter makes the whole file one token. An empty file makes next throw,
            // which the catch turns into an empty list.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // optJSONArray gives null when the key is absent or not an array, and the loop below
            // then adds nothing.
            JSONArray array = recordName == null ? null : new JSONObject(text).optJSONArray(recordName);
            for (int i = 0; array != null && i < array.length(); i++) {
                rows.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        // Rows added before a failure are kept, so a bad entry in the middle leaves the earlier
        // rows on screen.
        return rows;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdSlots.show(this, "onResume", m -> m.Repreview_ON_OFF_NativeAds, m -> m.Repreviews_ON_OFF_BannerAds);
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
