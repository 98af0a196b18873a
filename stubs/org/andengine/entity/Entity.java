package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity: a node with a position, a scale about its centre, a rotation,
 * children, entity modifiers and update handlers. It draws nothing. Its lists are walked as
 * copies, since callbacks change them while they run.
 */
public class Entity implements IEntity {
	protected float mX, mY;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	/** The point about which this entity scales; a sprite's is its centre. */
	protected float getScaleCenterX() {
		return 0;
	}

	protected float getScaleCenterY() {
		return 0;
	}

	/**
	 * Maps a scene point into this entity's own coordinates through its own and each parent's
	 * position and scale; a scale of 0 leaves no finite point. Rotation is left out.
	 */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float x = pX, y = pY;
		if (this.mParent != null) {
			final float[] parentCoordinates = this.mParent.convertSceneToLocalCoordinates(pX, pY);
			x = parentCoordinates[0];
			y = parentCoordinates[1];
		}
		return new float[] { (x - this.mX - this.getScaleCenterX()) / this.mScaleX + this.getScaleCenterX(),
				(y - this.mY - this.getScaleCenterY()) / this.mScaleY + this.getScaleCenterY() };
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float x = (pX - this.getScaleCenterX()) * this.mScaleX + this.getScaleCenterX() + this.mX;
		final float y = (pY - this.getScaleCenterY()) * this.mScaleY + this.getScaleCenterY() + this.mY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	public boolean hasParent() {
		return this.mParent != null;
	}

	/**
	 * No check for an existing parent here: AndEngine throws IllegalStateException, while this
	 * stub re-parents and leaves the child in its old parent's list too.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	private boolean detachChild(final Entity pEntity) {
		pEntity.mParent = null;
		return this.mChildren.remove(pEntity);
	}

	public void detachChildren() {
		for (final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the modifiers, dropping each that is finished, then the update handlers, then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Leaves the entity ready to be built again; its position and children stay. */
	@Override
	public void reset() {
		// Modifiers and handlers are cleared here; AndEngine's reset keeps and resets them.
		this.mEntityModifiers.clear();
		this.mUpdateHandlers.clear();
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mCullingEnabled = false;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mRotation = 0;
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.reset();
		}
	}
}
