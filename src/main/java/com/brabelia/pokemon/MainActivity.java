/*
 * Shows the wallpaper list through GridviewAdapter over str_LargeimgName. When the user taps an
 * item, it stores the tapped position in GlobalVariables and then opens Display_image_Activity,
 * which reads that value as its starting index. It also creates a folder named after the app at
 * the external storage root and loads a banner ad.
 */
package com.brabelia.pokemon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class MainActivity extends AppCompatActivity {

	ListView imgListview;
	Constants_imgeName cimgname;
	GridviewAdapter grid_adpter;
	GridView gv;
	
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		String downloadDirectory = getResources().getString(R.string.app_name);
		String Storage = Environment.getExternalStorageDirectory().toString();
		File newDownloadDirectory = new File(Storage + File.separator + downloadDirectory);
		// mkdir creates only this one level and returns false if the folder already exists; the
		// result is not checked. save_Image writes under Pictures instead.
		newDownloadDirectory.mkdir();

		imgListview=findViewById(R.id.imagelist);
		
		cimgname=new Constants_imgeName();
		
		grid_adpter= new GridviewAdapter(this,cimgname.str_LargeimgName);
		imgListview.setAdapter(grid_adpter);
		imgListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				System.out.println("pos"+position);
				// The position is stored as the image index before the intent starts, because
				// Display_image_Activity reads it in its onCreate.
				GlobalVariables.setImgno(position);
				Intent selectintent=new Intent(MainActivity.this,Display_image_Activity.class);
				startActivityForResult(selectintent, 1);
			}
		});
		
		mAdView = findViewById(R.id.adViewlist);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	
}
