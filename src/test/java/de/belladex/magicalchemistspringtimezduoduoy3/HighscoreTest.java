/*
 * Loads the highscores through showHighscores twice: once from a local HTTP server serving a
 * temporary file, and once with no server, where the list must stay as it was.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static de.belladex.magicalchemistspringtimezduoduoy3.Host.app;
import static de.belladex.magicalchemistspringtimezduoduoy3.Host.launch;
import static org.junit.Assert.assertEquals;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.sun.net.httpserver.HttpServer;

import highscoreserver.HighscoreServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// shows the highscores and waits for the background load
	private static void showHighscores(MagicAlchemistSpringtime activity) throws Exception {
		// The single thread runs queued tasks in order. Waiting up to 10 seconds for an empty task
		// therefore waits for the load queued before it.
		ExecutorService background = Executors.newSingleThreadExecutor();
		BackgroundExecutor.setExecutor(background);
		activity.showHighscores();
		background.submit(() -> { }).get(10, TimeUnit.SECONDS);
	}

	@Test
	public void theListLoadsFromTheServer() throws Exception {
		Path file = folder.newFile().toPath();
		List<String> entries = Arrays.asList("Merlin 9200", "Nimue 7400");
		Files.write(file, entries);
		HttpServer server = HighscoreServer.start(8123, file);
		try {
			showHighscores(launch());
		} finally {
			// The server stops before the assertion, so the list must already be loaded when
			// showHighscores returns.
			server.stop(0);
		}
		assertEquals(entries, app().highscores);
	}

	@Test
	public void withoutTheServerTheListStays() throws Exception {
		List<String> kept = Arrays.asList("Merlin 9200");
		MagicAlchemistSpringtime activity = launch();
		// No server is started, so the load fails and this list must be left in place.
		app().highscores = kept;
		showHighscores(activity);
		assertEquals(kept, app().highscores);
	}
}
