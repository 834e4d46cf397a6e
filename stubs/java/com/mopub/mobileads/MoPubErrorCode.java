// Stand-in for the MoPub SDK's error codes: NO_FILL is reported when adserver.AdServer has no fill.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
