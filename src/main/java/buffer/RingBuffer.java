/*
 * Keeps at most capacity values in arrival order and evicts the oldest first when full; only
 * Buffers constructs it, always with a positive capacity.
 */
package buffer;

import java.util.ArrayDeque;

import kotlin.ranges.RangesKt;

final class RingBuffer<T> implements Buffer<T>  {

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        // The initial deque size is capped at 10 so that a large capacity does not preallocate;
        // the deque grows as items arrive.
        items = new ArrayDeque<>(RangesKt.coerceAtMost(capacity, 10));
    }

    @Override
    public void addItem(ChannelMessages.Message.Dispatch.Value<T> item) {
        // Drop the oldest items until there is room for the new one.
        while (getItems().size() >= capacity) {
            getItems().pollFirst();
        }

        getItems().offerLast(item);
    }

    private final int capacity;
    private final ArrayDeque<ChannelMessages.Message.Dispatch.Value<T>> items;

    @Override
    public ArrayDeque<ChannelMessages.Message.Dispatch.Value<T>> getItems() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        return BufferHelper.isBufferEmpty(this);
    }
}
