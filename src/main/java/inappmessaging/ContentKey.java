/*
 * Key that pairs an optional campaign id with an optional ActionKey, compared and hashed with null
 * allowed in both fields.
 */
package inappmessaging;

public final class ContentKey {
    public final String campaignId;
    public final ActionKey contentKey;

    public ContentKey(String campaignId2, ActionKey contentKey2) {
        this.campaignId = campaignId2;
        this.contentKey = contentKey2;
    }

    @Override
    public final boolean equals(Object ck) {
        if (ck == this) {
            return true;
        }
        if (!(ck instanceof ContentKey)) {
            return false;
        }
        ContentKey ck2 = (ContentKey) ck;
        // A hash mismatch short-circuits; equal hashes continue to the null-aware comparisons.
        if (hashCode() != ck2.hashCode()) {
            return false;
        }
        String theirCampaignId = ck2.campaignId;
        String ourCampaignId = this.campaignId;
        if ((ourCampaignId == null && theirCampaignId != null) || (ourCampaignId != null && !ourCampaignId.equals(theirCampaignId))) {
            return false;
        }
        ActionKey theirContentKey = ck2.contentKey;
        ActionKey ourContentKey = this.contentKey;
        // Returns false when at least one side is non-null and the two differ; two nulls count as
        // equal.
        if ((ourContentKey != null || theirContentKey != null) && (ourContentKey == null || !ourContentKey.equals(theirContentKey))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so a key with both fields null hashes to 0 and equals any other
        // such key.
        int i;
        String str = this.campaignId;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        ActionKey actionKey = this.contentKey;
        if (actionKey != null) {
            i2 = actionKey.hashCode();
        }
        return i + i2;
    }
}
