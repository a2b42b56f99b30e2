// Stand-in for the ad SDK's AdRequest, which is not served here: an empty request that the
// AdView stand-in takes and ignores.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
