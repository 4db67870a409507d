/*
 * Logger-holding base for semantic parsers; it adds no behaviour of its own.
 */
package Pipeline;

import java.util.logging.Logger;

public abstract class BaseSemanticParser extends LoggerEquipped {

    protected BaseSemanticParser(Logger l) {
        super(l);
    }
}
