/*
 * Pushes the input stream to the next worker in chunks whose size comes from ReaderData. work
 * reads until end of stream and hands each chunk to the neighbour's execute. It stops at the first
 * result that is not CODE_SUCCESS and returns that code, or null if the neighbour returned null.
 */
package Workers.IO.BurkovReader;

import Pipeline.LoggerEquipped;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.RC;

class Reader extends LoggerEquipped {

    public static ReaderGrammar getGrammar() {
        return gr;
    }
    private static final ReaderGrammar gr = new ReaderGrammar();

    private final byte[] buff;

    private final FileInputStream fis;
    private final IExecutable neighbour;

    private final int eof = -1;

    public Reader(Logger log, ReaderData data, FileInputStream fis, IExecutable next) {
        super(log);
        // Null data leaves buff null, which work reports as a construction failure before it reads
        // anything.
        buff = (data != null ? new byte[data.getSize()] : null);
        this.fis = fis;
        neighbour = next;
    }

    public RC work() {
        if (buff == null) {
            writeLoggerInfo("Reader execution failed: invalid arguments!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }

        while (true) {
            int bytes_read;
            try { if ((bytes_read = fis.read(buff)) == eof)
                break;
            }
            catch (IOException e) {
                writeLoggerInfo("Reader execution failed: cannot read from file!\n");
                return RC.CODE_FAILED_TO_READ;
            }

            RC res;

            // A full buffer is passed as the same array on every call and is overwritten by the
            // next read. A short read, such as 10 bytes into a 16-byte buffer, is copied to an
            // array of length 10.
            if (buff.length != bytes_read)
                res = neighbour.execute(Arrays.copyOf(buff, bytes_read));
            else
                res = neighbour.execute(buff);

            if (res == null) {
                writeLoggerInfo("Reader execution failed: invalid return value from next worker!\n");
                return null;
            }

            if (res != RC.CODE_SUCCESS) {
                writeLoggerInfo("Reader execution failed: next worker failed!\n");
                return res;
            }
        }

        return RC.CODE_SUCCESS;
    }
}
