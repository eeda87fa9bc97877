/*
 * Plays a short sound clip from the app's raw resources when one of twelve buttons on a
 * full-screen layout is tapped, and shows an interstitial ad on every eighth tap. Each tap builds
 * a new MediaPlayer, and playClip tracks it in the shared playing list until the clip ends and the
 * player releases itself. Taps may overlap, so several clips can sound at once. The back key runs
 * stopPlaying, which stops and releases whatever still plays before the activity closes. All
 * twelve handlers share the tap counter and one InterstitialAd, and they differ only in the clip
 * resource they play.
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
 * All per-screen state lives in instance fields, so a new instance of this activity starts its tap
 * count at 1 again and tracks no players.
 */
public class silah2 extends Activity  {

    /**
     * Holds only the most recently created player. An earlier player stays in playing once it is
     * replaced, and it releases itself when its clip ends.
     */
    MediaPlayer ses;
    // every player still playing, ses and those of earlier taps, so that back can stop them all
    private final ArrayList<MediaPlayer> playing = new ArrayList<MediaPlayer>();
    /**
     * Created and given its ad unit in onCreate, then reused for every load and show by all twelve
     * handlers.
     */
    private InterstitialAd interstitial;

    // counts taps; every eighth tap shows an interstitial
    private int reklam = 1;

    @Override
    public void onBackPressed() {
        // Stop every clip still playing before the activity finishes, so none keeps sounding after
        // the screen closes.
        stopPlaying();
        super.onBackPressed();
    }

    public void displayInterstitial() {
        interstitial.isLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView below, or Android throws. The
        // flags call then hides the status bar so the layout fills the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.silah2);

        // The ad object takes this activity as its context. loadAd only starts a request, which
        // returns before an ad is available.
        interstitial = new InterstitialAd (this);
        interstitial.setAdUnitId ("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd (adRequest);

        // This only writes a debug line under the tag "#". Its outcome does not change anything
        // that happens next.
        if (!interstitial.isLoaded ())
            Log.d ("#", "Load ad error!");
        else
            Log.d ("#", "Load ad ok!");


        // onAdLoaded fires when a requested ad arrives, both for the load above and for each
        // reload issued after a show.
        interstitial.setAdListener (new AdListener()
        {
            @Override
            public void onAdLoaded () {
                displayInterstitial();
            }
        });


        // Each button is looked up by id in the silah2 layout. The twelve handlers below repeat
        // the same steps with a different raw clip.
        Button b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Each tap makes a new player and overwrites ses. The player of an earlier tap is
                // not stopped: it keeps playing and is reachable only through playing.
                ses = MediaPlayer.create(silah2.this, R.raw.a13);
                playClip();

                // reklam holds the number of this tap, because it starts at 1 and grows by one
                // after the check. Tap 8 sees 8 and shows the ad, tap 9 sees 9, and tap 16 is the
                // next one to show an ad.
                if(reklam % 8 == 0){
                    // show() acts on an ad that is already loaded. The request issued below
                    // completes later, for the next eighth tap.
                    interstitial.show ();
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitial.loadAd (adRequest);
                }
                // The increment comes after the check, so the value tested is this tap's own count
                // and not the next one.
                reklam = reklam + 1;
            }
        });

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setOnClickListener(new OnClickListener()  {
            public void onClick(View view) {

                ses = MediaPlayer.create(silah2.this, R.raw.b3);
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

                ses = MediaPlayer.create(silah2.this, R.raw.b4);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a16);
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

                // Quick taps on this or any other button start overlapping clips, and each clip
                // has its own completion listener.
                ses = MediaPlayer.create(silah2.this, R.raw.a17);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a18);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a19);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a30);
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

                // Like every handler, this one first assigns ses and then calls playClip, which
                // reads the field and needs that order.
                ses = MediaPlayer.create(silah2.this, R.raw.a21);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a22);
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

                ses = MediaPlayer.create(silah2.this, R.raw.a23);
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

                // This is the last of the twelve handlers. It shares the same counter, so taps on
                // different buttons add up together toward the eighth.
                ses = MediaPlayer.create(silah2.this, R.raw.a24);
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
     * Expects ses to have just been set to a fresh, unstarted player. The completion listener is
     * registered before start so the end of the clip is always seen.
     */
    protected void playClip()  {
        ses.setOnCompletionListener(new OnCompletionListener() {
            public void onCompletion(MediaPlayer ses)  {
                // The callback's parameter shadows the field, so here ses is the player that
                // finished, while silah2.this.ses below names the field.
                ses.release();
                playing.remove(ses);
                // forget the released player so stopPlaying() does not touch it
                if (silah2.this.ses == ses) {
                    silah2.this.ses = null;
                }
            }
        });

        // Added before start, so the player is in the list for the whole time it may sound.
        playing.add(ses);
        ses.start();
    }

    /**
     * Stops the players of earlier taps, then ses. Leaves ses alone when the field is already null,
     * either after the completion listener ran or after an earlier call.
     */
    private void stopPlaying () {
        // players of earlier taps that still play; ses itself is stopped below
        playing.remove(ses);
        // ses was removed first to keep it out of this loop, so it is stopped and released only
        // once, below. Calling stop on a player that is already released throws
        // IllegalStateException.
        for (MediaPlayer older : playing) {
            older.stop();
            older.release();
        }
        // Clearing after the loop drops the released players. Changing the list inside the
        // for-each loop would throw ConcurrentModificationException.
        playing.clear();

        if (ses != null) {
            ses.stop ();
            ses.release ();
            // Nulling the field makes a later call skip this block.
            ses = null;
        }
    }

}
