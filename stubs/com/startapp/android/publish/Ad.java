// Stand-in for the StartApp ad SDK, an ad service that is not served here: one ad request's answer.
package com.startapp.android.publish;

public class Ad {
	private final String errorMessage;

	public Ad(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
