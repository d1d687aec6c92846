// Stand-in for the billing helper's result (see IabHelper): a response code and a message.
package com.example.android.trivialdrivesample.util;

public class IabResult {
	private int response;
	private String message;

	public IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	public String toString()
	{
		// Prints the code's number; the sample prints its description.
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
