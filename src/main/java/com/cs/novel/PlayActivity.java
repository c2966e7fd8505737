/*
 * Loads one audio asset into a MediaPlayer, starts it at once, and drives a seek bar, elapsed and
 * total time labels and a play/pause button from it. The updater runnable reposts itself on the
 * main-thread handler every 500 ms until onDestroy removes it. The seek bar's max is the duration
 * in milliseconds, so its progress and the player's position use the same units. If the asset
 * cannot be opened or prepared, the activity finishes before any view is wired.
 */
package com.cs.novel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

/**
 * Plays one story. The lists pass its title, row (position) and list letter (names: "N", "X" or
 * "A"); the audio is the asset named letter + row + ".wav", e.g. X12.wav.
 */
public class PlayActivity extends Activity {
	private MediaPlayer player;
	private SeekBar seekbar;
	private TextView playtime;
	private ImageButton playBtn;
	private Handler handler = new Handler();

	/** Moves the seek bar and the elapsed time along with playback, twice a second. */
	private Runnable updater = new Runnable() {
		public void run() {
			int position = player.getCurrentPosition();
			seekbar.setProgress(position);
			playtime.setText(formatTime(position));
			handler.postDelayed(this, 500);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or the window
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.playmusic);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		TextView name = (TextView) findViewById(R.id.name);
		name.setText(intent.getStringExtra("title"));
		// Missing extras become "null" and 0: with neither names nor position, the name is
		// null0.wav, which then fails to open and ends the activity.
		String file = intent.getStringExtra("names") + intent.getIntExtra("position", 0) + ".wav";
		player = new MediaPlayer();
		try {
			AssetFileDescriptor afd = getAssets().openFd(file);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The player no longer needs the descriptor once setDataSource returns; prepare then
			// runs synchronously on the main thread.
			afd.close();
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			// Returning here keeps the listeners and updater from being attached to an unprepared
			// player.
			finish();
			return;
		}

		seekbar = (SeekBar) findViewById(R.id.seekbar);
		playtime = (TextView) findViewById(R.id.playtime);
		TextView duration = (TextView) findViewById(R.id.duration);
		// Progress values map one to one onto seekTo positions, e.g. progress 200 seeks to 200 ms.
		seekbar.setMax(player.getDuration());
		duration.setText(formatTime(player.getDuration()));
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The updater's own setProgress calls arrive with fromUser false, so they never
				// loop back into seekTo.
				if (fromUser) {
					player.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		playBtn = (ImageButton) findViewById(R.id.playBtn);
		playBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player.isPlaying()) {
					player.pause();
					playBtn.setImageResource(R.drawable.play_button);
				} else {
					player.start();
					playBtn.setImageResource(R.drawable.pause_button);
				}
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// After completion, pressing the button calls start, which plays the story again
				// from the beginning.
				playBtn.setImageResource(R.drawable.play_button);
			}
		});

		ImageButton status_back_btn = (ImageButton) findViewById(R.id.status_back_btn);
		status_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayActivity.this.finish();
			}
		});

		player.start();
		playBtn.setImageResource(R.drawable.pause_button);
		// The first update runs on the next main-loop pass, and each run schedules the next.
		handler.post(updater);
	}

	/** Stops the updates and releases the player, which also stops playback. */
	@Override
	protected void onDestroy() {
		// The updater must be removed before release, or a pending run would call
		// getCurrentPosition on a released player.
		handler.removeCallbacks(updater);
		player.release();
		super.onDestroy();
	}

	/**
	 * Minutes are not wrapped at 60. For example, 125000 ms gives 02:05, and 3725000 ms gives
	 * 62:05.
	 */
	private String formatTime(int millis) {
		return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
	}
}
