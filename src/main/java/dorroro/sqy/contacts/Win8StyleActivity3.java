/*
 * Builds a grid of twelve square tiles from the winmain2 layout and sizes each tile from the
 * screen width. The first five tiles get fixed category labels and the other seven are left blank.
 * Each tile's click listener reads its label when clicked and starts Paramdef with that label as
 * the "type" extra. Sizing, labelling and listener wiring all happen once in onCreate, after
 * setContentView, because every findViewById lookup depends on the inflated layout.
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
public class Win8StyleActivity3 extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// This must come before any findViewById call, since those lookups search the view tree that
	// this call inflates.
	setContentView(R.layout.winmain2);
	
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	// The density turns the 50 dp margin into pixels. For example, widthPixels 1080 and density
	// 3.0 give (1080 - 150) / 3 = 310 px per side, with the int cast dropping any fraction.
	float density = metrics.density;
    // three tiles per row, minus the margins
    int k=(int) ((metrics.widthPixels-50*density)/3);
	LinearLayout l1= (LinearLayout) findViewById(R.id.l1);
	// The existing LayoutParams object is changed in place rather than replaced. This runs in
	// onCreate, before the first layout pass, so the new width and height are used when the grid
	// is first measured.
	ViewGroup.LayoutParams params = l1.getLayoutParams();
	params.height=k; 
	params.width=k;
	// Declared final so the anonymous click listener below can read it.
	final TextView text1 = (TextView) findViewById(R.id.textView1);
	// These five fixed labels are exactly the strings sent as "type" when their tiles are clicked.
	text1.setText("幽默短信");
	LinearLayout l2= (LinearLayout) findViewById(R.id.l2);
	ViewGroup.LayoutParams params2 = l2.getLayoutParams();
	params2.height=k; 
	params2.width=k;
	final TextView text2 = (TextView) findViewById(R.id.textView2);
	text2.setText("冷笑话");
	LinearLayout l3= (LinearLayout) findViewById(R.id.l3);
	ViewGroup.LayoutParams params3 = l3.getLayoutParams();
	params3.height=k; 
	params3.width=k;
	final TextView text3 = (TextView) findViewById(R.id.textView3);
	text3.setText("笑话");
	LinearLayout l4= (LinearLayout) findViewById(R.id.l4);
	ViewGroup.LayoutParams params4 = l4.getLayoutParams();
	params4.height=k; 
	params4.width=k;
	final TextView text4 = (TextView) findViewById(R.id.textView4);
	text4.setText("爱情英文");
	LinearLayout l5= (LinearLayout) findViewById(R.id.l5);
	ViewGroup.LayoutParams params5 = l5.getLayoutParams();
	params5.height=k; 
	params5.width=k;
	final TextView text5 = (TextView) findViewById(R.id.textView5);
	text5.setText("道歉感谢");
	LinearLayout l6= (LinearLayout) findViewById(R.id.l6);
	ViewGroup.LayoutParams params6 = l6.getLayoutParams();
	params6.height=k; 
	params6.width=k;
	final TextView text6 = (TextView) findViewById(R.id.textView6);
	// Tiles 6 to 12 get an empty label but keep the same size and the same kind of listener, so
	// clicking one starts Paramdef with an empty "type" string.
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
	// Each click builds a fresh Intent and Bundle. The label is read from the TextView at click
	// time, not when the listener is created, so a later setText on a tile changes what is sent.
	l1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Every tile targets Paramdef; the twelve listeners differ only in which TextView
			// supplies the "type" value.
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text1.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text2.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text3.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l4.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text4.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l5.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text5.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l6.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text6.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l7.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text7.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l8.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text8.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l9.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text9.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l10.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text10.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	l11.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text11.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});
	// The last listener follows the same pattern, reading textView12, which is empty here.
	l12.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(Win8StyleActivity3.this,Paramdef.class);
			Bundle bundle =new Bundle();
			bundle.putString("type",text12.getText().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	});}}
