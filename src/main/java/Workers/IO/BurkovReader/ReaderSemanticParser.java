/*
 * Turns the syntax parser's map into ReaderData by reading BUFFER_SIZE as a positive int, logging
 * and returning null on any problem.
 */
package Workers.IO.BurkovReader;

import Pipeline.BaseSemanticParser;

import java.util.Map;
import java.util.logging.Logger;

class ReaderSemanticParser extends BaseSemanticParser {
    public ReaderSemanticParser(Logger l) {
        super(l);
    }

    ReaderData Parse(Map<String, String> cfg_data) {
        if (cfg_data == null) {
            writeLoggerInfo("Reader semantic parser failed: provided invalid syntax parser result!\n");
            return null;
        }

        try {
            // A missing key passes null to parseInt, which throws, so it is reported as "not a
            // number". So are "abc" and values outside the int range. "0" and "-5" reach the
            // positivity check.
            int size = Integer.parseInt(cfg_data.get(Token.BUFFER_SIZE.getAsString()));
            if (size <= 0) {
                writeLoggerInfo("Reader semantic parser failed: buffer size is not positive number!\n");
                return null;
            }

            return (new ReaderData(size));
        }
        catch (NumberFormatException e) {
            writeLoggerInfo("Reader semantic parser failed: buffer size is not a number!\n");
            return null;
        }
    }

}
