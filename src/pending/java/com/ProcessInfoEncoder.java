package com;

import java.io.IOException;

/**
 * A stateless singleton that writes a process info record to an EncoderSink as four fields under
 * fixed keys. The fields are the name as a value, the pid and importance as ints, and the
 * default-process flag as a boolean.
 */
public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    /**
     * The key names appear in the encoded output, so renaming one changes what readers of it see.
     */
    public static final FieldKey PROCESS_NAME_KEY = FieldKey.of("processName");
    public static final FieldKey PID_KEY = FieldKey.of("pid");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
    public static final FieldKey DEFAULT_PROCESS_KEY = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be a ProcessInfo and the context an EncoderSink; anything else fails the
        // cast with ClassCastException.
        Report.Session.Event.App.ProcessInfo processInfo = (Report.Session.Event.App.ProcessInfo) value;
        EncoderSink encoderSink = (EncoderSink) context;
        encoderSink.add(PROCESS_NAME_KEY, processInfo.getProcessName());
        encoderSink.encodeInt(PID_KEY, processInfo.getPid());
        encoderSink.encodeInt(IMPORTANCE_KEY, processInfo.getImportance());
        encoderSink.encodeBoolean(DEFAULT_PROCESS_KEY, processInfo.isDefaultProcess());
    }
}
