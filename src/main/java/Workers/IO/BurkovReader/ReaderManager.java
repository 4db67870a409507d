/*
 * Sets up and runs the reader stage. setInputStream, setConfig and setConsumer must each succeed,
 * in any order, before execute can run. setConfig parses the file with SyntaxParser against the
 * reader grammar, then checks the values through ReaderSemanticParser. The first successful
 * execute builds a Reader from the stored stream, data and consumer and keeps it. Later calls
 * reuse that Reader, so setters called afterwards have no effect on it.
 */
package Workers.IO.BurkovReader;

import Pipeline.BaseWorkerManager;
import Pipeline.BurkovConfig.SyntaxParser;

import java.io.FileInputStream;
import java.util.Map;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IReader;
import ru.spbstu.pipeline.RC;

public class ReaderManager extends BaseWorkerManager implements IReader {

    private FileInputStream fis;
    private ReaderData data;
    private Reader reader;

    public ReaderManager(Logger log) {
        super(log, "Reader");

        fis = null;
        data = null;
        reader = null;
    }

    public RC setInputStream(FileInputStream fis) {
        if (fis == null) {
            writeLoggerInfo("Reader manager failed: input stream not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }
        this.fis = fis;
        return RC.CODE_SUCCESS;
    }

    /**
     * On any failure here this.data keeps its earlier value; it is replaced only after both
     * parsers succeed.
     */
    public RC setConfig(String filename) {
        if (filename == null) {
            writeLoggerInfo("Reader manager failed: config filename not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }

        SyntaxParser syp = new SyntaxParser(getLog());
        if (syp == null) {
            writeLoggerInfo("Reader manager failed: failed to create syntax parser!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }

        // The grammar is one static instance shared by every Reader and manager.
        Map<String, String> cfg_data = syp.parse(filename, Reader.getGrammar());
        if (cfg_data == null) {
            writeLoggerInfo("Reader manager failed: syntax parser failed!\n");
            return RC.CODE_CONFIG_GRAMMAR_ERROR;
        }

        ReaderSemanticParser sem = new ReaderSemanticParser(getLog());
        if (sem == null) {
            writeLoggerInfo("Reader manager failed: failed to create semantic parser!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }

        // This local shadows the field until the checks pass.
        ReaderData data = sem.Parse(cfg_data);
        if (data == null) {
            writeLoggerInfo("Reader manager failed: semantic parser failed!\n");
            return RC.CODE_CONFIG_GRAMMAR_ERROR;
        }

        this.data = data;
        return RC.CODE_SUCCESS;
    }

    //reader is the first worker, so it accepts no input data
    public RC execute(byte[] bytes) {
        if (bytes != null) {
            writeLoggerInfo("Reader execution failed: invalid argument provided!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }

        if (reader == null) {

            if (fis == null || data == null || consumer == null) {
                writeLoggerInfo("Reader execution failed: initialization not finished!\n");
                return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
            }

            reader = new Reader(getLog(), data, fis, consumer);
            if (reader == null) {
                writeLoggerInfo("Reader execution failed: creation of worker failed!\n");
                return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
            }
        }

        // The result is passed through unchanged and can be null when the consumer returned null.
        return reader.work();
    }
}
