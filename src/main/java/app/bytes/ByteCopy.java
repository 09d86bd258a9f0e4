/*
 * Holds its own copy of a byte array and compares, hashes and prints by content, so two instances
 * over equal bytes are equal and work as the same map key.
 */
package app.bytes;

import java.util.Arrays;

import encoding.ByteFormatter;

public final class ByteCopy {

    public final byte[] bytes;

    /**
     * Copies the first length bytes of data, so later writes to data do not reach this copy; a
     * negative length or one above data.length makes the allocation or arraycopy throw.
     */
    public ByteCopy(byte[] data, int length) {
        this.bytes = new byte[length];

        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    public static ByteCopy copyOf(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteCopy(bytes, bytes.length > bytes.length ? bytes.length : bytes.length);
    }

    /**
     * Returns a fresh array on each call, so a caller that changes the result leaves this
     * instance's bytes unchanged.
     */
    public final byte[] toByteArray() {
        byte[] copy = new byte[this.bytes.length];
        System.arraycopy(this.bytes, 0, copy, 0, this.bytes.length);

        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ByteCopy)) {
            return false;
        }

        return Arrays.equals(((ByteCopy) other).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ByteFormatter.format(this.bytes) + ")";
    }
}
