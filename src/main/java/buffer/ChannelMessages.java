package buffer;

/**
 * The messages of a multicasting channel; a Buffer keeps the dispatched values.
 */
final class ChannelMessages {

    /**
     * Only a namespace for the message types; it is never instantiated.
     */
    private ChannelMessages() {
    }

    /**
     * The nesting groups the kinds of message a channel can carry.
     */
    abstract static class Message {

        /** A message dispatched to the channel's receivers. */
        abstract static class Dispatch extends Message {

            /** A dispatched value. */
            static final class Value<T> extends Dispatch {
                final T value;

                Value(T value) {
                    this.value = value;
                }
            }
        }
    }
}
