/*
 * A cursor over a byte array. Readers take bytes at position and advance it, setPosition and
 * skipBytes check bounds against limit, and setLimitAndData swaps in a new array and rewinds.
 */
package media.util;

/**
 * Byte array read from position up to limit, big-endian.
 */
public final class ParsableByteArray {

    /**
     * A shared zero-length array for the no-argument constructor, which leaves limit at 0.
     */
    private static final byte[] EMPTY = new byte[0];

    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this.data = EMPTY;
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Resets position to 0 so that reads start at the beginning of the new data.
     */
    public void setLimitAndData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * Positions outside 0..limit throw ArrayIndexOutOfBoundsException, like a read past the end.
     */
    public void setPosition(int position) {
        // A position equal to limit is allowed and means no bytes are left.
        if (position < 0 || position > limit) {
            throw new ArrayIndexOutOfBoundsException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Bytes 0x12 0x34 give 0x1234. The masks stop negative bytes from sign-extending.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    /**
     * The first byte goes to the top bits, so a first byte of 0x80 or more gives a negative int.
     */
    public int readInt() {
        return (data[position++] & 0xFF) << 24
                | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }
}
