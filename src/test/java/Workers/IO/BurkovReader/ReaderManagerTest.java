/*
 * Tests ReaderManager through the calls a pipeline host makes: setConfig with a file holding
 * BUFFER_SIZE, then setInputStream, setConsumer and setProducer, then execute(null). Each test
 * writes its config and input to temporary files. The consumer records copies of the chunks it
 * receives, so tests can check their sizes, order and count. The cases cover rejected arguments
 * and configs, a failed config keeping the old size, chunking of the whole input, and stopping
 * when the consumer fails.
 */
package Workers.IO.BurkovReader;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.spbstu.pipeline.RC;

public class ReaderManagerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Built with a null logger; JUnit creates a new test instance for each method, so every test
     * starts with a fresh manager and an empty chunk list.
     */
    private final ReaderManager manager = new ReaderManager(null);
    private final List<byte[]> chunks = new ArrayList<>();

    private String file(String text) throws Exception {
        File f = dir.newFile();
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    // Joins the manager as a host does; the consumer copies each chunk, since Reader reuses its buffer.
    private void join(String input, RC answer) throws Exception {
        assertEquals(RC.CODE_SUCCESS, manager.setInputStream(new FileInputStream(file(input))));
        assertEquals(RC.CODE_SUCCESS, manager.setConsumer(b -> { chunks.add(b.clone()); return answer; }));
        assertEquals(RC.CODE_SUCCESS, manager.setProducer(null));
    }

    @Test
    public void configureRejectsBadNamesAndFiles() throws Exception {
        assertEquals(RC.CODE_SUCCESS, manager.setConfig(file("BUFFER_SIZE = 4\n")));
        assertEquals(RC.CODE_INVALID_ARGUMENT, manager.setConfig(null));
        // A missing file reports the same grammar error code as a bad config.
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, manager.setConfig(dir.getRoot() + "/missing.cfg"));
        // Each config fails as a grammar error: an unknown name, a repeated name, a zero size and
        // a non-numeric size; the config text serves as the assertion message.
        for (String cfg : new String[] {"SIZE=4", "BUFFER_SIZE=4\nBUFFER_SIZE=5", "BUFFER_SIZE=0", "BUFFER_SIZE=abc"})
            assertEquals(cfg, RC.CODE_CONFIG_GRAMMAR_ERROR, manager.setConfig(file(cfg)));
    }

    @Test
    public void failedConfigKeepsPreviousSize() throws Exception {
        manager.setConfig(file("BUFFER_SIZE=3"));
        // This config is rejected, so the size stays 3 and the first of seven input bytes' chunks
        // is 3 long.
        manager.setConfig(file("BUFFER_SIZE=0"));
        join("abcdefg", RC.CODE_SUCCESS);
        assertEquals(RC.CODE_SUCCESS, manager.execute(null));
        assertEquals(3, chunks.get(0).length);
    }

    @Test
    public void joinRejectsNulls() {
        assertEquals(RC.CODE_INVALID_ARGUMENT, manager.setInputStream(null));
        assertEquals(RC.CODE_INVALID_ARGUMENT, manager.setConsumer(null));
    }

    @Test
    public void runSendsWholeInputInChunks() throws Exception {
        String input = "0123456789";
        manager.setConfig(file("BUFFER_SIZE=4"));
        join(input, RC.CODE_SUCCESS);
        assertEquals(RC.CODE_SUCCESS, manager.execute(null));

        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] c : chunks)
            all.write(c);
        assertEquals(input, all.toString());
        // Ten bytes with BUFFER_SIZE 4 arrive as chunks of 4, 4 and 2, so the last short read is
        // cut to its real length.
        assertArrayEquals(new int[] {4, 4, 2}, chunks.stream().mapToInt(c -> c.length).toArray());
    }

    @Test
    public void runRejectsInputAndMissingSetup() {
        // A non-null input is rejected first; with no stream or consumer joined, execute(null)
        // reports failed construction.
        assertEquals(RC.CODE_INVALID_ARGUMENT, manager.execute(new byte[1]));
        assertEquals(RC.CODE_FAILED_PIPELINE_CONSTRUCTION, manager.execute(null));
    }

    @Test
    public void failingConsumerStopsReading() throws Exception {
        manager.setConfig(file("BUFFER_SIZE=2"));
        join("abcdef", RC.CODE_FAILED_TO_READ);
        // Six bytes in chunks of 2 and a consumer answering CODE_FAILED_TO_READ: execute returns
        // that code after the first chunk, so only one chunk is recorded.
        assertEquals(RC.CODE_FAILED_TO_READ, manager.execute(null));
        assertEquals(1, chunks.size());
    }
}
