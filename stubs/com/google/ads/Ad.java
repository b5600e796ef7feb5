// Stand-in for the old ad SDK's Ad type: no ad network is reached and no ad is shown.
package com.google.ads;

public interface Ad {
}
