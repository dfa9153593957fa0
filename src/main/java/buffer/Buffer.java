/*
 * Defines a store of dispatched values that supports add, read and emptiness checks; the helper
 * answers emptiness from the items collection.
 */
package buffer;

import java.util.Collection;

interface Buffer <T> {

    Collection<ChannelMessages.Message.Dispatch.Value<T>> getItems();

    void addItem(ChannelMessages.Message.Dispatch.Value<T> item);

    boolean isEmpty();

    public final class BufferHelper {
        public static <T> boolean isBufferEmpty(Buffer<T> buffer) {
            return buffer.getItems().isEmpty();
        }
    }
}
