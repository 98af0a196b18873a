/*
 * Forwards each touch on this sprite to a scene's SpriteClickHandler, together with a name string
 * the scene set, and leaves all meaning to the handler. setClickHandler must run before the first
 * touch, or the call on the null handler throws NullPointerException; a name never set is passed
 * on as null.
 */
package com.tormetia.milkshake.maker.spritetouch;

import com.tormetia.milkshake.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated sprite that passes its touches to a SpriteClickHandler, keyed by the name set through
 * updateCurrentObject: a down identifies the click, a move drags, an up stops.
 */
public class GameAnimatedSprite extends AnimatedSprite {

	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void updateCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	public void setClickHandler(SpriteClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			clickHandler.identifyClickButton(pSceneTouchEvent, currentObject);
		} else if (pSceneTouchEvent.isActionMove()) {
			clickHandler.moveParticularSprite(pSceneTouchEvent, this, currentObject);
		} else if (pSceneTouchEvent.isActionUp()) {
			clickHandler.stopDesireFunction(currentObject);
		}
		// Every touch is claimed, so the scene sends it to no area below; any other action, such
		// as cancel, reaches no handler but is still claimed.
		return true;
	}
}
