/*
 * Shows a full-screen menu with three clickable views, each of which opens a fixed store address
 * through an ACTION_VIEW intent, so whichever installed app handles that address displays it; the
 * activity keeps no state of its own.
 */
package com.bravalix.gunsandweapon1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravalix.gunsandweapon.R;

public class menu extends Activity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, because the platform rejects
		// window features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);
		
		
		
		Button giris1 = (Button)findViewById(R.id.Button1);
		giris1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				// Each anonymous listener has its own scope, so the reused local names link1 and
				// i1 do not clash between listeners.
				Uri link1=Uri.parse("https://play.google.com/store/apps/details?id=com.soundmaker.revolversounds62s");
				Intent i1=new Intent(Intent.ACTION_VIEW,link1);
				startActivity(i1);
				
			}
		});
		
		
		
		
		// The second and third targets are TextViews rather than buttons, since any view can take
		// a click listener.
		TextView b2 = (TextView)findViewById(R.id.TextViewL1P);
		b2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				Uri link1=Uri.parse("https://play.google.com/store/search?q=soundmaker&c=apps");
				Intent i1=new Intent(Intent.ACTION_VIEW,link1);
				startActivity(i1);
				
			}
		});
		
		
		TextView b3 = (TextView)findViewById(R.id.TextViewRW);
		b3.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				Uri link1=Uri.parse("https://play.google.com/store/apps/details?id=com.soundmaker.gunsandweapon");
				Intent i1=new Intent(Intent.ACTION_VIEW,link1);
				startActivity(i1);
				
			}
		});
		
	}}
