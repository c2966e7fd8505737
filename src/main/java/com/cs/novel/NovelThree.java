/*
 * Lists thirteen stories, each with the same commos image, and opens PlayActivity for a tapped row
 * with its title, its index and the tag "A". It reuses the novelone layout and the list_items2 row
 * layout, so its setup matches NovelOne apart from the arrays and the tag.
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

public class NovelThree extends Activity {	
	private ListView list;
    /**
     * The thirteen drawable ids pair by index with the thirteen names below. A new story must go
     * into both arrays, because the loop runs over items.length and reads nameitems[i].
     */
    int[] items= new int[]{R.drawable.commos,R.drawable.commos,R.drawable.commos,R.drawable.commos,R.drawable.commos,
   		 R.drawable.commos,R.drawable.commos,R.drawable.commos,R.drawable.commos,R.drawable.commos,
   		 R.drawable.commos,R.drawable.commos,R.drawable.commos};
    String[] nameitems=new String[]{"海马爸爸","海鸥姑娘","黑熊换鸡蛋","猴哥的烦恼","候补队员","呼噜猫和阿欠狗",
    		"会唱歌的秘密","会说话的卷心菜","金潮《奇怪的镜子》","橘子老虎","橘子月亮","开花的树","孤独的熊猫咪咪"};
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {  
		// These requests come before setContentView because Android rejects window features once
		// content is set.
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
				NovelThree.this.finish();
			}
		});
	}
	/**
	 * position indexes nameitems directly; for example, the last row (12) sends the title 孤独的熊猫咪咪.
	 * The "names" extra is "A" here and "N" in NovelOne, so equal positions from the two lists
	 * arrive with different tags.
	 */
	public void playMusic(int position){
		Intent mi = new Intent(this, PlayActivity.class);
		mi.putExtra("title", nameitems[position]);
		mi.putExtra("position", position);
		mi.putExtra("names", "A");
		// The slide animation is set right after startActivity so that it applies to this
		// transition.
		startActivity(mi);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
