/*
 * Collects channel writes in a fixed 1,000,000-byte array and writes them to the stream when a
 * write does not fit, or on close; close does not close the stream itself.
 */
package com.melribex.voca.services.media.async;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

// Channel that collects written bytes in a buffer and flushes them to an OutputStream.
public class BufferedOutputChannel implements WritableByteChannel {

    private static final int bufferSize = 1000000;  // 1MB
    private boolean open;
    private final OutputStream stream;
    private final byte[] buffer;
    private final ByteBuffer byteBuffer;

    public BufferedOutputChannel(OutputStream os) {
        open = true;
        buffer = new byte[bufferSize];
        stream = os;
        byteBuffer = ByteBuffer.wrap(buffer);
    }

    @Override
    public void close() {
        flushBuffer();
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public int write(ByteBuffer sBuffer) {
        int size = sBuffer.remaining();

        // For example, with 999,000 bytes held, a 2,000-byte write flushes them and starts again
        // empty; a write larger than the whole array flushes and then throws
        // BufferOverflowException.
        if (size > byteBuffer.remaining()) {
            flushBuffer();
            ((Buffer) byteBuffer).clear();

            if (size > byteBuffer.remaining()) {
                throw new BufferOverflowException();
            }
        }

        byteBuffer.put(sBuffer);

        return size;
    }

    private void flushBuffer() {
        try {
            stream.write(buffer, 0, byteBuffer.position());
        } catch (IOException e) {
            // The IOException is rethrown unchecked because write and close here declare no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
