/*
 * Presents a screen whose buttons open a chat in the Skype client with a name picked at random
 * from a fixed list, compose an email, or start uninstalling the app, with an ad shown before the
 * chat and before the uninstall. onCreate fills the name list and starts the ad SDKs. onResume
 * shows a Pollfish survey once, recording that in the default shared preferences under "count".
 * The Pollfish callbacks keep a "complete" flag there and show the survey again one time if it is
 * closed before completion. The chat and uninstall actions wait on java.util.Timer threads, and
 * the chat launch is passed back to the UI thread.
 */
package com.daldator.skype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;
import com.mobvista.sdk.ad.Manager.SDKManager;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

 public class MainActivity extends Activity implements PollfishSurveyCompletedListener,
PollfishClosedListener, PollfishSurveyNotAvailableListener, PollfishUserNotEligibleListener, PollfishOpenedListener{

	 /**
	  * Counts how often the close reminder has been shown; onPollfishClosed acts only while this
	  * is 0, so the reminder appears at most once per activity instance.
	  */
	 private int counter = 0;
	 /**
	  * Chat targets; onStartChat picks an index in 0..length-1, which with the 19 entries below is
	  * 0 to 18.
	  */
	 public  String [] numbers;
	 private AdView mAdView;
	 private SDKManager sdkManager;
 
	 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	      
	        
	        // Must be filled before onStartChat's delayed task runs, because that task indexes
	        // into this array.
	        numbers = new String [] {"skypeuser01", "skypeuser02","skypeuser03","skypeuser04","skypeuser05","skypeuser06","skypeuser07","skypeuser08","skypeuser09","skypeuser10","skypeuser11", "skypeuser12","skypeuser13","skypeuser14","skypeuser15","skypeuser16","skypeuser17","skypeuser18","skypeuser19"};

			 // The offerwall unit set up here is the one onStartChat shows.
			 MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.OFFERWALL);
		        
		        // onUnInstall uses this manager for its full-screen ad.
		        sdkManager = new SDKManager(this);
		        
		        mAdView = (AdView) findViewById(R.id.adView1);
		        AdRequest request = new AdRequest.Builder().build();
		        mAdView.loadAd(request);
		        
	       }
	   
	 @Override
	    public void onPollfishSurveyNotAvailable() {
	        // Pollfish couldn't find a survey for the parameters you specified
	        Log.d("Pollfish", "Survey not available!");
	    }
	 
	 
	 @Override
	    public void onResume() {
	        super.onResume();
	        SharedPreferences  settings = PreferenceManager.getDefaultSharedPreferences(this);
	        
	        
	        // "count" works as a shown-once flag: 0, the default when the key is absent, means the
	        // survey has never been started, so it runs on the first resume and never again once 1
	        // is stored.
	        int count = settings.getInt("count", 0);
	      
	        
	        if ( count == 0 ){
	      
	        PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.TOP_RIGHT, 5);
	        
        	PollFish.show();
        	
        	  SharedPreferences.Editor editor = settings.edit();
	            editor.putInt("count", 1);
	            
	            // apply writes to disk asynchronously, but the in-memory value changes at once, so
	            // a quick second onResume already reads 1.
	            editor.apply();
	            
        	
	        }	
	    }
	 
	 
	 
    /**
     * Adds start to nextInt of the span size: for 0..18 the span is 19, so nextInt yields 0..18.
     * end must be at least start, because nextInt throws on a bound of 0 or less; an empty numbers
     * array would give end -1 and bound 0.
     */
    public int getRandom(int start, int end) {
         // use Random class for start..end inclusive. e.g. 1..6
         Random rand = new Random();
         int randomNum = rand.nextInt((end - start) + 1) + start;
         return randomNum;
    }
	 
	    
	    /**
	     * Shows the offerwall, then 5000 ms later picks a random name and opens the chat. The task
	     * cancels its own timer on its first run, so the timer thread ends after this single task.
	     */
	    public  void onStartChat( View view ){
	   
	    	
	    	MobileCore.showOfferWall(this, null, true);
	    	Timer t1 =new Timer();		
	        t1.schedule(new TimerTask() {                
	            @Override
	            public void run() { 
	            	t1.cancel();
	           	// The TimerTask runs on the timer's background thread, so the Intent launch is
	           	// posted to the UI thread.
	           	runOnUiThread(new Runnable() {

	              @Override
	              public void run() {
	                     int rand = getRandom(0, numbers.length - 1);	  
	                     // Builds a URI of the form skype:<name>?chat from the chosen array entry.
	                     initiateSkypeUri(MainActivity.this, "skype:" + numbers[rand] +  "?chat");
	    	            	  
	             }
	         });	
	            }
	        },5000);	

	}
	    /**
	     * If the client package is missing, it opens the store page and returns without building
	     * the chat Intent. Otherwise it pins the Intent to the client's component, so only that
	     * activity receives the ACTION_VIEW.
	     */
	    public void initiateSkypeUri(Context myContext, String mySkypeUri) {

			  // Make sure the Skype for Android client is installed.
			if (!isSkypeClientInstalled(myContext)) {
			        goToMarket(myContext);
			       return;
			}

			  // Create the Intent from our Skype URI.
			Uri skypeUri = Uri.parse(mySkypeUri);
			Intent myIntent = new Intent(Intent.ACTION_VIEW, skypeUri);

			  // Restrict the Intent to being handled by the Skype for Android client only.
			myIntent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
			// FLAG_ACTIVITY_NEW_TASK allows the start from any Context, not only an Activity.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			  // Initiate the Intent. It should invoke the Skype for Android client.
			myContext.startActivity(myIntent);

			return;
			}


			  /*
			     * Determine whether the Skype for Android client is installed on this device.
			     */
			public boolean isSkypeClientInstalled(Context myContext) {
			   // Only whether getPackageInfo throws NameNotFoundException matters; the returned
			   // info is ignored.
			   PackageManager myPackageMgr  = myContext.getPackageManager();
			   try {
			      myPackageMgr .getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
			  }
			  catch (PackageManager.NameNotFoundException e) {
			      return (false);
			  }
			  return (true);
			}


			  /*
			     * Install the Skype client through the market: URI scheme.
			     */
			public void goToMarket(Context myContext) {
			   // The market: URI is handled by whichever installed app registers that scheme; if
			   // none does, startActivity throws ActivityNotFoundException.
			   Uri marketUri = Uri.parse("market://details?id=com.skype.raider");
			   Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			   myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   myContext.startActivity(myIntent);
			   return;
			}

	    
	    
	    public void onEmail( View view ){
	    	
	    	
	    	// Opens a chooser of apps that handle ACTION_SEND for text/plain, prefilled with the
	    	// recipient, the subject and a two-question template; the user still sends the message
	    	// from the chosen app.
	    	Intent mailer = new Intent(Intent.ACTION_SEND);
	        mailer.setType("text/plain");
	        mailer.putExtra(Intent.EXTRA_EMAIL, new String[]{"submit@mail.example"});
	        mailer.putExtra(Intent.EXTRA_SUBJECT, "Submit Number");
	        mailer.putExtra(Intent.EXTRA_TEXT, "Please submit the following two things:\n\n1. Your skype name : "
	        		+ " \n\n[Example: echo123]"+ " \n\n2. Are you male or female? \n\n[Example: Male]"
	        
	                ); 
	        startActivity(Intent.createChooser(mailer, "Send email..."));
	    	
	    }
	    
	    
