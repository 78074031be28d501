/*
 * On start, the branch's ad videos are requested in the background, but only when a network is
 * active; the branch id comes from the "Login_majestic" preferences saved at login. With no
 * network the screen moves on at once. If the first returned entry has a URL, that video plays. A
 * tap, the end of playback, a playback error, no video and no network all lead to openNav. Its
 * opened flag makes sure CustomerNavActivity is started and this screen finished at most once,
 * even if several of these events fire.
 */
package com.brileria.manjuslongesalon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.pojos.AdVideo;

import java.util.List;

/**
 * Plays the branch's ad video, then opens CustomerNavActivity when it ends, when there is none, or
 * on a tap.
 */
public class VideoScreenActivity extends Activity {
    Context context = this;
    VideoView videoView;
    /**
     * Set by the first openNav call, so every later call does nothing.
     */
    boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_screen);
        videoView = (VideoView) findViewById(R.id.videoView);
        findViewById(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNav();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                openNav();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                openNav();
                // Returning true marks the error as handled, so the player does not also fire the
                // completion listener. openNav would ignore a second call anyway.
                return true;
            }
        });
        if (new CheckInternetActivity().isInternetConnected(context)) {
            // The saved branch id is the task's only parameter.
            new GetAdVideoAsync().execute(getSharedPreferences("Login_majestic", MODE_PRIVATE).getString("branchid", ""));
        } else {
            openNav();
        }
    }

    void openNav() {
        if (!opened) {
            opened = true;
            startActivity(new Intent(context, CustomerNavActivity.class));
            finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAdVideoAsync extends AsyncTask<String, Void, List<AdVideo>> {
        @Override
        protected List<AdVideo> doInBackground(String... params) {
            return new CustomerConsumption().getalladvideobyfranchiseid(params[0]);
        }

        @Override
        protected void onPostExecute(List<AdVideo> videos) {
            super.onPostExecute(videos);
            // Only the first entry is used. An empty list, or a first entry without a URL, skips
            // straight to the customer home.
            if (videos.size() > 0 && videos.get(0).getVideo() != null) {
                videoView.setVideoURI(Uri.parse(videos.get(0).getVideo()));
                videoView.start();
            } else {
                openNav();
            }
        }
    }
}
