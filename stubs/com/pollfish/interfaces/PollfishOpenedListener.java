// Stand-in for a Pollfish listener (the survey service is not rebuilt).
package com.pollfish.interfaces;

public interface PollfishOpenedListener {
    void onPollfishOpened();
}
