// Stand-in for com.just.agentweb (not served here): how links that leave the web (other apps'
// schemes) are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
