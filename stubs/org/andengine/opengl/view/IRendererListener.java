package org.andengine.opengl.view;

/**
 * Stand-in for AndEngine's IRendererListener: the stand-in renderer draws nothing, so it is told
 * nothing.
 */
public interface IRendererListener {
}