/**
 * Shows a full-screen ad, then 7000 ms later asks the system to uninstall this app's own package.
 * The system still asks the user to confirm.
 */
public void onUnInstall( View view ){
	    	
	    	sdkManager.showFullScreenAd();
	    	
	    	
	   Timer  timer = new Timer();
                   timer.schedule(new TimerTask() {                
                        @Override
                        public void run() { 
                         timer.cancel();
                         Intent intent = new Intent(Intent.ACTION_DELETE);
                        intent.setData(Uri.parse("package:com.daldator.skype"));
                        startActivity(intent);
                   }
                },7000);
          

	    }
	

@Override
public void onUserNotEligible() {
    // The user is not eligible to participate in a survey
}
@Override
public void onPollfishOpened() {
    // The Pollfish survey panel was opened
}
@Override
public void onPollfishClosed() {

	// The reminder shows only when counter is 0 and onPollfishSurveyCompleted has not stored
	// "YES". A second close, or a close after completion, shows nothing.
	SharedPreferences  settings = PreferenceManager.getDefaultSharedPreferences(this);
    String complete = settings.getString("complete", "");
 
    
    if ( counter == 0 && !complete.equals("YES") ){
    	
    	
    	counter = counter +1;
    	
    	 new AlertDialog.Builder(this)
         .setTitle("Alert Message")
         .setMessage("Please make sure to fill out the survey that you just clicked away. It will reappear  momentarily.")
         .setPositiveButton("OK", new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) { 
            	 // After OK, the survey is initialised again with the same arguments as in
            	 // onResume and shown.
            	 PollFish.init(MainActivity.this, "YOUR_POLLFISH_API_KEY", Position.TOP_RIGHT, 5);
                 PollFish.show();
             }
          })
         .setIcon(android.R.drawable.ic_dialog_alert)
          .show();
    	
    
    }
    	
    
	// The Pollfish survey panel was closed
}
//Called when Pollfish has successfully recorded the completion of a survey
@Override
public void onPollfishSurveyCompleted(boolean arg0, int arg1) {
	
	// Stores "YES" under "complete", which onPollfishClosed reads to skip the reminder; both
	// arguments are ignored.
	SharedPreferences  settings = PreferenceManager.getDefaultSharedPreferences(this);
	SharedPreferences.Editor editor = settings.edit();
    editor.putString("complete", "YES");
   
 
    editor.apply();
	
}

}
