/*
 * Application-wide game state: the player name, the music and sound options, a busy flag and the
 * downloaded highscore lines. initData sets defaults, then loadData overwrites them from the
 * private preferences "MagicAlchemist", and saveData writes those three keys back. A field keeps
 * its value when its key was never saved. calcPoint scales design points by the width that
 * getResolution reads.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MagicAlchemist extends Application {
	public static MagicAlchemistSpringtime appDelegate;

	public int width;

	public String alchemistPlayerName;
	public boolean alchemistOptionsMusic;
	public boolean alchemistOptionsSound;
	public boolean adReceived;
	/**
	 * While this is true the back key is ignored; MenuScene clears it on entry.
	 */
	public boolean iAmBusy;

	public volatile List<String> highscores = new ArrayList<String>();

	public void initData() {
		alchemistPlayerName = "";
		alchemistOptionsMusic = true;
		alchemistOptionsSound = true;
		adReceived = false;
		iAmBusy = false;
	}

	public void loadData() {
		SharedPreferences prefs = getSharedPreferences("MagicAlchemist", MODE_PRIVATE);
		alchemistPlayerName = prefs.getString("playerName", alchemistPlayerName);
		alchemistOptionsMusic = prefs.getBoolean("optionsMusic", alchemistOptionsMusic);
		alchemistOptionsSound = prefs.getBoolean("optionsSound", alchemistOptionsSound);
	}

	public void saveData() {
		getSharedPreferences("MagicAlchemist", MODE_PRIVATE).edit()
				.putString("playerName", alchemistPlayerName)
				.putBoolean("optionsMusic", alchemistOptionsMusic)
				.putBoolean("optionsSound", alchemistOptionsSound).commit();
	}

	public void getResolution() {
		width = getResources().getDisplayMetrics().widthPixels;
	}

	// a point of the 320 points wide portrait design, in the screen's pixels
	public float calcPoint(float point) {
		// A width of 480 pixels turns point 160 into 160 * 480 / 320 = 240. Before getResolution
		// runs, width is 0, so every point gives 0.
		return point * width / 320f;
	}

	public void loadHighscoresURL() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new URL(getString(R.string.highscore_url)).openStream(), "UTF-8"));
			List<String> list = new ArrayList<String>();
			try {
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					list.add(line);
				}
			} finally {
				reader.close();
			}
			// The field is assigned only after every line is read. Any IOException, including a
			// refused connection, therefore only logs and leaves the old list in place.
			highscores = list;
		} catch (IOException e) {
			Log.e("MagicAlchemist", "Could not load the highscores", e);
		}
	}
}
