/*
 * Checks the launch-time points check against AppConnect. Its balance and offer count are static,
 * so they carry over between launches and tests.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static de.belladex.magicalchemistspringtimezduoduoy3.Host.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsCheckTest {
	private static int balance() {
		// getPoints calls back before it returns here, so the one-element array already holds the
		// total; the array lets the inner class write it.
		final int[] total = new int[1];
		AppConnect.getInstance(null).getPoints(new UpdatePointsNotifier() {
			public void getUpdatePoints(String currencyName, int pointTotal) {
				total[0] = pointTotal;
			}

			public void getUpdatePointsFailed(String error) {
			}
		});
		return total[0];
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MagicAlchemistSpringtime", 0);
	}

	@Before
	public void startUnpaid() {
		// Awarding minus the current balance brings it back to 0 before each test.
		AppConnect.awardPoints(-balance());
	}

	@Test
	public void aVersionIsChargedOnceAndEveryLaunchCounts() {
		AppConnect.awardPoints(120);
		launch();
		// 120 points become 70 after the first launch and stay 70 after the second, while the
		// stored opencnt goes from 1 to 2.
		assertEquals(70, balance());
		assertEquals(1, prefs().getInt("com.zy.crack.opencnt", 0));
		launch();
		assertEquals(70, balance());
		assertEquals(2, prefs().getInt("com.zy.crack.opencnt", 0));
	}

	@Test
	public void fromTheSecondLaunchTooFewPointsOpenTheOffersAndEnoughEndTheCheck() {
		int offers = AppConnect.offersShown;
		launch();
		// A first launch with no points shows no toast; the second shows it and opens the offers
		// once.
		assertNull(ShadowToast.getTextOfLatestToast());
		launch();
		assertEquals("请支持免费软件,获取50积分后即可正常使用,谢谢", ShadowToast.getTextOfLatestToast());
		assertEquals(offers + 1, AppConnect.offersShown);

		AppConnect.awardPoints(50);
		launch();
		// With 50 points, the third launch stores checkad as false. After the points are taken
		// back, a fourth launch opens no offers.
		assertFalse(prefs().getBoolean("com.zy.crack.checkad", true));
		AppConnect.awardPoints(-50);
		launch();
		assertEquals(offers + 1, AppConnect.offersShown);
	}
}
