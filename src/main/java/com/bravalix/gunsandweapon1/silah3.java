/*
 * Plays one of twelve sound clips from the raw resources when the matching button on a full-screen
 * layout is tapped, and shows an interstitial ad on every eighth tap. The handlers put a new
 * MediaPlayer into ses and call playClip, which adds it to the shared playing list and starts it.
 * When a clip ends, its player releases itself and leaves the list. The back key calls stopPlaying
 * to silence and release every player still in use before the activity closes. One tap counter and
 * one InterstitialAd are shared across all the buttons.
 */
package com.bravalix.gunsandweapon1;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bravalix.gunsandweapon.R;

/**
 * Its fields start fresh with each new instance: the counter at 1 and no players tracked.
 */
public class silah3 extends Activity  {

    /**
     * Points at the player of the latest tap, or is null once that clip has ended or been stopped.
     * Earlier players are reachable only through playing.
     */
    MediaPlayer ses;
    // every player still playing, ses and those of earlier taps, so that back can stop them all
    private final ArrayList<MediaPlayer> playing = new ArrayList<MediaPlayer>();
    /**
     * Set up once in onCreate, then loaded and shown again from whichever handler reaches an
     * eighth tap.
     */
    private InterstitialAd interstitial;

    // counts taps; every eighth tap shows an interstitial
    private int reklam = 1;

    @Override
    public void onBackPressed() {
        // Stop and release every clip still playing first, so audio does not continue once the
        // activity is gone.
        stopPlaying();
        super.onBackPressed();
    }

    public void displayInterstitial() {
        interstitial.isLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, or Android throws. The fullscreen flag then hides
        // the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.silah3);

        // Bound to this activity. loadAd returns at once, and the ad arrives later through the
        // listener.
        interstitial = new InterstitialAd (this);
        interstitial.setAdUnitId ("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd (adRequest);

        // Only logs under the tag "#"; no later step depends on the result.
        if (!interstitial.isLoaded ())
            Log.d ("#", "Load ad error!");
        else
            Log.d ("#", "Load ad ok!");


        // Called each time a requested ad finishes loading, which covers the first load and every
        // reload after a show.
        interstitial.setAdListener (new AdListener()
        {
            @Override
            public void onAdLoaded () {
                displayInterstitial();
            }
        });

        // The twelve buttons come from the silah3 layout by id. Their handlers are identical
        // except for the clip resource.
        Button b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                // A new player per tap replaces ses without stopping the previous one, so that
                // clip plays on and stays only in playing.
                ses = MediaPlayer.create(silah3.this, R.raw.a25);
                playClip();

                // The counter equals this tap's number when tested. Starting at 1, taps 8, 16 and
                // 24 meet the condition, and the other taps skip the ad.
                if(reklam % 8 == 0){
                    // show() uses an ad that is already loaded. The request started below, for
                    // the next eighth tap, finishes later.
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                // Incrementing after the test keeps the first ad on the eighth tap and not the
                // seventh.
                reklam = reklam + 1;

            }
        });

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a26);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b3 = (Button) findViewById(R.id.button3);
        b3.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a27);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b4 = (Button) findViewById(R.id.button4);
        b4.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.b1);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b5 = (Button) findViewById(R.id.button5);
        b5.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a29);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b6 = (Button) findViewById(R.id.button6);
        b6.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                // Every button feeds the same counter, so mixed taps across buttons still reach
                // the eighth together.
                ses = MediaPlayer.create(silah3.this, R.raw.a15);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b7 = (Button) findViewById(R.id.button7);
        b7.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a31);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b8 = (Button) findViewById(R.id.button8);
        b8.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a32);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b9 = (Button) findViewById(R.id.button9);
        b9.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                // The assignment to ses must precede playClip, because playClip reads that field.
                ses = MediaPlayer.create(silah3.this, R.raw.a33);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b10 = (Button) findViewById(R.id.button10);
        b10.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a34);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b11 = (Button) findViewById(R.id.button11);
        b11.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah3.this, R.raw.a35);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

        Button b12 = (Button) findViewById(R.id.button12);
        b12.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                // This is the last handler. Like the others, it leaves earlier clips playing, so
                // stopPlaying has to walk the whole list.
                ses = MediaPlayer.create(silah3.this, R.raw.a36);
                playClip();

                if(reklam % 8 == 0){
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                reklam = reklam + 1;

            }
        });

    }

    /**
     * Needs ses freshly set to an unstarted player. The listener is attached before start so the
     * clip's end is never missed.
     */
    protected void playClip()  {
        ses.setOnCompletionListener(new OnCompletionListener() {
            public void onCompletion(MediaPlayer ses)  {
                // Here ses is the callback's parameter, the player that just finished, which
                // shadows the field. silah3.this.ses below refers to the field.
                ses.release();
                playing.remove(ses);
                // forget the released player so stopPlaying() does not touch it
                if (silah3.this.ses == ses) {
                    silah3.this.ses = null;
                }
            }
        });

        // Listed before it starts, so stopPlaying can reach it for as long as it might sound.
        playing.add(ses);
        ses.start();
    }

    /**
     * Stops the players of earlier taps, then ses. Leaves ses alone when the field is null, which
     * happens after a clip completed on its own or after an earlier call.
     */
    private void stopPlaying () {
        // players of earlier taps that still play; ses itself is stopped below
        playing.remove(ses);
        // Because ses was taken out of the list first, it is not stopped here and again below. A
        // second stop on a released player would throw IllegalStateException.
        for (MediaPlayer older : playing) {
            older.stop();
            older.release();
        }
        // The list is cleared only after the loop, since removing entries during the for-each
        // would throw ConcurrentModificationException.
        playing.clear();

        if (ses != null) {
            ses.stop ();
            ses.release ();
            // Setting the field to null lets a repeated call pass over this block.
            ses = null;
        }
    }


}
