package com.brileria.manjuslongesalon.utilities;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brileria.manjuslongesalon.R;

/**
 * Each method except zoom and slideDown, which are empty, loads an animation resource and starts
 * it on the view at once. Nothing is kept, so a new call replaces the animation running on that
 * view.
 */
public class AnimationManager {

    public void bounceView(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context,R.anim.bounce);
        v.startAnimation(anim);

    }


    public void blinkText(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        v.startAnimation(anim);

    }

    public void shakeText(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
        v.startAnimation(anim);

    }

    /**
     * Uses the enter_from_left resource.
     */
    public void moveRight(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.enter_from_left);
        v.startAnimation(anim);

    }

    public void rotateOnce(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate);
        v.startAnimation(anim);

    }

    public void left_to_right(final View v, final Context context) {

        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.left_to_right);
        v.startAnimation(anim);

    }

    public void zoom(final View v, final Context context) {


    }

    public void slideDown(final View v, final Context context) {



    }

}
