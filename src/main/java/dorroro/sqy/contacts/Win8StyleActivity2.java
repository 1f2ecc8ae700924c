/*
 * Builds a second twelve-tile grid from the winmain2 layout, using the same runtime square sizing
 * as the first grid screen, and labels every tile in code with a greeting or invitation category.
 * Each tile's click listener reads the text currently shown on that tile's TextView and passes it
 * to Paramdef under the key "type", so the label string itself is the value the next screen
 * receives. Unlike the first grid, each click builds a fresh Intent and Bundle, so no state is
 * shared between listeners. The layout has to provide LinearLayouts l1 to l12 and TextViews
 * textView1 to textView12, since every lookup is used without a null check.
 */
package dorroro.sqy.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorroro.sqy.contacts.view.Paramdef;

public class Win8StyleActivity2 extends Activity{
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// winmain2 has to contain the same l1 to l12 container ids that the first grid uses,
			// plus textView1 to textView12 for the labels.
			setContentView(R.layout.winmain2);
	        DisplayMetrics outMetrics = new DisplayMetrics();  
	        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);  
	        // density converts the 50dp margin into pixels before the width is split across three
	        // columns.
	        float density = outMetrics.density;
	        // square tiles, three per row, leaving 50dp for margins
	        int width = (int) ((outMetrics.widthPixels - 50*density)/3);

			// Example: a 720 px wide screen with density 2.0 gives (720 - 100) / 3 = 206 px after
			// truncation, applied to both height and width so every tile stays square.
			LinearLayout l1=(LinearLayout) findViewById(R.id.l1);
			// Changing the existing LayoutParams before the first layout pass is enough; the size
			// is read when the view is first measured.
			ViewGroup.LayoutParams params  =l1.getLayoutParams();
	        params.height = width;
	        params.width = width;
	        // Declared final so the anonymous click listener below can capture it; the listener
	        // reads this view rather than a copy of the string.
	        final TextView text1 = (TextView)findViewById(R.id.textView1);
	        // This label is not only display text: tapping l1 sends exactly this string as "type",
	        // so changing the wording here changes the value Paramdef receives.
	        text1.setText("日常问候");
						
			LinearLayout l2=(LinearLayout) findViewById(R.id.l2);
			ViewGroup.LayoutParams params2  =l2.getLayoutParams();
	        params2.height = width;
	        params2.width = width;
	        final TextView text2 = (TextView)findViewById(R.id.textView2);
	        // Each remaining tile follows the same rule: the text set here is what its listener
	        // later sends under "type".
	        text2.setText("健康生活");
	        
			LinearLayout l3=(LinearLayout) findViewById(R.id.l3);
			ViewGroup.LayoutParams params3  =l3.getLayoutParams();
	        params3.height = width;
	        params3.width = width;
	        final TextView text3 = (TextView)findViewById(R.id.textView3);
	        text3.setText("生日祝福");
	        
			LinearLayout l4=(LinearLayout) findViewById(R.id.l4);
			ViewGroup.LayoutParams params4  =l4.getLayoutParams();
	        params4.height = width;
	        params4.width = width;
			final TextView text4 = (TextView)findViewById(R.id.textView4);
			text4.setText("结婚喜庆");
			
			
			LinearLayout l5=(LinearLayout) findViewById(R.id.l5);
			ViewGroup.LayoutParams params5  =l5.getLayoutParams();
	        params5.height = width;
	        params5.width = width;
	        final TextView text5 = (TextView)findViewById(R.id.textView5);
	        text5.setText("生儿育女");
	        
			LinearLayout l6=(LinearLayout) findViewById(R.id.l6);
			ViewGroup.LayoutParams params6  =l6.getLayoutParams();
	        params6.height = width;
	        params6.width = width;
	        final TextView text6 = (TextView)findViewById(R.id.textView6);
	        text6.setText("升职加薪");
	        
			LinearLayout l7=(LinearLayout) findViewById(R.id.l7);
			ViewGroup.LayoutParams params7  =l7.getLayoutParams();
	        params7.height = width;
	        params7.width = width;
	        final TextView text7 = (TextView)findViewById(R.id.textView7);
	        text7.setText("开业开店");
	        
			LinearLayout l8=(LinearLayout) findViewById(R.id.l8);
			ViewGroup.LayoutParams params8  =l8.getLayoutParams();
	        params8.height = width;
	        params8.width = width;
	        final TextView text8 = (TextView)findViewById(R.id.textView8);
	        text8.setText("乔迁新居");
	        
			LinearLayout l9=(LinearLayout) findViewById(R.id.l9);
			ViewGroup.LayoutParams params9  =l9.getLayoutParams();
	        params9.height = width;
	        params9.width = width;
	        final TextView text9 = (TextView)findViewById(R.id.textView9);
	        // Tile 9 is the first of the invitation-style labels; its text is sent as "type" like
	        // every other tile.
	        text9.setText("婚贴");
	        	        
	        
			LinearLayout l10=(LinearLayout) findViewById(R.id.l10);
			ViewGroup.LayoutParams params10  =l10.getLayoutParams();
	        params10.height = width;
	        params10.width = width;
	        final TextView text10 = (TextView)findViewById(R.id.textView10);
	        text10.setText("生日邀请");
	        
			LinearLayout l11=(LinearLayout) findViewById(R.id.l11);
			ViewGroup.LayoutParams params11  =l11.getLayoutParams();
	        params11.height = width;
	        params11.width = width;

	        // textView11 is set after l11 is sized; setting the label does not depend on that
	        // order.
	        final TextView text11 = (TextView)findViewById(R.id.textView11);
	        text11.setText("毕业聚会");
	        
	        
			LinearLayout l12=(LinearLayout) findViewById(R.id.l12);
			ViewGroup.LayoutParams params12  =l12.getLayoutParams();
	        params12.height = width;
	        params12.width = width;	     
	        
	        // The twelfth label is set last; its listener reads it back only when the tile is
	        // tapped.
	        final TextView text12 = (TextView)findViewById(R.id.textView12);
	        text12.setText("开业邀请");
	        
	        
			
			
			l1.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					// A new Intent and Bundle are made on every click, so nothing from an earlier
					// tap can carry over into this launch.
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					// getText() is read at click time, not when the listener is created, so any
					// later change to text1 is what gets sent; toString() turns the CharSequence
					// into the String stored under "type".
					bundle.putString("type", text1.getText().toString());
					intent.putExtras(bundle);
					// Paramdef is started with only the "type" extra; no number or other key is
					// added on this screen.
					startActivity(intent);
				}
	
			});
			
			
			l2.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					// Same steps as tile 1, but reading text2, so the value sent is whatever tile
					// 2 currently shows.
					bundle.putString("type", text2.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l3.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text3.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l4.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					// Tile 4 passes its label exactly like the others; each listener captures only
					// its own TextView.
					bundle.putString("type", text4.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			
			
			
			l5.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text5.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l6.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text6.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l7.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text7.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l8.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text8.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l9.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text9.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});			
			
			l10.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text10.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l11.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					bundle.putString("type", text11.getText().toString());
					intent.putExtras(bundle);
					startActivity(intent);
		
				}
			});
			
			l12.setOnClickListener(new LinearLayout.OnClickListener(){
				@Override
				public void onClick(View v){
					Intent intent = new Intent(Win8StyleActivity2.this,Paramdef.class);
					Bundle bundle = new Bundle();
					// The last listener reads text12, keeping the one-to-one pairing between tile
					// l12 and label textView12.
					bundle.putString("type", text12.getText().toString());
					intent.putExtras(bundle);
					// Each tap starts a new Paramdef launch carrying only the label of the tile
					// that was tapped.
					startActivity(intent);
		
				}
			});						
			
		}
	
		
}
