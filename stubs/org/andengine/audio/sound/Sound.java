package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's Sound: counts its plays and keeps its volume; there is no audio device
 * to play it on.
 */
public class Sound {
	private int mPlayCount;
	private float mVolume = 1;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
