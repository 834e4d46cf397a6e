// Stand-in for the Facebook Audience Network SDK's ad type: a marker for every ad object.
package com.facebook.ads;

public interface Ad {
}
