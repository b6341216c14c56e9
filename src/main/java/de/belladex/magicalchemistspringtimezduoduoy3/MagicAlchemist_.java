package de.belladex.magicalchemistspringtimezduoduoy3;

import android.util.Log;

import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class MagicAlchemist_
  extends MagicAlchemist
{
  
  private void init_()
  {
  }
  
  public void onCreate()
  {
    init_();
    super.onCreate();
  }
  
  public void loadHighscoresURL()
  {
    BackgroundExecutor.execute(new Runnable() {
        
        public void run() {
          try {
            MagicAlchemist_.super.loadHighscoresURL();
          } catch (RuntimeException e) {
            Log.e("MagicAlchemist_", "A runtime exception was thrown while executing code in a runnable", e);
          }
        }
    });
  }
  
}
