package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's LayoutGameActivity: the content is a layout that holds the render
 * surface view.
 */
public abstract class LayoutGameActivity extends BaseGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		super.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
	}
}
