// Stand-in for the maker's billing (VIP purchase) service, which is not available here. It answers
// unpaid; only a test's own call to setVip may mark the user as paid.
package com.viterbi.basecore;

import androidx.annotation.VisibleForTesting;

public class VipManager {
    private static final VipManager INSTANCE = new VipManager();
    private boolean vip;

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return vip;
    }

    @VisibleForTesting
    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
