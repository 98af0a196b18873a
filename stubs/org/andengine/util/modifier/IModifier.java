package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier: advances with the seconds that pass and tells how many of
 * them it used.
 */
public interface IModifier<T> {
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	public void reset();
}
