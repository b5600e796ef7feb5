// Stand-in for the old ad SDK's AdRequest: an empty request, since no ad network is asked.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, INVALID_REQUEST
	}
}
