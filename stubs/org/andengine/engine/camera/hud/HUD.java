package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD: a scene that the engine updates over the current one.
 */
public class HUD extends Scene {
}
