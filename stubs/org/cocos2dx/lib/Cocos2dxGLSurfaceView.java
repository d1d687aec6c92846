// Stand-in for the cocos2d-x engine's GL view: it draws nothing (the engine's renderer is not
// rebuilt); it only takes the focus so that key events reach the game view.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
}
