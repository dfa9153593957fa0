/*
 * Picks the buffer kind from the capacity: a positive capacity gives a bounded ring, and zero or
 * negative gives a buffer that keeps nothing.
 */
package buffer;

public final class Buffers {
    private static final <T> Buffer<T> createBufferOrEmpty(int capacity) {
        return capacity > 0 ? new RingBuffer<>(capacity) : new EmptyBuffer<>();
    }

    public static final Buffer createBuffer(int capacity) {
        return Buffers.createBufferOrEmpty(capacity);
    }
}
