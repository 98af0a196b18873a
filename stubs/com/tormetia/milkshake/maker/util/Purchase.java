package com.tormetia.milkshake.maker.util;

/**
 * Stand-in for the store's purchase record. The billing stand-in never makes one.
 */
public class Purchase {
	private String mSku;

	public String getSku() {
		return mSku;
	}
}
