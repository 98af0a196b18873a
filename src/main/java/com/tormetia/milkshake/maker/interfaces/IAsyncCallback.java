/*
 * Splits a task into a work step and a completion step.
 */
package com.tormetia.milkshake.maker.interfaces;

public interface IAsyncCallback {
	public void workToDo();

	public void onComplete();
}
