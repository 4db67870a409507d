package Pipeline;

import java.util.logging.Logger;

/*
Base class for pipeline elements
They all will utilise some type of logging, so we will keep reference to logger in base class
 */
//A base class to store and issue writing into Logger
public abstract class LoggerEquipped {
    final private Logger log;

    protected LoggerEquipped(Logger l) { log = l; }

    /**
     * A null logger or null message drops the message silently, so workers may be built without a
     * logger.
     */
    protected final void writeLoggerInfo(String msg) {
        if (log != null && msg != null)
            log.info(msg);
    }

    protected final Logger getLog() { return log; }
}
