// Stand-in for the AndEngine (GLES2) game engine, which is not served here: bookkeeping only, nothing is drawn.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * A plain View: the engine's scene is not rendered.
 */
public class RenderSurfaceView extends View {

	private Engine mEngine;
	private BaseGameActivity mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Only stores both, unlike AndEngine, which installs a GL renderer that drives the engine.
	 */
	public void setRenderer(Engine pEngine, BaseGameActivity pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}
}
