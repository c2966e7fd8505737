/*
 * Lists three stories as rows of an image and a title, and opens PlayActivity for a tapped row
 * with its title, its index and the tag "N"; a back button closes the screen. The rows come from
 * two parallel arrays, built into an ArrayList of maps that a SimpleAdapter binds to list_items2.
 */
package com.cs.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class NovelOne extends Activity {	
	private ListView list;
    /**
     * items and nameitems are parallel: row i uses items[i] and nameitems[i], so both arrays need
     * the same length or the build loop throws.
     */
    int[] items= new int[]{R.drawable.blsx,R.drawable.gtsp,R.drawable.hjhw};
    String[] nameitems=new String[]{"笨狼上学","龟兔赛跑","狐假虎威"};
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		
		setContentView(R.layout.novelone);
		super.onCreate(savedInstanceState);
		
		list=(ListView)findViewById(R.id.ListView01);
		ArrayList<HashMap<String, Object>> listItem=
		new ArrayList<HashMap<String,Object>>();
		for(int i=0;i<items.length;i++){
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("ItemImage", items[i]);
			map.put("ItemTitle", nameitems[i]);
			listItem.add(map);
		}	
		// Each map key feeds the view id at the same index, so "ItemImage" sets the row image from
		// its drawable id and "ItemTitle" sets the text.
		SimpleAdapter listItemAdapter=new SimpleAdapter(
					this,listItem,R.layout.list_items2,
					new String[]{"ItemImage","ItemTitle"},
					new int[]{R.id.ItemImage,R.id.ItemTitle}
				);
		list.setAdapter(listItemAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				playMusic(position);
			}
		});
		
		ImageButton status_back_btn = (ImageButton) findViewById(R.id.status_back_btn);
		status_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NovelOne.this.finish();
			}
		});
	}
	
	public void playMusic(int position){
		Intent mi = new Intent(this, PlayActivity.class);
		mi.putExtra("title", nameitems[position]);
		// The position is the row index in this list; for example, tapping the second row sends 1
		// with the title 龟兔赛跑.
		mi.putExtra("position", position);
		mi.putExtra("names", "N");
		startActivity(mi);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
