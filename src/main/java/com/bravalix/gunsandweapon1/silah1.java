/*
 * Plays one of twelve bundled sound clips, one for each of twelve buttons, on a full-screen
 * screen, and shows an interstitial ad on every eighth press counted across all buttons. Each
 * press creates a new MediaPlayer into the field ses, and playClip registers it in the playing
 * list and starts it. A completion listener releases each finished player and drops it from the
 * list. Presses can overlap, so several clips may sound at once. On back, stopPlaying stops and
 * releases whatever remains in the list or in ses.
 */
package com.bravalix.gunsandweapon1;

import android.app.Activity;
import android.media.MediaPlayer;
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

public class silah1 extends Activity {
	/**
	 * Holds the most recently created player; each click handler sets it just before playClip
	 * reads it, and it returns to null once that player completes or is stopped.
	 */
	MediaPlayer ses;
	// every player still playing, ses and those of earlier presses, so that back can stop them all
	private final ArrayList<MediaPlayer> playing = new ArrayList<MediaPlayer>();
	
	/**
	 * Press counter shared by all twelve buttons; it starts at 1 and each press reads it before
	 * incrementing, so press n sees the value n.
	 */
	private int  reklam=1;
	
	@Override
	public void onBackPressed() {
	  // Stops and releases every clip still playing before leaving, so audio does not keep playing
	  // after the activity closes.
	  stopPlaying();
	  super.onBackPressed();
	}
	  /**
	   * Created in onCreate and reloaded after each show, so that a later eighth press has an ad
	   * to show.
	   */
	  private InterstitialAd interstitial;
	  public void displayInterstitial() {
	   if (interstitial.isLoaded()) {
	    
	   }
	  }
	
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState){
	
	  super.onCreate(savedInstanceState);
	  
	  
	  // Window features must be requested before the setContentView call that follows, or the
	  // platform throws.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  
	    WindowManager.LayoutParams.FLAG_FULLSCREEN );
	  setContentView(R.layout.silah1);
//////////////////////////// REKLAM /////////////
	  interstitial = new InterstitialAd(silah1.this);
	  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	  AdRequest adRequest = new AdRequest.Builder().build();
	  // loadAd returns before the ad arrives; the listener attached below is told when it does.
	  interstitial.loadAd(adRequest);
	   if (interstitial.isLoaded()) {
		   Log.d("#", "Load ad ok!");
	   }else{
		   Log.d("#", "Load ad error!");
	   }
//////////////////////////////////////////////
		interstitial.setAdListener(new AdListener() {
		   @Override
		   public void onAdLoaded() {
		    // Runs each time an ad finishes loading, including the reloads issued after every
		    // shown ad.
		    displayInterstitial();
		   }
		  });
//////////////////////////////      
	  Button b1 = (Button)findViewById(R.id.button1);
	  b1.setOnClickListener(new OnClickListener() {
		
			
	public void onClick(View v) {	
		// Each press builds a fresh player for its clip; playClip then attaches cleanup and
		// starts it.
		ses = MediaPlayer.create(silah1.this, R.raw.a1);


		playClip();
		// Worked example: at the first press reklam is 1, so 1 % 8 is nonzero and it becomes 2;
		// the eighth press sees 8, shows the ad, reloads and moves on to 9, so ads come on presses
		// 8, 16, 24 and so on.
		if(reklam%8==0){
		interstitial.show();
		// A new request is built right after showing, so an ad can be ready by the next multiple
		// of eight.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		reklam++;}
else{
	reklam++;
}
	}
	});
/////////////////////////////////////
	  Button b2 = (Button)findViewById(R.id.button2);
	  b2.setOnClickListener(new OnClickListener() {
		// Same flow as the first button but with clip a2; each remaining button repeats it with
		// its own clip and shares the reklam counter.
		public void onClick(View v) {

ses = MediaPlayer.create(silah1.this, R.raw.a2);

			
			playClip();
			if(reklam%8==0){
			interstitial.show();
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			reklam++;
			}
	else{
		reklam++;
	}
		}
	});  
////////////////////////////////////
	 
		  Button b3 = (Button)findViewById(R.id.button3);
		  b3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		
				ses = MediaPlayer.create(silah1.this, R.raw.a3);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;
				}
				else{
					reklam++;
				}
			}
		});  

/////////////////////////////// 
		  
		  Button b4 = (Button)findViewById(R.id.button4);
		  b4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a4);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
		else{
			reklam++;
		}
			}
		});  
	
		
		  
/////////////////////////////////////
		  
		  Button b5 = (Button)findViewById(R.id.button5);
		  b5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a5);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});  
////////////////////////////////////
		  
		  Button b6 = (Button)findViewById(R.id.button6);
		  b6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a6);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;
	}	else{
		reklam++;
	}
			}
		});
		
////////////////////////////////////
		  
		  Button b7 = (Button)findViewById(R.id.button7);
		  b7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The seventh button plays b1 and the twelfth plays b2, while the others play
				// a-numbered clips.
				ses = MediaPlayer.create(silah1.this, R.raw.b1);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
		
/////////////////////////////////////
		  
		  Button b8 = (Button)findViewById(R.id.button8);
		  b8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a8);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
		
////////////////////////////////////
		  
		  Button b9 = (Button)findViewById(R.id.button9);
		  b9.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a9);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
		
//////////////////////////////		
		  Button b10 = (Button)findViewById(R.id.button10);
		  b10.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a10);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
		
/////////////////////////////		
		  Button b11 = (Button)findViewById(R.id.button11);
		  b11.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.a11);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
	
///////////////////////////////////		  
		  Button b12 = (Button)findViewById(R.id.button12);
		  b12.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ses = MediaPlayer.create(silah1.this, R.raw.b2);			
				playClip();
				if(reklam%8==0){
				interstitial.show();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				reklam++;}
				else{
					reklam++;
				}
			}
		});
	
	  }
	  /**
	   * Must run only after ses has been set to a new player; it adds that player to playing
	   * before starting it, so stopPlaying can reach it while it sounds.
	   */
	  protected void playClip() {

	  ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

	   @Override
	   public void onCompletion(MediaPlayer ses) {
	    // The parameter ses shadows the field, so here it always names the player that finished,
	    // while silah1.this.ses reaches the field, which may already point at a newer player.
	    ses.release();
	    // remove matches this exact player, so other players that are still sounding stay in the
	    // list.
	    playing.remove(ses);
	    // forget the released player so stopPlaying() does not touch it again
	    if (silah1.this.ses == ses) {
	     silah1.this.ses = null;
	    }
	   }
	   });
	  playing.add(ses);
	  ses.start();
	 }
	  /**
	   * Called from onBackPressed; when it returns, playing is empty and ses is null.
	   */
	  private void stopPlaying() {
		  // players of earlier presses that still play; ses itself is stopped below
		  playing.remove(ses);
		  // Players that already completed removed themselves in onCompletion, so each player
		  // visited here is still live and none is released twice.
		  for (MediaPlayer older : playing) {
		  older.stop();
		  older.release();
		  }
		  // Clearing after the loop, not removing inside it, avoids a
		  // ConcurrentModificationException from the for-each iterator.
		  playing.clear();
		  // ses is null when its player has completed or no button has been pressed yet, and then
		  // there is nothing to stop.
		  if(ses != null){
		  ses.stop();
		  ses.release();
		  ses = null;
		  }
		 }

}
