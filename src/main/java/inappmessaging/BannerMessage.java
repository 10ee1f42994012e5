/*
 * Immutable banner-type message built on Message, holding a title, an optional body, image and
 * action, and a campaign id. equals and hashCode cover those five fields and never call the
 * parent, so two banners that differ only in the metadata passed to super compare equal here.
 */
package inappmessaging;

import campaign.CampaignMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class BannerMessage extends Message {
    public final ContentKey action;
    public final Content body;
    public final String campaignId;
    public final ImageData imageData;
    public final Content title;

    /**
     * title and campaignId must be non-null because equals and hashCode dereference them without a
     * check; body, imageData and action may be null.
     */
    public BannerMessage(CampaignMetadata metadata, Content title2, Content body2, ImageData imageData2, ContentKey action2, String campaignId2) {
        super(metadata, MessageType.BANNER);
        this.title = title2;
        this.body = body2;
        this.imageData = imageData2;
        this.action = action2;
        this.campaignId = campaignId2;
    }

    @Override
    public final ImageData getImageData() {
        return this.imageData;
    }

    @Override
    public final boolean equals(Object bm) {
        if (bm == this) {
            return true;
        }
        if (!(bm instanceof BannerMessage)) {
            return false;
        }
        BannerMessage bm2 = (BannerMessage) bm;
        // Unequal hashes end the comparison early; equal hashes still need the field checks below,
        // since sums of hashes can collide.
        if (hashCode() != bm2.hashCode()) {
            return false;
        }
        Content theirBody = bm2.body;
        Content ourBody = this.body;
        if ((ourBody == null && theirBody != null) || (ourBody != null && !ourBody.equals(theirBody))) {
            return false;
        }
        ImageData theirImageData = bm2.imageData;
        ImageData ourImageData = this.imageData;
        if ((ourImageData == null && theirImageData != null) || (ourImageData != null && !ourImageData.equals(theirImageData))) {
            return false;
        }
        ContentKey theirAction = bm2.action;
        ContentKey ourAction = this.action;
        // Passes only when both actions are null or ours is non-null and equals theirs; every
        // other combination falls through to return false.
        if ((ourAction != null || theirAction == null) && (ourAction == null || ourAction.equals(theirAction))) {
            if (!this.title.equals(bm2.title)) {
                return false;
            }
            if (!this.campaignId.equals(bm2.campaignId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Content content = this.body;
        // A null optional field contributes 0, which keeps hashCode consistent with the
        // null-tolerant checks in equals.
        int i = content != null ? content.hashCode() : 0;
        ImageData imageData2 = this.imageData;
        int i1 = imageData2 != null ? imageData2.hashCode() : 0;
        ContentKey contentKey = this.action;
        int i2 = contentKey != null ? contentKey.hashCode() : 0;
        int i3 = this.title.hashCode() + i + i1 + i2;
        return this.campaignId.hashCode() + i3;
    }
}
