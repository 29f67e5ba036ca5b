/*
 * Carries the message of a failed generation, with equality and hashing based on that one field.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;


public final class FailedState implements GenerationState {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState failedState = (FailedState) obj;
        String otherMessage = failedState.message;
        if (!Intrinsics.areEqual(this.message, otherMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both equals and this method depend only on message. Two states built with the same text
        // are therefore equal and return the same hash as that String.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
