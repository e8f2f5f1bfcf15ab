/*
 * Plays one course video full screen. launch packs a title and a URL into an Intent. onCreate and
 * onNewIntent both store the latest Intent and run initViews, which reads those extras, wires a
 * MediaController to the VideoView, starts playback, and sets the title and the back button.
 */
package com.lanvara.stpapp.classroom.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanvara.stpapp.R;

public class CoursePlayerActivity extends Activity {
    private static final String TAG = CoursePlayerActivity.class.getSimpleName();
    private VideoView videoView;
    private MediaController mediaController;
    private Intent intent;
    private String videoUrl;
    private String title;
    private TextView titleView;
    private ImageView backButton;


    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        // This flag is needed when the context is not an Activity, as with the application context
        // that the lesson list passes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi();
        setContentView(R.layout.act_course_player);
        intent = getIntent();
        initViews();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes initViews play the new URL and show the new title in
        // this same instance.
        this.intent = intent;
        initViews();
    }

    private void initViews() {
        if(intent == null) {
            Log.e(TAG, "init fail. intent is null");
            return;
        }
        videoUrl = intent.getStringExtra("url");
        Log.d(TAG, "mp4 url=" + videoUrl);
        videoView = findViewById(R.id.video_view);
        // A fresh controller is made on each initViews call, so a new intent also replaces it.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        playVideo(videoUrl);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView = findViewById(R.id.tvTitle);
        title = intent.getStringExtra("title");
        // With no title extra, the layout's own text stays.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo("");
            }
        });
    }

    private void playVideo(String videoUrl) {
        // A null or empty URL is ignored and leaves whatever is playing untouched; otherwise
        // playback starts on the new URI.
        if(!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }
}
