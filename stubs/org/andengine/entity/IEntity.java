package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's IEntity: the parts that the entity modifiers set.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setScale(float pScaleX, float pScaleY);

	public void setRotation(float pRotation);
}
