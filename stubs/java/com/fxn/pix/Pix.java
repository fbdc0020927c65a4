/*
 * Stand-in for com.fxn.pix.Pix (the Pix image picker, com.fxn769:pix, which no registry serves): an
 * activity that lists the images (jpg, jpeg, png) in the device's pictures folder. Taps choose images;
 * once as many are chosen as the caller allows, it returns RESULT_OK with their paths in the
 * IMAGE_RESULTS string list extra. Without the permission to read storage, start asks the caller's
 * user for it (request code 9921) instead; the caller starts the picker again once it is granted.
 */
package com.fxn.pix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Pix extends AppCompatActivity {

    public static final String IMAGE_RESULTS = "image_results";
    private static final String SELECTION_COUNT = "selection_count";
    private static final int PERMISSION_REQUEST_CODE = 9921;

    private final ArrayList<String> chosen = new ArrayList<>();

    public static void start(Activity context, int requestCode, int selectionCount) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{permission}, PERMISSION_REQUEST_CODE);
            return;
        }
        Intent intent = new Intent(context, Pix.class).putExtra(SELECTION_COUNT, selectionCount);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int selectionCount = getIntent().getIntExtra(SELECTION_COUNT, 1);
        List<File> images = images(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position).getAbsolutePath();
            if (!chosen.contains(path)) chosen.add(path);
            if (chosen.size() >= selectionCount) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, chosen));
                finish();
            }
        });
        setContentView(listView);
    }

    private static List<File> images(File folder) {
        List<File> images = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) return images;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                images.add(file);
            }
        }
        return images;
    }
}
