/*
 * Checks a first launch. Saved preferences are loaded, the generated Application subclass and the
 * director's activity are in place, the width is measured, and the menu follows the splash.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static de.belladex.magicalchemistspringtimezduoduoy3.Host.idle;
import static de.belladex.magicalchemistspringtimezduoduoy3.Host.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchLoadsSavedDataAndShowsTheMenuAfterTheSplash() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MagicAlchemist", 0).edit()
				.putString("playerName", "Merlin").putBoolean("optionsMusic", false).commit();

		MagicAlchemistSpringtime activity = Robolectric.buildActivity(MagicAlchemistSpringtime.class).setup().get();

		MagicAlchemist app = (MagicAlchemist) activity.getApplication();
		assertTrue(app instanceof MagicAlchemist_);
		assertSame(activity, CCDirector.theApp);
		assertEquals("Merlin", app.alchemistPlayerName);
		assertFalse(app.alchemistOptionsMusic);
		// Sound was never saved, so it keeps initData's default of true.
		assertTrue(app.alchemistOptionsSound);
		assertTrue(app.width > 0);
		// Until the looper is idled, the splash is still running. 2000 ms passes its 1500 ms
		// delay, and the menu (tag 1) takes over.
		assertTrue(scene() instanceof SplashScene);
		idle(2000);
		assertEquals(1, scene().getTag());
	}
}
