// Stand-in for the AdMob ads SDK: no ad network is reached, so no ad ever comes.
package com.google.ads;

public interface Ad {
}
