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
     * p is relative to offset. Positions at or past size read as 0 instead of touching the buffer.
     */
    public final int getShort(int p) {

        if(p >= size) {
            return 0;
        } else {
            return buffer.getShort(offset + p);
        }
    }
}
