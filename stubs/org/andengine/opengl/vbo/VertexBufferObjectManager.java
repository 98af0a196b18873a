package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager: the stand-in renderer has no buffers.
 */
public class VertexBufferObjectManager {
}
