/*
 * Shared base for worker managers, holding the logger, a name used only in log messages, and the
 * consumer that receives this worker's output. setConsumer rejects null with CODE_INVALID_ARGUMENT
 * and keeps any consumer set earlier.
 */
package Pipeline;

import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.RC;

abstract public class BaseWorkerManager extends LoggerEquipped {
    protected IExecutable consumer;

    private final String worker_name;

    protected BaseWorkerManager(Logger l, String s) {
        super(l);
        worker_name = s;
    }

    public RC setConsumer(IExecutable c) {
        if (c == null) {
            writeLoggerInfo(worker_name + " manager failed: consumer not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }
        consumer = c;
        return RC.CODE_SUCCESS;
    }

    //producer is not used, any value is accepted
    public RC setProducer(IExecutable p) {
        return RC.CODE_SUCCESS;
    }
}
