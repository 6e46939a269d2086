/*
 * Splash screen that shows the logo, using a different image when Constants.IS_BISWAN is set, and
 * plays the splash animation. After a fixed delay it routes to the next screen based on stored
 * preferences: authentication when there is no factory_id, device configuration when the centre
 * code is missing on an individual factory build, and login otherwise. Each route finishes the
 * splash so that back does not return to it, and onDestroy cancels the pending route.
 */
package com.galvezo.centreweighmentweb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galvezo.centreweighmentweb.Admin.AuthenticationActivity;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

public class MainActivity extends AppCompatActivity {
 private ImageView logo;

    //This is our splash screen
  private static int splashTimeOut = 5000;
    String STATICIPUSED;
    String PORT1;
    String PORT2;
    String HTTP1;
    String HTTP2;
    String CENTCODE;
    String imeiNumber1;
    String imeiNumber2;
    String IMEIPARA;
    /**
     * Main-thread handler that holds the delayed routing task, so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        logo = findViewById(R.id.logo);
        if (Constants.IS_BISWAN){
            Glide.with(this)
                    .load(R.drawable.biswansplashimage)
                    .into(logo);
        }
      /* Create an Intent that will start the Menu-Activity. */

         handler.postDelayed(new Runnable(){
             @Override
             public void run() {

                 // Runs splashTimeOut (5000 ms) after onCreate posts it.
                 String factory_id=GalveZoUtils.readDataInSharedPreferences("factory_id",MainActivity.this);
                 String centerCode=GalveZoUtils.readDataInSharedPreferences("centercode",MainActivity.this);
                 if (factory_id.equals("")) {
                     Intent mainIntent=new Intent(MainActivity.this, AuthenticationActivity.class);
                     MainActivity.this.startActivity(mainIntent);
                     MainActivity.this.finish();
                 } else if (centerCode.equals("")&&Constants.INDIVIDUAL_FACTORY){

                     Intent configurationIntent = new Intent(MainActivity.this, DeviceConfig.class);
                     MainActivity.this.startActivity(configurationIntent);
                     MainActivity.this.finish();

                 }else {
                     Intent loginIntent = new Intent(MainActivity.this, Login.class);
                     MainActivity.this.startActivity(loginIntent);
                     MainActivity.this.finish();
                 }
             }
         }, splashTimeOut);

        // The animation starts at once and runs while the routing task is still waiting.
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.mysplashanimation);
        logo.startAnimation(myanim);

    }

    @Override
    protected void onDestroy() {
        // A splash left before its delay opens no screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
