/*
 * Custom FrameLayout for a playback bar: it inflates its own layout, forwards next, previous and
 * resume/pause clicks to a listener, and shows or hides a controller panel together with a
 * background view. The show-panel icon runs a frame animation while playing and holds a still
 * frame when stopped. Play state is not changed by clicks; the host reports it back through
 * setPlayStatus or setStopStatus, which swap the icons.
 */
package com.lanvara.stpapp.home.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvara.stpapp.R;

public class PlayControllerView extends FrameLayout implements View.OnClickListener {

    /**
     * Implemented by the host; the view never changes its own play icons when these fire.
     */
    public interface OnPlayControllerViewListener {
        void onClickPlayNextSong();

        void onClickPlayPreviousSong();

        void onClickResumePauseSong();
    }

    private ImageView showPanelIv;
    private ImageView playStatusIv;
    private ImageView previousIv;
    private ImageView nextIv;
    private TextView songNameTv;

    /**
     * Null until set; while null, clicks on the song buttons are ignored.
     */
    private OnPlayControllerViewListener listener;

    /**
     * Shown and hidden only together with bgView, and a click on either one hides both.
     */
    private View controllerPanel;
    private View bgView;

    public void setOnPlayControllerViewListener(OnPlayControllerViewListener listener) {
        this.listener = listener;
    }

    public PlayControllerView(Context context) {
        super(context);
        initView(context);
    }

    public PlayControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors. The layout is inflated and attached to this view, so
     * findViewById on this finds its children; the animation starts at once, so the view begins in
     * the playing look.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_play_controller, this);
        showPanelIv = (ImageView) findViewById(R.id.show_panel_iv);
        showPanelIv.setOnClickListener(this);
        playStatusIv = (ImageView) findViewById(R.id.play_status_iv);
        playStatusIv.setOnClickListener(this);
        previousIv = (ImageView) findViewById(R.id.previous_iv);
        previousIv.setOnClickListener(this);
        nextIv = (ImageView) findViewById(R.id.next_iv);
        nextIv.setOnClickListener(this);
        songNameTv = (TextView) findViewById(R.id.song_name_tv);
        controllerPanel = findViewById(R.id.controller_panel);
        controllerPanel.setOnClickListener(this);
        bgView = findViewById(R.id.bg_view);
        bgView.setOnClickListener(this);
        startPlayingAnimation();
    }

    /**
     * The cast assumes the resource is an animation-list and throws ClassCastException otherwise;
     * each call sets a fresh drawable and must start it explicitly.
     */
    private void startPlayingAnimation(){
        showPanelIv.setImageResource(R.drawable.anim_song_playing);
        AnimationDrawable drawable = (AnimationDrawable) showPanelIv.getDrawable();
        drawable.start();
    }

    /**
     * A null or empty name sets the TextView to GONE, so it takes no space; any other text makes
     * it visible.
     */
    public void setSongName(String songName) {
        songNameTv.setText(songName);
        if (TextUtils.isEmpty(songName)) {
            songNameTv.setVisibility(View.GONE);
        } else {
            songNameTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bg_view:
                hideControllerPanel();
                break;
            case R.id.controller_panel:
                hideControllerPanel();
                break;
            case R.id.next_iv:
                if (listener != null) {
                    listener.onClickPlayNextSong();
                }
                break;
            case R.id.play_status_iv:
                if (listener != null) {
                    listener.onClickResumePauseSong();
                }
                break;
            case R.id.previous_iv:
                if (listener != null) {
                    listener.onClickPlayPreviousSong();
                }
                break;
            // Only the panel's state is tested: GONE opens both views, and any other state,
            // INVISIBLE included, closes both.
            case R.id.show_panel_iv:
                if (controllerPanel.getVisibility() == View.GONE) {
                    controllerPanel.setVisibility(View.VISIBLE);
                    bgView.setVisibility(View.VISIBLE);
                } else {
                    controllerPanel.setVisibility(View.GONE);
                    bgView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the panel is VISIBLE; public so the host can collapse it from outside.
     */
    public void hideControllerPanel(){
        if(controllerPanel.getVisibility() == View.VISIBLE){
            controllerPanel.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
        }
    }

    /**
     * Swapping in a still image replaces the running animated drawable, which stops the animation
     * on screen.
     */
    public void setStopStatus() {
        playStatusIv.setImageResource(R.drawable.icon_play_song);
        showPanelIv.setImageResource(R.drawable.img_song_playing_1);
    }

    /**
     * Restarts the animation from its first frame, because startPlayingAnimation loads a new
     * drawable.
     */
    public void setPlayStatus() {
        playStatusIv.setImageResource(R.drawable.icon_pause_song);
        startPlayingAnimation();
    }
}
