package com.tormetia.milkshake.maker.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's inventory: the purchases it holds, by SKU. The billing stand-in's
 * inventory holds none.
 */
public class Inventory {
	private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
