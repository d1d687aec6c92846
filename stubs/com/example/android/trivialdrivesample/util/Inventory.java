// Stand-in for the billing helper's inventory (see IabHelper): the SKUs owned when it was queried.
package com.example.android.trivialdrivesample.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private Set<String> owned;

	Inventory(Set<String> owned)
	{
		this.owned = new HashSet<String>(owned);
	}

	public Purchase getPurchase(String sku)
	{
		// Makes a new Purchase on every call; the sample returns its stored one.
		return owned.contains(sku) ? new Purchase(sku) : null;
	}
}
