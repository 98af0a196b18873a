package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: keeps whether it plays, its volume and its looping; there is no
 * audio device to play it on.
 */
public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
