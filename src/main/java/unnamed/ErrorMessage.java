/*
 * An error outcome carrying a message; equality and hashing depend only on the message, and
 * toString prints it as Error(message=...).
 */
package unnamed;

public final class ErrorMessage extends BackgroundTasks {
    public final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ErrorMessage)) {
            return false;
        } else {
            ErrorMessage other = (ErrorMessage)object;
            // The message must be non-null, since equals and hashCode call methods on it.
            return this.message.equals(other.message);
        }
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Error(message=", this.message, ")");
    }
}
