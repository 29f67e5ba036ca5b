package binary;

import java.nio.ByteBuffer;

import support.LazyDefault;

public abstract class ByteBufferReader {
    public ByteBuffer buffer;
    public int flags;

    public int offset;
    public int size;
    public ByteBufferReader() {
        if (LazyDefault.instance == null) {
            LazyDefault.instance = new LazyDefault();
        }
    }

    /**
     * p is relative to offset. A short whose two bytes do not both lie before size reads as 0
     * instead of touching the buffer.
     */
    public final int getShort(int p) {

        if(p + 2 > size) {
            return 0;
        } else {
            return buffer.getShort(offset + p);
        }
    }
}
