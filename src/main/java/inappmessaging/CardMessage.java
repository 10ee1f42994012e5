/*
 * Immutable card-type message built on Message, carrying a title, an optional body, optional
 * portrait and landscape images, a required primary action, an optional secondary action and a
 * campaign id. getImageData exposes only the portrait image. equals and hashCode cover all seven
 * own fields but not the metadata handed to the parent.
 */
package inappmessaging;

import campaign.CampaignMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class CardMessage extends Message {
    public final Content body;
    public final String campaignId;
    public final ImageData imageData;
    public final ImageData landscapeImageData;
    public final ContentKey primaryAction;
    public final ContentKey secondaryAction;
    public final Content title;

    /**
     * title, campaignId and primaryAction are dereferenced unchecked in equals and hashCode, so
     * they must be non-null; the other four fields may be null.
     */
    public CardMessage(CampaignMetadata metadata, Content title2, Content body2, ImageData imageData2, ImageData landscapeImageData2, String campaignId2, ContentKey primaryAction2, ContentKey secondaryAction2) {
        super(metadata, MessageType.CARD);
        this.title = title2;
        this.body = body2;
        this.imageData = imageData2;
        this.landscapeImageData = landscapeImageData2;
        this.campaignId = campaignId2;
        this.primaryAction = primaryAction2;
        this.secondaryAction = secondaryAction2;
    }

    @Override
    public final ImageData getImageData() {
        return this.imageData;
    }

    @Override
    public final boolean equals(Object cm) {
        if (cm == this) {
            return true;
        }
        if (!(cm instanceof CardMessage)) {
            return false;
        }
        CardMessage cm2 = (CardMessage) cm;
        // A hash mismatch proves inequality; matching hashes fall through to the field-by-field
        // checks.
        if (hashCode() != cm2.hashCode()) {
            return false;
        }
        Content theirBody = cm2.body;
        Content ourBody = this.body;
        if ((ourBody == null && theirBody != null) || (ourBody != null && !ourBody.equals(theirBody))) {
            return false;
        }
        ContentKey theirSecondaryAction = cm2.secondaryAction;
        ContentKey ourSecondaryAction = this.secondaryAction;
        if ((ourSecondaryAction == null && theirSecondaryAction != null) || (ourSecondaryAction != null && !ourSecondaryAction.equals(theirSecondaryAction))) {
            return false;
        }
        ImageData theirImageData = cm2.imageData;
        ImageData ourImageData = this.imageData;
        if ((ourImageData == null && theirImageData != null) || (ourImageData != null && !ourImageData.equals(theirImageData))) {
            return false;
        }
        ImageData theirLandscapeImageData = cm2.landscapeImageData;
        ImageData ourLandscapeImageData = this.landscapeImageData;
        // Continues only when both landscape images are null or ours is non-null and equal to
        // theirs; otherwise control reaches return false at the end.
        if ((ourLandscapeImageData != null || theirLandscapeImageData == null) && (ourLandscapeImageData == null || ourLandscapeImageData.equals(theirLandscapeImageData))) {
            if (!this.title.equals(cm2.title)) {
                return false;
            }
            // primaryAction is compared without a null guard, unlike secondaryAction above.
            if (!this.primaryAction.equals(cm2.primaryAction)) {
                return false;
            }
            if (!this.campaignId.equals(cm2.campaignId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Content content = this.body;
        // Each nullable field contributes 0 when absent, matching how equals treats two nulls as
        // equal.
        int i = content != null ? content.hashCode() : 0;
        ContentKey contentKey = this.secondaryAction;
        int i1 = contentKey != null ? contentKey.hashCode() : 0;
        ImageData imageData2 = this.imageData;
        int i2 = imageData2 != null ? imageData2.hashCode() : 0;
        ImageData imageData3 = this.landscapeImageData;
        int i4 = imageData3 != null ? imageData3.hashCode() : 0;
        int i5 = this.title.hashCode() + i;
        int i6 = this.campaignId.hashCode() + i5;
        // Field hashes are simply added, so swapping imageData and landscapeImageData gives the
        // same total; equals then tells such objects apart.
        return this.primaryAction.hashCode() + i6 + i1 + i2 + i4;
    }
}
