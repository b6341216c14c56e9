package de.belladex.magicalchemistspringtimezduoduoy3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout.LayoutParams;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFlipXTransition;

public class MagicAlchemistSpringtime extends Activity implements UpdatePointsNotifier, AdListener {
	public CCGLSurfaceView mGLSurfaceView;
	public SplashScene splashScreen;
	public MenuScene sceneMenuScene;
	public GameScene sceneGameScene;
	public HighscoreScene sceneHighscoreScene;
	public OptionsScene sceneOptionsScene;
	public ManualScene sceneManualScene;
	public CreditsScene sceneCreditsScene;

	public EditText myTextField;
	public AdView myAdmobAd;

	private static MagicAlchemist app;

	private AudioManager audio;

	public Runnable addAdmobAd;
	public Runnable addTextField;
	public Runnable admobAdInvisible;
	public Runnable textFieldInVisible;
	public Runnable admobAdDestroy;

	// ------------------waps---------------------------------------

	final Runnable mExit = new Runnable() {
		public void run() {
			// 回到桌面并退出程序
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MagicAlchemistSpringtime.this.startActivity(intent);
			System.exit(0);

		}
	};
	final Runnable mUpdateFailResults = new Runnable() {
		public void run() {
			Toast.makeText(MagicAlchemistSpringtime.this, "联网获取积分前,本软件只支持在线模式", Toast.LENGTH_LONG)
					.show();
			Toast.makeText(MagicAlchemistSpringtime.this, "联网获取积分前,本软件只支持在线模式", Toast.LENGTH_LONG)
					.show();
			Toast.makeText(MagicAlchemistSpringtime.this, "联网获取积分前,本软件只支持在线模式", Toast.LENGTH_LONG)
					.show();
			Toast.makeText(MagicAlchemistSpringtime.this, "软件1分钟后将退出",
					Toast.LENGTH_LONG);
			Toast.makeText(MagicAlchemistSpringtime.this, "软件1分钟后将退出",
					Toast.LENGTH_LONG);
			Toast.makeText(MagicAlchemistSpringtime.this, "软件1分钟后将退出",
					Toast.LENGTH_LONG).show();
			mzduoduoyHandler.postDelayed(mExit, 60000);
		}
	};
	final Runnable mShowMsg = new Runnable() {
		public void run() {
			Toast.makeText(MagicAlchemistSpringtime.this, "请支持免费软件,获取50积分后即可正常使用,谢谢",
					Toast.LENGTH_LONG).show();
			// 查询完积分后打开迷你商店
			AppConnect.getInstance(MagicAlchemistSpringtime.this).showOffers(
					MagicAlchemistSpringtime.this);
		}
	};

	final Handler mzduoduoyHandler = new Handler();

