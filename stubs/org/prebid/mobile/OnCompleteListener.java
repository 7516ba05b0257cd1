// Stand-in for Prebid Mobile's (not served) answer to a demand request.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
