// Stand-in for the waps offers and points service: no server is reached. The balance starts at 0 (unpaid)
// and only a test's own call to awardPoints raises it; the offers wall can't show, so it is only counted.
package cn.waps;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;
	private static int points;

	public static int offersShown;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public static void awardPoints(int amount) {
		points += amount;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("points", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (points < amount) {
			notifier.getUpdatePointsFailed("not enough points");
		} else {
			points -= amount;
			notifier.getUpdatePoints("points", points);
		}
	}

	public void showOffers(Context context) {
		offersShown++;
	}

	// closes the connection; the balance stays
	public void finalize() {
		if (instance == this) {
			instance = null;
		}
	}
}
