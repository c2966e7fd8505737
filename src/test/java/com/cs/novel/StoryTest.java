/*
 * Robolectric tests for the three story lists and PlayActivity. Rows are read by asking each
 * list's adapter for views directly, so no layout pass is needed. Audio is faked by registering
 * ShadowMediaPlayer media info for an asset's data source before PlayActivity opens it. Time is
 * advanced with the main looper's idleFor, so the 500 ms updater runs in a fixed order.
 */
package com.cs.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The story lists and the player. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

	private View row(Activity list, int position) {
		ListView rows = (ListView) list.findViewById(R.id.ListView01);
		// Passing a null convertView builds a fresh row on every call.
		return rows.getAdapter().getView(position, null, rows);
	}

	private String title(Activity list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.ItemTitle)).getText().toString();
	}

	private int count(Activity list) {
		return ((ListView) list.findViewById(R.id.ListView01)).getAdapter().getCount();
	}

	private int imageOf(View view, int id) {
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void play(String asset) throws Exception {
		// Robolectric looks media up by data source. This transform turns the file descriptor
		// PlayActivity passes into "asset@" plus its start offset, so the key built below from the
		// same asset's offset matches.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset);
		// MediaInfo(2000, 0) gives a 2000 ms duration and no preparation delay, so prepare
		// succeeds and the duration label reads 00:02.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset@" + afd.getStartOffset()), new MediaInfo(2000, 0));
		afd.close();
	}

	@Test
	public void menu1OpensFreeListWithIconsAndTitles() {
		ScreenActivity menu = Robolectric.setupActivity(ScreenActivity.class);
		menu.findViewById(R.id.menu1).performClick();
		Intent open = shadowOf(menu).getNextStartedActivity();
		NovelOne list = Robolectric.buildActivity(NovelOne.class, open).setup().get();
		String[] titles = { "笨狼上学", "龟兔赛跑", "狐假虎威" };
		int[] icons = { R.drawable.blsx, R.drawable.gtsp, R.drawable.hjhw };
		assertEquals(3, count(list));
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], title(list, i));
			assertEquals(icons[i], imageOf(row(list, i), R.id.ItemImage));
		}
	}

	@Test
	public void paidListsShowThirteenTitlesInOrder() {
		NovelTwo two = Robolectric.setupActivity(NovelTwo.class);
		NovelThree three = Robolectric.setupActivity(NovelThree.class);
		assertEquals(13, count(two));
		assertEquals(13, count(three));
		// Checks the first and last of the thirteen titles in each list, at rows 0 and 12.
		assertEquals("白云宫和星星城堡的故事", title(two, 0));
		assertEquals("公主的猫", title(two, 12));
		assertEquals("海马爸爸", title(three, 0));
		assertEquals("孤独的熊猫咪咪", title(three, 12));
	}

	@Test
	public void rowPlaysItsStoryWithTimesSeekAndPause() throws Exception {
		NovelTwo list = Robolectric.setupActivity(NovelTwo.class);
		ListView rows = (ListView) list.findViewById(R.id.ListView01);
		// Clicking row 12 is expected to pass the title, position 12 and list letter X, which
		// PlayActivity turns into X12.wav.
		rows.performItemClick(row(list, 12), 12, 12);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("公主的猫", open.getStringExtra("title"));
		assertEquals(12, open.getIntExtra("position", -1));
		assertEquals("X", open.getStringExtra("names"));

		// This must come before setup, because onCreate opens and prepares the asset.
		play("X12.wav");
		PlayActivity player = Robolectric.buildActivity(PlayActivity.class, open).setup().get();
		assertEquals("公主的猫", ((TextView) player.findViewById(R.id.name)).getText().toString());
		assertEquals("00:02", ((TextView) player.findViewById(R.id.duration)).getText().toString());
		assertEquals(R.drawable.pause_button, imageOf(player.getWindow().getDecorView(), R.id.playBtn));

		SeekBar seekbar = (SeekBar) player.findViewById(R.id.seekbar);
		// After 1500 ms the updater has run several times, so progress is at least 1000. The label
		// reads 00:01, because 1500 / 1000 % 60 = 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(seekbar.getProgress() >= 1000);
		assertEquals("00:01", ((TextView) player.findViewById(R.id.playtime)).getText().toString());
		// Acts as a user seek to 200 ms. The next tick, 500 ms later, is expected to show a
		// position still below 1000.
		shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 200, true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(seekbar.getProgress() < 1000);

		ImageButton playBtn = (ImageButton) player.findViewById(R.id.playBtn);
		// Pausing swaps in the play image and stops the position, so two ticks 500 ms apart read
		// the same progress.
		playBtn.performClick();
		assertEquals(R.drawable.play_button, imageOf(player.getWindow().getDecorView(), R.id.playBtn));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		int paused = seekbar.getProgress();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(paused, seekbar.getProgress());
		// A second click resumes playback and shows the pause image again.
		playBtn.performClick();
		assertEquals(R.drawable.pause_button, imageOf(player.getWindow().getDecorView(), R.id.playBtn));
	}

	@Test
	public void backButtonClosesListsAndPlayer() throws Exception {
		// The player screen in the array below opens N0.wav, so that asset must be registered
		// first.
		play("N0.wav");
		Intent story = new Intent().putExtra("title", "笨狼上学").putExtra("position", 0).putExtra("names", "N");
		Activity[] screens = { Robolectric.setupActivity(NovelOne.class), Robolectric.setupActivity(NovelTwo.class),
				Robolectric.setupActivity(NovelThree.class),
				Robolectric.buildActivity(PlayActivity.class, story).setup().get() };
		for (Activity screen : screens) {
			screen.findViewById(R.id.status_back_btn).performClick();
			// Each screen's back button must finish its own activity.
			assertTrue(screen.isFinishing());
		}
	}
}
