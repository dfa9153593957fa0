package buffer;

public final class Buffers {
    private static final <T> Buffer<T> createBufferOrEmpty(int capacity) {
        // A capacity of zero or less yields a buffer that stores nothing.
        return capacity > 0 ? (Buffer)(new RingBuffer(capacity)) : (Buffer)(new EmptyBuffer());
    }

    public static final Buffer createBuffer(int capacity) {
        Buffer createBufferOrEmpty = Buffers.createBufferOrEmpty(capacity);
        return createBufferOrEmpty;
    }
}
