/*
 * Immutable card value made of name, orientation and keywords, where orient and keywords may be
 * null.
 */
package app.main;

import C.Outlines;

public final class TarotCard {

    public final String keywords;
    public final String name;
    public final String orient;

    public TarotCard(final String name, final String orient, final String keywords) {
        this.name = name;
        this.orient = orient;
        this.keywords = keywords;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TarotCard)) {
            return false;
        }
        final TarotCard tarotCard = (TarotCard) o;
        // Compares fields in the order name, orient, keywords and stops at the first mismatch.
        if (!O2.k_2.a(this.name, tarotCard.name)) {
            return false;
        }
        if (!O2.k_2.a(this.orient, tarotCard.orient)) {
            return false;
        }
        return O2.k_2.a(this.keywords, tarotCard.keywords);
    }

    @Override
    public final int hashCode() {
        // name is dereferenced, so it must be non-null, while the two optional fields add 0 when
        // null. For example, with both null the hash is name.hashCode() * 961.
        final int hashCode = this.name.hashCode() * 31;
        final String orient = this.orient;
        final int n = (hashCode + ((orient == null) ? 0 : orient.hashCode())) * 31;
        final String keywords = this.keywords;
        return n + ((keywords != null) ? keywords.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TarotCard(name=");
        sb.append(this.name);
        sb.append(", orient=");
        sb.append(this.orient);
        sb.append(", kw=");
        // keywords is labelled kw= and is passed with the closing ) to Outlines.j.
        return Outlines.j(sb, this.keywords, ")");
    }
}
