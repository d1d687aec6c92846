/*
 * Game surface view that sends the hardware back key to MyLoveWar.ShowExitGameDialog and leaves
 * every other key to the Cocos2d-x surface view's default handling.
 */
package com.g1.catjoe;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cs.lib.MyLoveWar;

public class MyLoveWarView extends Cocos2dxGLSurfaceView {
	
	public MyLoveWarView(Context context) {
		super(context);
	}
	
	  @Override 
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        boolean eat = true;

	        switch (keyCode)
	        {
	        case KeyEvent.KEYCODE_BACK:
	        	MyLoveWar.ShowExitGameDialog();
	                break;
	        default:
	                eat = super.onKeyDown(keyCode, event);
	                break;
	        }

	        // True for the back key, so it counts as handled; for any other key, whatever the
	        // parent view returned.
	        return eat;
}
}
