// Stand-in for the MoPub SDK's native error codes: NETWORK_NO_FILL is reported when
// adserver.AdServer has no fill.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
