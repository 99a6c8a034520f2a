// Stand-in for the Facebook Audience Network ad SDK, which is not rebuilt here: only the members this app calls.
package com.facebook.ads;

public interface Ad {
}
