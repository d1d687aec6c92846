/*
 * Activity that ties the shared Chartboost instance to the MyLoveWar activity lifecycle: it is
 * configured in onCreate, started and asked for an interstitial in onStart, and stopped or
 * destroyed alongside the activity, with the back key offered to it first.
 */
package org.cs.lib;

import android.os.Bundle;

import com.chartboost.sdk.Chartboost;

public class MyLoveWarCharboost extends MyLoveWar {
	private Chartboost cb;
	protected String Chartboost_YOUR_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    protected String Chartboost_YOUR_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Configure Chartboost
        cb = Chartboost.sharedChartboost();        
        // Every later callback dereferences cb, so it must be assigned here before onStart runs.
        cb.onCreate(this, Chartboost_YOUR_APP_ID, Chartboost_YOUR_APP_SIGNATURE, null);
    }
    @Override
    public void showChartboostInterstitial(){
    	cb.showInterstitial();
    }
    @Override 
    protected void onStart() {
        super.onStart();
        cb.onStart(this);
        // An interstitial is requested on every start, including each return from the background.
        cb.showInterstitial();
    }
     
    @Override
    protected void onStop() {
        super.onStop();
        cb.onStop(this);
    }
     
    @Override
    protected void onDestroy() {
        cb.onDestroy(this);
        super.onDestroy();
    }
     
    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it. Otherwise continue as normal.
        if (!cb.onBackPressed()) {
            super.onBackPressed();
       }
    }

}
