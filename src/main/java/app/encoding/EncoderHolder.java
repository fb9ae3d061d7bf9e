/*
 * Builds one shared encoder configuration when the class loads, registering an encoder singleton
 * for three types, including this holder class itself. Subclasses supply the wrapped event through
 * getEvent.
 */
package app.encoding;

import encoders.EncoderConfig;
import events.EventModel;
import events.EventPayload;

public abstract class EncoderHolder {
    public static final EncoderConfig encoder;
    // =============================================================== CONFIG ===========================================================================
    static {
        EncoderConfig.EncoderBuilder encoderBuilder = new EncoderConfig.EncoderBuilder();

        encoderBuilder.register(EncoderHolder.class, EncoderHolderEncoder.INSTANCE);
        encoderBuilder.register(EventModel.class, EventModelEncoder.INSTANCE);
        encoderBuilder.register(EventPayload.class, EventPayloadEncoder.INSTANCE);

        // The builder is used only here, so the registrations above must all happen before build
        // produces the static config.
        encoder = encoderBuilder.build();
    }

    public abstract EventModel getEvent();
}
