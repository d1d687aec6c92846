// Stand-in for the billing helper's purchase (see IabHelper): a SKU bought with no developer payload.
package com.example.android.trivialdrivesample.util;

public class Purchase {
	private String sku;

	Purchase(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}

	public String getDeveloperPayload()
	{
		// A fixed value; the sample reads the payload from the purchase.
		return "";
	}

	public String toString()
	{
		return "Purchase: " + sku;
	}
}
