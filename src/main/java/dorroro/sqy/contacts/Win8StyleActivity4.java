/*
 * Shows the same twelve-tile square grid as Win8StyleActivity3, but takes its labels from the
 * intent that started it. The "type" extra labels the first tile and "type2" labels the second,
 * while tiles three to twelve stay blank. Clicking any tile starts Paramdef with that tile's
 * current label under the "type" key, so a value received here is passed on to the next screen.
 * All work happens once in onCreate, after the layout is inflated.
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

/**
 * 
 * 页面
 */
public class Win8StyleActivity4 extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.winmain2);
	
	
	// The starting intent must carry an extras Bundle. getExtras returns null when there are none,
	// and both getString calls below depend on it.
	Intent intenttemp=this.getIntent();
	Bundle bundletemp=intenttemp.getExtras();
	// getString returns null when the key is absent, so a caller that omits "type" or "type2"
	// gives that tile no text value.
	final String typepo=bundletemp.getString("type");
	final String typepo2=bundletemp.getString("type2");
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	// The density turns the 50 dp margin into pixels. For example, widthPixels 720 and density 2.0
	// give (720 - 100) / 3 = 206.67, which the int cast truncates to 206 px per side.
	float density = metrics.density;
    // three tiles per row, minus the margins
    int k=(int) ((metrics.widthPixels-50*density)/3);
	LinearLayout l1= (LinearLayout) findViewById(R.id.l1);
	// The LayoutParams object is changed in place before the first layout pass, so the square size
	// takes effect when the grid is first measured.
	ViewGroup.LayoutParams params = l1.getLayoutParams();
	params.height=k; 
	params.width=k;
	final TextView text1 = (TextView) findViewById(R.id.textView1);
	// Tile 1 shows the incoming "type" value, so clicking it sends that same string on to Paramdef
	// unless the label is changed first.
	text1.setText(typepo);
	LinearLayout l2= (LinearLayout) findViewById(R.id.l2);
	ViewGroup.LayoutParams params2 = l2.getLayoutParams();
	params2.height=k; 
	params2.width=k;
	final TextView text2 = (TextView) findViewById(R.id.textView2);
	// Tile 2 shows the incoming "type2" value, but its listener sends it under the key "type",
	// because every listener here uses that one key.
	text2.setText(typepo2);
	LinearLayout l3= (LinearLayout) findViewById(R.id.l3);
	ViewGroup.LayoutParams params3 = l3.getLayoutParams();
	params3.height=k; 
	params3.width=k;
	final TextView text3 = (TextView) findViewById(R.id.textView3);
	// Tiles 3 to 12 are blank yet still sized and clickable. Clicking one starts Paramdef with an
	// empty "type" string.
	text3.setText("");
	LinearLayout l4= (LinearLayout) findViewById(R.id.l4);
	ViewGroup.LayoutParams params4 = l4.getLayoutParams();
	params4.height=k; 
	params4.width=k;
	final TextView text4 = (TextView) findViewById(R.id.textView4);
	text4.setText("");
	LinearLayout l5= (LinearLayout) findViewById(R.id.l5);
	ViewGroup.LayoutParams params5 = l5.getLayoutParams();
	params5.height=k; 
	params5.width=k;
	final TextView text5 = (TextView) findViewById(R.id.textView5);
	text5.setText("");
	LinearLayout l6= (LinearLayout) findViewById(R.id.l6);
	ViewGroup.LayoutParams params6 = l6.getLayoutParams();
	params6.height=k; 
	params6.width=k;
	final TextView text6 = (TextView) findViewById(R.id.textView6);
	text6.setText("");
	LinearLayout l7= (LinearLayout) findViewById(R.id.l7);
	ViewGroup.LayoutParams params7= l7.getLayoutParams();
	params7.height=k; 
	params7.width=k;
	final TextView text7 = (TextView) findViewById(R.id.textView7);
	text7.setText("");
    LinearLayout l8= (LinearLayout) findViewById(R.id.l8);
    ViewGroup.LayoutParams params8= l8.getLayoutParams();
	params8.height=k; 
	params8.width=k;
	final TextView text8 = (TextView) findViewById(R.id.textView8);
	text8.setText("");
	LinearLayout l9= (LinearLayout) findViewById(R.id.l9);
	ViewGroup.LayoutParams params9= l9.getLayoutParams();
	params9.height=k; 
	params9.width=k;
	final TextView text9 = (TextView) findViewById(R.id.textView9);
	text9.setText("");
	LinearLayout l10= (LinearLayout) findViewById(R.id.l10);
	ViewGroup.LayoutParams params10= l10.getLayoutParams();
	params10.height=k; 
	params10.width=k;
	final TextView text10 = (TextView) findViewById(R.id.textView10);
	text10.setText("");
	LinearLayout l11= (LinearLayout) findViewById(R.id.l11);
	ViewGroup.LayoutParams params11= l11.getLayoutParams();
	params11.height=k; 
	params11.width=k;
	final TextView text11 = (TextView) findViewById(R.id.textView11);
	text11.setText("");
	LinearLayout l12= (LinearLayout) findViewById(R.id.l12);
	ViewGroup.LayoutParams params12= l12.getLayoutParams();
	params12.height=k; 
	params12.width=k;
	final TextView text12 = (TextView) findViewById(R.id.textView12);
	text12.setText("");
	// The label is read from the TextView at click time, and each click builds its own Intent and
	// Bundle, so no state is shared between clicks.
	l1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Every tile targets Paramdef; only the TextView that supplies the "type" value
			// differs between listeners.
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text1.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			// The key is "type", not "type2", so Paramdef receives the second incoming value under
			// the same key as the first.
			bundle.putString("type",text2.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text3.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l4.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text4.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l5.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text5.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l6.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text6.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l7.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text7.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l8.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text8.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l9.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text9.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l10.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text10.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l11.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text11.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	// The last listener follows the same pattern, reading textView12, which this screen always
	// leaves empty.
	l12.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity4.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text12.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	}
}
