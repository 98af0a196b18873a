package org.andengine.ui.activity;

/**
 * Stand-in for AndEngine's SimpleLayoutGameActivity: resources and the first scene are made by the
 * plain onCreateResources and onCreateScene that BaseGameActivity calls.
 */
public abstract class SimpleLayoutGameActivity extends LayoutGameActivity {
}
