package inappmessaging;

import unnamed.StringUtils;

/**
 * limiterKey must be non-null, because both equals and hashCode dereference it. All three fields
 * take part in equality.
 */
public final class RateLimit {
    public final String limiterKey;
    public final long limit;
    public final long ttl;

    public RateLimit(String limiterKey2, long limit2, long ttl) {
        this.limiterKey = limiterKey2;
        this.limit = limit2;
        this.ttl = ttl;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof RateLimit) {
            RateLimit other = (RateLimit) o;
            if (!this.limiterKey.equals(other.limiterKey) || this.limit != other.limit || this.ttl != other.ttl) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.limit;
        long j2 = this.ttl;
        // Each long is folded to an int by XOR of its high and low 32 bits. The results are then
        // mixed with the multiplier 1000003.
        return ((((this.limiterKey.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RateLimit{limiterKey=");
        sb.append(this.limiterKey);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", timeToLiveMillis=");
        return StringUtils.appendAndFinish(sb, this.ttl, "}");
    }
}
