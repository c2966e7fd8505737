/*
 * Shows a list of thirteen story titles, each with the same icon, and opens the player screen for
 * the tapped entry. onCreate builds one map per index from the parallel items and nameitems
 * arrays, binds the maps to list rows through a SimpleAdapter, and wires a row tap to playMusic
 * and the back button to finish.
 */
package com.cs.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class NovelTwo extends Activity {
	private ListView list;
	/**
	 * items and nameitems are parallel arrays (13 entries each); the loop runs over items.length
	 * and reads nameitems at the same index, so both must keep the same length.
	 */
	int[] items = { R.drawable.commos, R.drawable.commos, R.drawable.commos,
			R.drawable.commos, R.drawable.commos, R.drawable.commos,
			R.drawable.commos, R.drawable.commos, R.drawable.commos,
			R.drawable.commos, R.drawable.commos, R.drawable.commos,
			R.drawable.commos };

	String[] nameitems = { "白云宫和星星城堡的故事", "半小时爸爸", "笨狼进城", "冰孩儿",
			"长不大的红衫树", "大肚子蝈蝈", "大熊逃呀逃", "带箭的朋友", "冬天的风", "斗力不如斗智", "房子找房子",
			"风娃娃的故事", "公主的猫" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.novelone);
		super.onCreate(savedInstanceState);
		list = (ListView) findViewById(R.id.ListView01);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// For index 0 the map gets the commos drawable ID under "ItemImage" and the first title
		// under "ItemTitle"; SimpleAdapter copies each key to the view ID at the same array
		// position.
		for (int i = 0; i < items.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", items[i]);// 图像资源的ID
			map.put("ItemTitle", nameitems[i]);
			listItem.add(map);
		}
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,// 数据源
				R.layout.list_items2,// ListItem的XML实现
				// 动态数组与ImageItem对应的子项
				new String[] { "ItemImage", "ItemTitle" },
				// ImageItem的XML文件里面的一个ImageView,一个TextView ID
				new int[] { R.id.ItemImage, R.id.ItemTitle });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are added in array order with no header, so position is also the index into
				// nameitems.
				playMusic(position);

			}
		});

		ImageButton status_back_btn = (ImageButton) findViewById(R.id.status_back_btn);
		status_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Sends the title, the row index and the fixed "names" value "X" to PlayActivity; position
	 * must lie in 0..12 or nameitems throws.
	 */
	public void playMusic(int position) {
		Intent i = new Intent(NovelTwo.this, PlayActivity.class);
		i.putExtra("title", nameitems[position]);
		i.putExtra("position", position);
		i.putExtra("names", "X");
		startActivity(i);
		// Must come right after startActivity so the slide-left animations replace the default
		// transition for this launch.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
