package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler: called with the seconds that passed since the last
 * frame.
 */
public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