	// ---------------------------------------------------------

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Create SurfaceView
		mGLSurfaceView = new CCGLSurfaceView(this);
		// Set a GLSurfaceView as the View of this Activity
		setContentView(mGLSurfaceView);
		// Attach to window
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);

		// portrait
		CCDirector.sharedDirector().setDeviceOrientation(1);
		CCDirector.sharedDirector().setLandscape(false);
		CCDirector.sharedDirector().setDisplayFPS(false);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		app = (MagicAlchemist) getApplication();
		MagicAlchemist.appDelegate = this;

		initTextBox();
		initAdmobAd();

		app.initData();
		app.loadData();

		app.getResolution();

		splashScreen = new SplashScene();
		CCDirector.sharedDirector().runWithScene(splashScreen);

		// ------------------wap---------------------------------------

		// 初始化接口
		AppConnect.getInstance(this);

		// 检测版本更新
		CheckVer();
		AddOpenCnt();

		// ---------------------------------------------------------
	}

	public void initTextBox() {
		addTextField = new Runnable() {
			public void run() {

				if (myTextField == null) {
					myTextField = new EditText(MagicAlchemist.appDelegate);
					InputFilter[] filter = { new InputFilter.LengthFilter(30) };
					myTextField.setFilters(filter);
					myTextField.setSingleLine();
					LayoutParams lp = new LayoutParams((int) (app.width / 1.7),
							LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.CENTER_HORIZONTAL;
					lp.topMargin = (int) app.calcPoint(370);
					MagicAlchemist.appDelegate.addContentView(myTextField, lp);

				} else {
					myTextField.setVisibility(View.VISIBLE);
				}

				myTextField.setBackgroundColor(0x88777777);
				myTextField.setText(app.alchemistPlayerName);
				myTextField.setTextColor(Color.rgb(152, 215, 48));
				AlphaAnimation animation = new AlphaAnimation(0, 1);
				animation.setDuration(1000); // in ms
				myTextField.startAnimation(animation);
			}
		};

		textFieldInVisible = new Runnable() {
			public void run() {
				if (myTextField != null) {
					if (myTextField.getVisibility() != View.GONE) {
						AlphaAnimation animation = new AlphaAnimation(1, 0);
						animation.setDuration(500); // in ms
						animation
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										myTextField.setVisibility(View.GONE);
									}
								});
						myTextField.clearAnimation();
						myTextField.startAnimation(animation);
					}
				}
			}
		};

	}

	public void initAdmobAd() {
		addAdmobAd = new Runnable() {
			public void run() {
				// Create an ad.

				if (myAdmobAd == null) {
					LayoutParams lp = new LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.BOTTOM;
					lp.bottomMargin = (int) app.calcPoint(0);

					myAdmobAd = new AdView(MagicAlchemist.appDelegate, AdSize.SMART_BANNER,
							"YOUR_ADMOB_PUBLISHER_ID");
					myAdmobAd.setBackgroundColor(0x88FFFFFF);
					// Set the AdListener.

					myAdmobAd
							.setAdListener(MagicAlchemist.appDelegate);

					MagicAlchemist.appDelegate.addContentView(myAdmobAd, lp);

					// Initiate a generic request to load it with an ad.
					AdRequest adRequest = new AdRequest();
					myAdmobAd.loadAd(adRequest);

				} else {
					myAdmobAd.setVisibility(View.VISIBLE);
				}

				if (app.adReceived) {
					myAdmobAd.setBackgroundColor(0x88FFFFFF);
					AlphaAnimation animation = new AlphaAnimation(0, 1);
					animation.setDuration(2000); // in ms
					myAdmobAd.startAnimation(animation);
				}

			}
		};

		admobAdInvisible = new Runnable() {
			public void run() {
				if (myAdmobAd != null) {
					if (myAdmobAd.getVisibility() != View.GONE) {

						AlphaAnimation animation = new AlphaAnimation(1, 0);
						animation.setDuration(1000); // in ms
						animation
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										myAdmobAd.setVisibility(View.GONE);
									}
								});
						myAdmobAd.startAnimation(animation);
					}
				}
			}
		};

		admobAdDestroy = new Runnable() {
			public void run() {
				if (myAdmobAd != null) {
					myAdmobAd.destroy();
					myAdmobAd = null;
				}

			}
		};

	}

	public void showMarketDialog() {
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CCDirector.sharedDirector().getActivity());
				builder.setMessage(
						MagicAlchemist.appDelegate.getResources().getString(
								R.string.review1))
						.setCancelable(false)
						.setPositiveButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.yes),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												android.content.Intent.ACTION_VIEW);
										intent.setData(Uri
												.parse("market://details?id=com.example.magicalchemistspringtime"));
										MagicAlchemist.appDelegate
												.startActivity(intent);
									}
								})
						.setNegativeButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.no),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	public void showS2Dialog() {
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CCDirector.sharedDirector().getActivity());
				builder.setMessage(
						MagicAlchemist.appDelegate.getResources().getString(
								R.string.s2bug))
						.setCancelable(false)
						.setPositiveButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.yes),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										MagicAlchemist.appDelegate.showOptions();
									}
								})
						.setNegativeButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.no),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});
	}

	public void showMindSensusDialog() {
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CCDirector.sharedDirector().getActivity());
				builder.setMessage(
						MagicAlchemist.appDelegate.getResources().getString(
								R.string.mindsensus))
						.setCancelable(false)
						.setPositiveButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.yes),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												android.content.Intent.ACTION_VIEW);
										intent.setData(Uri
												.parse("market://details?id=com.example.mindsensus"));

										ResolveInfo info = MagicAlchemist.appDelegate
												.getPackageManager()
												.resolveActivity(intent,
														PackageManager.MATCH_DEFAULT_ONLY);

										if (info != null) {
											MagicAlchemist.appDelegate
													.startActivity(intent);
										}

									}
								})
						.setNegativeButton(
								MagicAlchemist.appDelegate.getResources()
										.getString(R.string.no),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});
	}

	public void changeTextField(String string) {
		myTextField.setText(string);
	}

	public void showMenu() {
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneMenuScene, 1));
	}

	public void showGame() {
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneGameScene, 0));
	}

	public void showCredits() {
		sceneCreditsScene = new CreditsScene();
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneCreditsScene, 0));
	}

	public void showOptions() {
		sceneOptionsScene = new OptionsScene();
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneOptionsScene, 0));
	}

	public void showHighscores() {
		sceneHighscoreScene = new HighscoreScene();
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneHighscoreScene, 0));
	}

	public void showManual() {
		sceneManualScene = new ManualScene();
		CCDirector.sharedDirector().replaceScene(
				CCFlipXTransition.transition(0.7f, sceneManualScene, 0));
	}

	public void playMusic() {
		if (app.alchemistOptionsMusic) {
			SoundEngine.sharedEngine().preloadSound(
					MagicAlchemist.appDelegate, R.raw.music);

			SoundEngine.sharedEngine().playSound(this, R.raw.music, true);
		}

	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void playMoveSound() {
		if (app.alchemistOptionsSound) {
			SoundEngine.sharedEngine().setEffectsRate(1);
			SoundEngine.sharedEngine().setEffectsVolume(0.1f);
			SoundEngine.sharedEngine().playEffect(
					MagicAlchemist.appDelegate, R.raw.move);
		}
	}

	public void playFallSound() {

		if (app.alchemistOptionsSound) {
			SoundEngine.sharedEngine().setEffectsRate(1);
			SoundEngine.sharedEngine().setEffectsVolume(0.2f);
			SoundEngine.sharedEngine().playEffect(
					MagicAlchemist.appDelegate, R.raw.fall);
		}
	}

	public void playFusionSound(int size, float volume) {

		if (app.alchemistOptionsSound) {
			if (volume == 0) {
				volume = 0.3f;
			}

			SoundEngine.sharedEngine().setEffectsRate(0.5f + size * 0.125f);
			SoundEngine.sharedEngine().setEffectsVolume(volume);
			SoundEngine.sharedEngine().playEffect(
					MagicAlchemist.appDelegate, R.raw.fusion);

		}
	}

	public void playEndSound() {
		if (app.alchemistOptionsSound) {
		}
	}

	public void playTapSound() {
		if (app.alchemistOptionsSound) {
			SoundEngine.sharedEngine().setEffectsVolume(0.5f);
			SoundEngine.sharedEngine().setEffectsRate(2);
			SoundEngine.sharedEngine().playEffect(
					MagicAlchemist.appDelegate, R.raw.fusion);
		}

	}

	public void restart() {
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bRet = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {
			buttonMenuTapped();
			bRet = CCDirector.sharedDirector().onKeyDown(event);
			break;
		}

		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			bRet = true;
			break;
		}

		case KeyEvent.KEYCODE_VOLUME_UP: {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			bRet = true;
			break;
		}
		}
		return bRet;

	}

	public void buttonMenuTapped() {
		if (CCDirector.sharedDirector().getRunningScene() != null) {
			if (CCDirector.sharedDirector().getRunningScene().getTag() == 1) {
				// Menu
				finish();
			} else if (CCDirector.sharedDirector().getRunningScene().getTag() == 2) {
				// Options
				if (!app.iAmBusy) {
					app.iAmBusy = true;
					sceneOptionsScene.buttonMenuTapped(null);
				}
			} else if (CCDirector.sharedDirector().getRunningScene().getTag() == 3) {
				if (!app.iAmBusy) {
					app.iAmBusy = true;
					MagicAlchemist.appDelegate.playTapSound();
					MagicAlchemist.appDelegate.sceneGameScene.fadeOutAd();
					MagicAlchemist.appDelegate.showMenu();
				}
			} else if (CCDirector.sharedDirector().getRunningScene().getTag() == 4) {
				sceneGameScene.setTag(3);
				app.iAmBusy = true;
				MagicAlchemist.appDelegate.playTapSound();
				MagicAlchemist.appDelegate.sceneGameScene.fadeOutAd();
				CCDirector.theApp
						.runOnUiThread(MagicAlchemist.appDelegate.textFieldInVisible);
				MagicAlchemist.appDelegate.showMenu();
			} else {
				// all others
				if (!app.iAmBusy) {
					app.iAmBusy = true;
					MagicAlchemist.appDelegate.playTapSound();
					MagicAlchemist.appDelegate.showMenu();
				}
			}
		}

	}

	public void onPause() {
		super.onPause();
		if (app != null) {
			app.saveData();
		}
		SoundEngine.sharedEngine().pauseSound();
		CCDirector.sharedDirector().onPause();

	}

	public void onResume() {
		super.onResume();
		if (app != null) {
			if (app.alchemistOptionsMusic) {
				SoundEngine.sharedEngine().resumeSound();
			}
		}

		CCDirector.sharedDirector().onResume();
	}

	public void onDestroy() {
		super.onDestroy();
		if (app != null) {
			app.saveData();
		}
		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		SoundEngine.purgeSharedEngine();
		CCDirector.sharedDirector().end();
		AppConnect.getInstance(this).finalize();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		app.adReceived = false;
	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad arg0) {
		app.adReceived = true;
		if (CCDirector.sharedDirector().getRunningScene().getTag() != 3) {
			CCDirector.theApp
					.runOnUiThread(MagicAlchemist.appDelegate.admobAdInvisible);
		}
	}

	@Override
	public void onDismissScreen(Ad arg0) {

	}

	// ------------------wap---------------------------------------

	// app每启动一次就加1次
	protected void AddOpenCnt() {
		SharedPreferences prefs = this.getPreferences(0);

		int iOpenCnt = prefs.getInt("com.zy.crack.opencnt", 0);

		iOpenCnt++;

		prefs.edit().putInt("com.zy.crack.opencnt", iOpenCnt).commit();
	}

	// 查询是否要检测未安装广告
	protected void BeforDestroy() {
		SharedPreferences prefs = this.getPreferences(0); // 私有数据

		int iOpenCnt = prefs.getInt("com.zy.crack.opencnt", 0); // 读出用户访问次数，第一次访问，值为0。
		boolean bCheckAd = prefs.getBoolean("com.zy.crack.checkad", true); // 读出是否检测安装广告的Flag

		if (bCheckAd && iOpenCnt > 1) {
			// 回调 getUpdatePoints 或 getUpdatePointsFailed
			AppConnect.getInstance(this).getPoints(this);
		}
	}

	// 检测当前版本是否已扣减50分,每个版本只扣减一次
	protected void CheckVer() {
		SharedPreferences prefs = this.getPreferences(0); // 私有数据

		int Code = 0;
		try {
			Code = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		boolean bVersionFlag = prefs.getBoolean(String.valueOf(Code), false);
		if (!bVersionFlag) {

			// 消费积分
			AppConnect.getInstance(this).spendPoints(50, this);

			// 记录本版本已扣减,并重置启动次数
			prefs.edit().putBoolean(String.valueOf(Code), true).commit();
			prefs.edit().putInt("com.zy.crack.opencnt", 0).commit();
		}
	}

	public void getUpdatePoints(String currencyName, int pointTotal) {

		if (pointTotal < 50) {
			mzduoduoyHandler.post(mShowMsg);
		} else {
			// 积分足够,不再检测
			SharedPreferences prefs = this.getPreferences(0); // 私有数据
			prefs.edit().putBoolean("com.zy.crack.checkad", false).commit();
		}
	}

	public void getUpdatePointsFailed(String error) {
		Handler mzduoduoyHandler = this.mzduoduoyHandler;
		Runnable mUpdateFailResults = this.mUpdateFailResults;
	}

	protected void onStart() {
		super.onStart();
		showAd2();
	}

	// 显示广告入口。
	public void showAd2() {

		SharedPreferences prefs = this.getPreferences(0); // 私有数据

		int iOpenCnt = prefs.getInt("com.zy.crack.opencnt", 0); // 读出用户访问次数，第一次访问，值为0。
		boolean bCheckAd = prefs.getBoolean("com.zy.crack.checkad", true); // 读出是否检测安装广告的Flag

		if (bCheckAd && iOpenCnt > 1) {
			// 回调 getUpdatePoints 或 getUpdatePointsFailed
			AppConnect.getInstance(this).getPoints(this);
		}
	}

	// ---------------------------------------------------------
}
