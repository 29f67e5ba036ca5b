/*
 * Holds a finished generation result as a URL and a base64 string. Equality and hashing cover both
 * fields, so two results built from the same strings compare and hash alike.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedState implements GenerationState {
    public final String url;
    public final String base64;

    public CompletedState(String url, String base64) {
        this.url = url;
        this.base64 = base64;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState completedState = (CompletedState) obj;
        String otherUrl = completedState.url;
        // Intrinsics.areEqual treats two nulls as equal, so states with null fields still compare
        // without throwing.
        if (!Intrinsics.areEqual(this.url, otherUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.base64, completedState.base64)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // A null field counts as 0. For url null and base64 "a", the result is 0 * 31 + 97 = 97.
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        String base64 = this.base64;
        int base64Hash = 0;
        if (base64 != null) {
            base64Hash = base64.hashCode();
        }
        return hashCode + base64Hash;
    }

    @Override
    public final String toString() {
        return "Completed(url=" + this.url + ", b64=" + this.base64 + ")";
    }
}
