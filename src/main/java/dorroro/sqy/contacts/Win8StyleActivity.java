/*
 * Builds a grid screen of twelve square tiles from the winmain layout, sizing each tile at runtime
 * from the display width so three fit across a row. One Intent aimed at ParametActivity and one
 * Bundle are created once in onCreate and shared by all twelve click listeners. A click writes its
 * tile's number, 1 to 12, under the key "slectid" into that shared Bundle, copies it onto the
 * Intent and starts the activity. The layout has to provide LinearLayouts with ids l1 to l12,
 * because each lookup result is used at once without a null check.
 */
package dorroro.sqy.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dorroro.sqy.contacts.view.ParametActivity;

public class Win8StyleActivity extends Activity{
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.winmain);
	        // The metrics come from the default display, so widthPixels is the full screen width
	        // in pixels for the current orientation, not the width of this window's content area.
	        DisplayMetrics outMetrics = new DisplayMetrics();  
	        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);  
	        // density is the pixels-per-dp factor used below to turn the fixed 50dp margin into
	        // pixels.
	        float density = outMetrics.density;
	        // square tiles, three per row, leaving 50dp for margins
	        int width = (int) ((outMetrics.widthPixels - 50*density)/3);

			// Worked example: widthPixels 1080 and density 3.0 give (1080 - 150) / 3 = 310 px per
			// side; the cast truncates any fraction, so three tiles never add up to more than the
			// space left.
			LinearLayout l1=(LinearLayout) findViewById(R.id.l1);
			// The LayoutParams object is changed in place without calling setLayoutParams; this
			// takes effect because onCreate runs before the first measure pass reads these values.
			ViewGroup.LayoutParams params  =l1.getLayoutParams();
	        params.height = width;
	        params.width = width;
			
			LinearLayout l2=(LinearLayout) findViewById(R.id.l2);
			ViewGroup.LayoutParams params2  =l2.getLayoutParams();
	        params2.height = width;
	        params2.width = width;
	        
	        
			LinearLayout l3=(LinearLayout) findViewById(R.id.l3);
			ViewGroup.LayoutParams params3  =l3.getLayoutParams();
	        params3.height = width;
	        params3.width = width;
	        
			LinearLayout l4=(LinearLayout) findViewById(R.id.l4);
			ViewGroup.LayoutParams params4  =l4.getLayoutParams();
	        params4.height = width;
	        params4.width = width;
	        
			LinearLayout l5=(LinearLayout) findViewById(R.id.l5);
			ViewGroup.LayoutParams params5  =l5.getLayoutParams();
	        params5.height = width;
	        params5.width = width;
	        
			LinearLayout l6=(LinearLayout) findViewById(R.id.l6);
			ViewGroup.LayoutParams params6  =l6.getLayoutParams();
	        params6.height = width;
	        params6.width = width;
	        
			LinearLayout l7=(LinearLayout) findViewById(R.id.l7);
			ViewGroup.LayoutParams params7  =l7.getLayoutParams();
	        params7.height = width;
	        params7.width = width;
	        
			LinearLayout l8=(LinearLayout) findViewById(R.id.l8);
			ViewGroup.LayoutParams params8  =l8.getLayoutParams();
	        params8.height = width;
	        params8.width = width;
	        
			LinearLayout l9=(LinearLayout) findViewById(R.id.l9);
			ViewGroup.LayoutParams params9  =l9.getLayoutParams();
	        params9.height = width;
	        params9.width = width;
	        	        
	        
			LinearLayout l10=(LinearLayout) findViewById(R.id.l10);
			ViewGroup.LayoutParams params10  =l10.getLayoutParams();
	        params10.height = width;
	        params10.width = width;
	        
			LinearLayout l11=(LinearLayout) findViewById(R.id.l11);
			ViewGroup.LayoutParams params11  =l11.getLayoutParams();
	        params11.height = width;
	        params11.width = width;
	        
			LinearLayout l12=(LinearLayout) findViewById(R.id.l12);
			ViewGroup.LayoutParams params12  =l12.getLayoutParams();
	        params12.height = width;
	        params12.width = width;	     
			
		    // Built once and reused by every listener, so each click has to overwrite "slectid"
		    // before starting the activity.
		    final Intent intent = new Intent(Win8StyleActivity.this,ParametActivity.class);
			final Bundle bundle = new Bundle();
			
			l1.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					// The key is spelled "slectid"; whatever reads this extra has to use exactly
					// that spelling.
					bundle.putInt("slectid", 1);
					// putExtras copies the Bundle's current entries onto the Intent, so the value
					// put just before it is the one that travels with this launch.
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			l2.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					// Same pattern for each remaining tile: only the number changes, 2 here and up
					// to 12 for l12.
					bundle.putInt("slectid", 2);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			l3.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 3);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			l4.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 4);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l5.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 5);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l6.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 6);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l7.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 7);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l8.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 8);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l9.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 9);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});			
			
			l10.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 10);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l11.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					bundle.putInt("slectid", 11);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l12.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					// The last tile sends 12, the largest value this screen ever puts under
					// "slectid".
					bundle.putInt("slectid", 12);
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});			
		}
	
		
}
