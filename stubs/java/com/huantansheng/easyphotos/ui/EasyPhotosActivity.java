// Stand-in for the album picker library: the picker screen.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lhzzbl.hchjzs.R;

import java.util.ArrayList;

/**
 * Lists the media store's images (or videos), newest first. A tap selects one item, "done" hands
 * it to the callback, "cancel" or back calls the callback's cancel. The callback and the image
 * engine are held statically while the picker runs and dropped once it answers.
 */
public class EasyPhotosActivity extends Activity {
    private static final String EXTRA_VIDEOS_ONLY = "videos_only";

    private static SelectCallback callback;
    private static ImageEngine imageEngine;

    private final ArrayList<Photo> photos = new ArrayList<>();
    private ImageEngine engine;
    private int selected = -1;
    private Button done;
    private BaseAdapter adapter;

    public static void start(Context context, boolean videosOnly, ImageEngine engine, SelectCallback resultCallback) {
        callback = resultCallback;
        imageEngine = engine;
        Intent intent = new Intent(context, EasyPhotosActivity.class).putExtra(EXTRA_VIDEOS_ONLY, videosOnly);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_photos_activity);
        engine = imageEngine;
        boolean videosOnly = getIntent().getBooleanExtra(EXTRA_VIDEOS_ONLY, false);
        ((TextView) findViewById(R.id.easy_photos_title)).setText(videosOnly ? "选择视频" : "选择图片");
        loadMedia(videosOnly ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        GridView grid = findViewById(R.id.easy_photos_grid);
        grid.setEmptyView(findViewById(R.id.easy_photos_empty));
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            done.setEnabled(true);
            adapter.notifyDataSetChanged();
        });
        done = findViewById(R.id.easy_photos_done);
        done.setEnabled(false);
        done.setOnClickListener(v -> deliver());
        findViewById(R.id.easy_photos_cancel).setOnClickListener(v -> cancel());
    }

    private void loadMedia(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int name = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            int data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int size = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            while (cursor.moveToNext()) {
                if (cursor.getString(data) != null) {
                    photos.add(new Photo(cursor.getString(name), cursor.getString(data), cursor.getLong(size)));
                }
            }
        }
    }

    private void deliver() {
        if (selected < 0) {
            return;
        }
        SelectCallback resultCallback = callback;
        callback = null;
        imageEngine = null;
        ArrayList<Photo> result = new ArrayList<>();
        result.add(photos.get(selected));
        finish();
        if (resultCallback != null) {
            resultCallback.onResult(result, false);
        }
    }

    private void cancel() {
        SelectCallback resultCallback = callback;
        callback = null;
        imageEngine = null;
        finish();
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(EasyPhotosActivity.this).inflate(R.layout.easy_photos_item, parent, false);
            Photo photo = photos.get(position);
            ((TextView) view.findViewById(R.id.easy_photos_name)).setText(photo.name);
            view.setBackgroundColor(position == selected ? Color.parseColor("#FF26B5F5") : Color.TRANSPARENT);
            if (engine != null) {
                engine.loadPhoto(EasyPhotosActivity.this, photo.path, (ImageView) view.findViewById(R.id.easy_photos_thumb));
            }
            return view;
        }
    }
}
