/*
 * Value key that pairs a Content with a string id; equality and hashing both use the two fields,
 * so instances can key hash maps and sets.
 */
package inappmessaging;

public final class ActionKey {
    public final Content content;
    public final String id;

    public ActionKey(Content content2, String id) {
        this.content = content2;
        this.id = id;
    }

    @Override
    public final boolean equals(Object ak) {
        if (ak == this) {
            return true;
        }
        if (!(ak instanceof ActionKey)) {
            return false;
        }
        ActionKey ak2 = (ActionKey) ak;
        // Different hashes prove inequality cheaply; content and id are dereferenced with no null
        // guard, so both must be non-null.
        if (hashCode() != ak2.hashCode()) {
            return false;
        }
        if (!this.content.equals(ak2.content)) {
            return false;
        }
        if (!this.id.equals(ak2.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.content.hashCode();
        return this.id.hashCode() + hashCode;
    }
}
