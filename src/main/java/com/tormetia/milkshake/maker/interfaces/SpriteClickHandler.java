/*
 * Callbacks a touch-driven scene implements. Each method receives the current object's string key,
 * and moveParticularSprite is overloaded for plain and animated sprites.
 */
package com.tormetia.milkshake.maker.interfaces;

import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

public interface SpriteClickHandler {

	public void stopDesireFunction(String currentObject);

	public void identifyClickButton(TouchEvent pSceneTouchEvent,String currentObject);

	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameSprite particularSprite, String currentObject); 

	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite particularSprite, String currentObject);

}
