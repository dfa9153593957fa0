/*
 * A buffer that drops every added value, so its items are always an empty list and isEmpty always
 * reports true.
 */
package buffer;

import java.util.Collection;
import java.util.Collections;

final class EmptyBuffer<T> implements Buffer<T>  {

    public EmptyBuffer() {
    }

    @Override
    public Collection<ChannelMessages.Message.Dispatch.Value<T>> getItems() {
        return Collections.emptyList();
    }

    @Override
    public void addItem(ChannelMessages.Message.Dispatch.Value<T> item) {
        // Items are discarded.
    }

    @Override
    public boolean isEmpty() {
        return BufferHelper.isBufferEmpty(this);
    }
}
