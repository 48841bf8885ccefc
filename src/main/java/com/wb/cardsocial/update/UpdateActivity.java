/*
 * The static jump method passes the update fields as string extras, and onCreate shows them. The
 * title and description go into text views, Glide loads the background image with centre crop, and
 * the download control is tinted with the given colour. Tapping download opens the URL in whatever
 * app handles ACTION_VIEW, and close only finishes the screen.
 */
package com.wb.cardsocial.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wb.cardsocial.R;

/**
 * Update screen: background image, title, description, a download button in the given colour and a close control.
 */
public class UpdateActivity extends Activity {

    /**
     * May be called off the main thread with a non-activity context, hence the new-task flag.
     */
    public static void jump(Context context, String title, String description, String app_download_url, String color, String background_image) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the ones onCreate reads back; a key that differs gives a null
        // extra there.
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("app_download_url", app_download_url);
        intent.putExtra("color", color);
        intent.putExtra("background_image", background_image);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));
        Glide.with(this).load(intent.getStringExtra("background_image")).centerCrop().into((ImageView) findViewById(R.id.background));
        View download = findViewById(R.id.download);
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named colour, and
        // throws IllegalArgumentException for any other text.
        download.setBackgroundColor(Color.parseColor(intent.getStringExtra("color")));
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the intent captured in onCreate at each tap, so the link is always the one
                // this screen was started with.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("app_download_url"))));
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
