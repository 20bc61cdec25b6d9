/*
 * Writes objects to output in protobuf wire format. encodeField dispatches on the runtime type:
 * strings, byte arrays and nested messages become length-delimited records, doubles and floats
 * little-endian fixed-width ones, and other numbers, booleans, enums and IntWrapper values
 * varints, while collections and maps repeat the field once per element or entry. Nested messages
 * go through encodeNestedObject, which briefly points output at a CountingOutputStream to measure
 * the body, then writes tag, length and body again. Because output is swapped and
 * valueEncoderContext is reused, concurrent calls on one instance would interfere.
 */
package proto.encoder;

import app.data.IntWrapper;
import com.google.firebase.encoders.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoderContext;
import app.encoding.StructEncoder;
import app.encoding.ValueEncoder;
import app.encoding.builtin.BuiltinEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;

    public static final BuiltinEncoder DEFAULT_DESCRIPTOR_ENCODER;

    static {
        // Builds the key and value descriptors with Protobuf tags 1 and 2, each over its own
        // unmodifiable property map.
        ProtobufConfig keyConfig = new ProtobufConfig(1);
        HashMap keyProperties = new HashMap();
        keyProperties.put(Protobuf.class, keyConfig);
        KEY_FIELD = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(keyProperties)));
        ProtobufConfig valueConfig = new ProtobufConfig(2);
        HashMap valueProperties = new HashMap();
        valueProperties.put(Protobuf.class, valueConfig);
        VALUE_FIELD = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(valueProperties)));
        // This encoder writes each Map entry that encodeField meets.
        DEFAULT_DESCRIPTOR_ENCODER = new BuiltinEncoder(1);
    }

    public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this);
    /**
     * Not final: encodeNestedObject swaps in a counting stream while measuring and then puts this
     * one back.
     */
    public OutputStream output;
    public final Map<Class<?>, StructEncoder> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final StructEncoder fallbackEncoder;

    public ProtobufDataEncoder(
    		ByteArrayOutputStream output,
            Map<Class<?>, StructEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders,
            StructEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the Protobuf entry of the descriptor's values map; a field
     * without one raises EncodingException.
     */
    public static int tagNumber(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.values.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufConfig) protobuf).tag;
    }

    @Override
    public ObjectEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException {
        // Zero is always omitted. Other values go out as a wire type 0 varint, whose key is just
        // the tag shifted (tag 3 gives 0x18), and a negative long takes ten bytes.
        if (value != 0) {
            Protobuf protobuf = (Protobuf) field.values.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            int fieldNumber = ((ProtobufConfig) protobuf).tag;
            writeVarint32(fieldNumber << 3);
            writeVarint64(value);
        }
        return this;
    }

    public void encodeInt32Field(FieldDescriptor field, int x, boolean skipDefault) throws IOException {
        if (skipDefault && x == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.values.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int fieldNumber = ((ProtobufConfig) protobuf).tag;
        writeVarint32(fieldNumber << 3);
        // A negative int takes five bytes, since writeVarint32 shifts without sign extension.
        writeVarint32(x);
    }

    public void encodeField(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence value = (CharSequence) obj;
            // E.g. text hi on tag 1 writes 0x0A, length 2, then the two UTF-8 bytes; the length
            // counts bytes, not chars.
            if (skipDefault && value.length() == 0) {
                return;
            }
            writeVarint32(tagNumber(field) << 3 | WIRETYPE_LENGTH_DELIMITED);
            byte[] bytes = value.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
        } else if (obj instanceof Collection) {
            // Each element is a separate record under the same tag with defaults kept, so an empty
            // string inside a list still appears.
            for (Object element : (Collection<?>) obj) {
                encodeField(field, element, false);
            }
        } else if (obj instanceof Map) {
            for (Object o : ((Map<?, ?>) obj).entrySet()) {
                encodeNestedObject(DEFAULT_DESCRIPTOR_ENCODER, field, o, false);
            }
        } else if (obj instanceof Double) {
            // Double and Float must be tested before the Number branch, which would write them as
            // truncated varints.
            double value = (double) obj;
            if (skipDefault && value == 0) {
                return;
            }
            writeVarint32(tagNumber(field) << 3 | WIRETYPE_FIXED64);
            byte[] bytes =
                    ByteBuffer.allocate(8)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putDouble(value)
                            .array();
            this.output.write(bytes);
        } else if (obj instanceof Float) {
            float value = (float) obj;
            if (skipDefault && value == 0) {
                return;
            }
            writeVarint32(tagNumber(field) << 3 | WIRETYPE_FIXED32);
            byte[] bytes =
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
            this.output.write(bytes);
        } else if (obj instanceof Number) {
            // Integer, Long and other Number types are sign-extended to long, so -1 becomes a
            // ten-byte varint.
            long value = ((Number) obj).longValue();
            if (skipDefault && value == 0) {
                return;
            }
            final Protobuf protobuf = (Protobuf) field.values.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            int fieldNumber = ((ProtobufConfig) protobuf).tag;
            writeVarint32(fieldNumber << 3);
            writeVarint64(value);
        } else if (obj instanceof Boolean) {
            // Booleans become varint 1 or 0; false is dropped when skipping defaults.
            encodeInt32Field(field, (boolean) obj ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(tagNumber(field) << 3 | WIRETYPE_LENGTH_DELIMITED);
            writeVarint32(bytes.length);
            this.output.write(bytes);
        } else {
            // Lookups use the exact runtime class, so a subclass without its own entry falls
            // through to the later branches.
            StructEncoder objEncoder = objectEncoders.get(obj.getClass());
            if (objEncoder != null) {
                encodeNestedObject(objEncoder, field, obj, skipDefault);
                return;
            }
            ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                ValueEncoderContext ctx = this.valueEncoderContext;
                // The shared context is reset for this value: it accepts one value per encode
                // call, written under this field with this skip flag.
                ctx.alreadyWritten = false;
                ctx.field = field;
                ctx.skipDefaults = skipDefault;
                valueEncoder.encode(obj, ctx);
                return;
            }
            if (obj instanceof IntWrapper) {
                // IntWrapper and enum values skip zero whatever skipDefault says; an enum is
                // written as its ordinal, so reordering constants changes the output.
                encodeInt32Field(field, ((IntWrapper) obj).value, true);
            } else if (obj instanceof Enum<?>) {
                encodeInt32Field(field, ((Enum<?>) obj).ordinal(), true);
            } else {
                encodeNestedObject(fallbackEncoder, field, obj, skipDefault);
            }
        }
    }

    @Override
    public ObjectEncoderContext encodeObject(FieldDescriptor field, Object content) throws IOException {
        // Always skip defaults for encodeObject.
        encodeField(field, content, true);
        return this;
    }

    public void encodeNestedObject(
    		StructEncoder objectEncoder,
            FieldDescriptor field,
            Object value,
            boolean skipDefault) throws IOException {
        long size;
        // First pass: encode into the counter to learn the body size without buffering bytes.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            CountingOutputStream bufferedStream = countingOutputStream;
            OutputStream originalOutput = this.output;
            try {
                this.output = bufferedStream;
                objectEncoder.encode(value, this);
            } finally {
                // Restored even if the encoder throws, so later writes reach the real stream.
                this.output = originalOutput;
            }
            size = bufferedStream.bytesWritten;
        }
        // If we're skipping the default value, we're allowed not to encode a zero-size.
        if (skipDefault && size == 0) {
            return;
        }
        int fieldNumber = tagNumber(field);
        writeVarint32(fieldNumber << 3 | WIRETYPE_LENGTH_DELIMITED);
        // Second pass writes the body for real; the encoder must produce the same bytes both times
        // or the length prefix will not match. Every nesting level repeats this, so a body d
        // levels deep is encoded 2^d times.
        writeVarint64(size);
        objectEncoder.encode(value, this);
    }

    // Wire types
    private static final int WIRETYPE_FIXED64 = 1;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int WIRETYPE_FIXED32 = 5;

    // Write an int as a varint to the stream.
    public void writeVarint32(int val) throws IOException {
        while (true) {
            // E.g. 300 is written as 0xAC then 0x02: the low seven bits with the continuation bit
            // set, then the rest.
            if ((val & ~0x7F) == 0) {
                this.output.write(val);
                return;
            } else {
                this.output.write((val & 0x7F) | 0x80);
                // The unsigned shift lets negative values finish after five bytes; a signed shift
                // would never reach zero.
                val >>>= 7;
            }
        }
    }

    // Write a 64-bit integer as a varint to the stream.
    public void writeVarint64(long val) throws IOException {
        while (true) {
            if ((val & ~0x7FL) == 0L) {
                this.output.write((int) val);
                return;
            } else {
                this.output.write(((int) val & 0x7F) | 0x80);
                // Same loop on 64 bits, so a negative long takes ten bytes.
                val >>>= 7;
            }
        }
    }
}
