// Does the pipeline manager's part: configures and joins a ReaderManager, runs it and prints each chunk.
import java.io.FileInputStream;
import java.util.logging.Logger;

import Workers.IO.BurkovReader.ReaderManager;
import ru.spbstu.pipeline.RC;

public class ReaderExample {
    /**
     * Any code other than CODE_SUCCESS is printed and ends the process with status 1, so each
     * setup step must succeed before the next one runs.
     */
    private static void check(RC rc) {
        if (rc != RC.CODE_SUCCESS) {
            System.out.println(rc);
            System.exit(1);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("usage: ReaderExample <config file> <input file>");
            System.exit(1);
        }

        ReaderManager reader = new ReaderManager(Logger.getLogger("ReaderExample"));
        check(reader.setConfig(args[0]));
        check(reader.setInputStream(new FileInputStream(args[1])));
        // The consumer wraps each chunk in brackets, so the chunk boundaries set by the configured
        // buffer size show in the output; it decodes bytes with the platform default charset.
        check(reader.setConsumer(bytes -> {
            System.out.println("[" + new String(bytes) + "]");
            return RC.CODE_SUCCESS;
        }));
        // The reader comes first in the line, so null is given as its producer, as the tests' join
        // helper also does.
        check(reader.setProducer(null));
        // execute takes null because the reader draws its data from the input stream; its return
        // code is printed, not checked.
        System.out.println(reader.execute(null));
    }
}
