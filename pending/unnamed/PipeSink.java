/*
 * Buffers outgoing bytes for one stream and sends them over the shared connection, limited by the
 * stream's allowance of bytesLimit minus bytesWritten. write collects data and sends once 16384
 * bytes are buffered, flush sends everything buffered, and close drains the buffer or sends an
 * empty final frame before marking the sink closed. Stream counters and the closed flag are read
 * and changed under the stream's monitor, while the connection writes happen outside it.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class PipeSink implements DataSink {
    public final boolean emitTrailer;
    public final DataBuffer buffer = new DataBuffer();
    public boolean closed;
    public final FrameStream pipe;

    public PipeSink(FrameStream pipe, boolean emitTrailer) {
        this.pipe = pipe;
        this.emitTrailer = emitTrailer;
    }

    /**
     * Waits until there is room, a trailer is requested, the sink is closed or the stream has an
     * error code. It then reserves min(room, buffered) bytes under the lock. For example, with a
     * limit of 65535, 60000 bytes written and 10000 buffered, it sends 5535 bytes. The final-frame
     * flag stays true only if that chunk empties the buffer.
     */
    public final void writeSegment(boolean z) {
        try {
            long min;
            FrameStream pipe = this.pipe;
            synchronized (pipe) {
                pipe.writeTimeout.enter();
                try {
                    while (true) {
                        if (pipe.bytesWritten < pipe.bytesLimit || this.emitTrailer || this.closed || pipe.errorCode() != null) {
                            break;
                        }
                        try {
                            pipe.wait();
                        } catch (InterruptedException e) {
                            // Restores the thread's interrupt flag before turning the interruption
                            // into an InterruptedIOException, so callers further up the stack
                            // still see it.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    pipe.writeTimeout.exit();
                }
                pipe.ensureWritable();
                min = Math.min(pipe.bytesLimit - pipe.bytesWritten, this.buffer.size);
                pipe.bytesWritten += min;
                if (z) {
                    z = min == this.buffer.size;
                }
            }
            // The data is written outside the stream lock but still within the write timeout, so a
            // stalled write can time out.
            this.pipe.writeTimeout.enter();
            try {
                FrameStream pipe2 = this.pipe;
                pipe2.connection.writeData(pipe2.streamId, z, this.buffer, min);
            } finally {
                this.pipe.writeTimeout.exit();
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        FrameStream pipe = this.pipe;
        byte[] emptyBytes = IoUtil.EMPTY_BYTES;
        boolean z;
        synchronized (this.pipe) {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
            synchronized (pipe) {
                z = pipe.errorCode() == null;
            }
        }
        FrameStream stream = this.pipe;
        // When the stream's sink is not in trailer mode, buffered data goes out with the final
        // flag set on the last segment. With nothing buffered, an empty final frame is sent only
        // if the stream had no error code.
        if (!stream.sink.emitTrailer) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    writeSegment(true);
                }
            } else if (z) {
                stream.connection.writeData(stream.streamId, true, null, 0L);
            }
        }
        // closed is set before the connection is flushed and closeIfDone is called.
        synchronized (this.pipe) {
            this.closed = true;
        }
        this.pipe.connection.flush();
        this.pipe.closeIfDone();
    }

    @Override
    public final void flush() {
        FrameStream pipe = this.pipe;
        byte[] emptyBytes = IoUtil.EMPTY_BYTES;
        synchronized (pipe) {
            this.pipe.ensureWritable();
        }
        while (this.buffer.size > 0) {
            writeSegment(false);
            this.pipe.connection.flush();
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return this.pipe.writeTimeout;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        source.getClass();
        byte[] emptyBytes = IoUtil.EMPTY_BYTES;
        this.buffer.write(source, byteCount);
        // Sending starts only once 16384 or more bytes are buffered, and each segment takes as
        // much of the buffer as the allowance permits. With enough room, writing 40000 bytes sends
        // all of them in one segment, while a smaller remainder waits for a later write, flush or
        // close.
        while (this.buffer.size >= 16384) {
            writeSegment(false);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
