/*
 * Plays short audio clips through a rotating pool of MediaPlayer objects kept in players.
 * playSound takes the next player, gives it raw bytes, an asset or a raw resource, then prepares
 * and starts it on the calling thread. playLetterSound reads a letter clip from assets, runs the
 * bytes through T1_2 and forwards them, and playHitSound plays a fixed asset. context,
 * preferences, players and enabled are public fields the caller sets before use.
 */
package app.ui2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Base64;

import com.google.android.gms.internal.measurement.T1_2;

import app.compat.CompatUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppServices {
	
	public Context context;
	public T1_2 preferences;

	public ArrayList<MediaPlayer> players;
	/**
	 * Wraps at 10: starting from an empty list the pool grows to ten players, then slots are
	 * reused in turn, and reset cuts off whatever a reused slot is still playing.
	 */
	public int nextPlayerIndex = 0;

	public boolean enabled;

	public void playSound(String assetPath, boolean captialLetter, byte[] data, Integer resourseId) {
		// captialLetter true plays the clip even when enabled is false.
		if(captialLetter == false && enabled == false) {
			return;
		}
	
		if(this.nextPlayerIndex >= players.size()) {
			players.add(nextPlayerIndex, new MediaPlayer());
		}
		MediaPlayer player = players.get(nextPlayerIndex);
		player.reset();
		nextPlayerIndex = (nextPlayerIndex + 1) % 10;
		try {
			
			// Bytes take precedence over assetPath, then resourseId; with none of them the method
			// returns, but the slot index has already advanced.
			if (data == null) {
				Context ctx = context;
				AssetFileDescriptor afd = null;
				if (assetPath != null) {
					afd = ctx.getAssets().openFd(assetPath);
				} else if (resourseId != null) {
					afd = ctx.getResources().openRawResourceFd(resourseId);
				} else {
					return;
				}
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} else {
				player.setDataSource("data:audio/mp3;base64," + Base64.encodeToString(data, 0));
			}
			player.prepare();
			player.start();
		
		} catch (Exception e) {
			// Load and playback errors are only printed, so callers cannot tell that nothing
			// played.
			e.printStackTrace();
		}
	}
	
	public void playLetterSound(String category, String letter, boolean force) {
		
		String path = "letters/";
		String accent = null;
			int len = Arrays.asList().size();
			if(len > 0) {
			
				accent = ((Context) preferences.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getString("store_key_accent", null);
				if(accent == null) {
					Arrays.asList().get(0);
				}
			
			}
		
		if(accent != null) {
			List<String> languages = Arrays.asList();
			if(!languages.contains(accent)) {
				accent = languages.get(0);
			}
			accent += "_";
		} else {
			
			accent = "";
		
		}
		
		if(category.equals("Capital Letters") || category.equals("Small Letters")) {
			category = "Letters";
		}

		// E.g. category Capital Letters, letter A and no accent give letters/Letters_A, then
		// letters/Letters_A.mp3.
		path += (accent + category + "_" + letter);
		byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
		char key0 = (char) (keyBytes[0] - keyBytes[7]);
		path += ".mp3";
		byte[] buffer = new byte[0];
		// Reads the whole asset in one call and closes it. On IOException the buffer stays empty.
		try (InputStream is = context.getAssets().open(path)) {
			int size = is.available();
			buffer = new byte[size];
			is.read(buffer);
		} catch(IOException e) {
			e.printStackTrace();
		}

		
		playSound(null, force, new T1_2(CompatUtils.makeKey(String.valueOf(new char[] {key0, key0}), "two")).l(buffer), null);
	}
	
	public void playHitSound() {
		playSound("sounds/hit.mp3", false, null, null);
	}
}
