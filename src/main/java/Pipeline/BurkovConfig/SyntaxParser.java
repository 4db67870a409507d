/*
 * Reads a config file in chunks of at most 1024 chars, cuts the accumulated text at each newline,
 * and turns each complete line into one map entry. Any read error or line that fails the grammar
 * makes parse return null instead of a partial map. A failure to open the file also returns null,
 * while a failure to close it is only logged. Entries are kept in a TreeMap, so they come back
 * sorted by key.
 */
package Pipeline.BurkovConfig;

import ExtraInterfaces.BaseGrammar;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

//Parses lines of the form TOKEN=VALUE; space tokens are removed before matching, each token may appear only once

public final class SyntaxParser extends BurkovBaseSyntaxParser {

    private final char[] short_buffer;
    private final String end_of_string;
    private final int eof;
    private final int notfound;

    public SyntaxParser(Logger log) {
        super(log);

        short_buffer = new char[1024];
        end_of_string = "\n";
        eof = -1;
        notfound = -1;
    }

    private String RemoveInsignificantTokens(String s, BaseGrammar gr) {
        if (s == null)
            return null;

        // Each space token is passed to replaceAll as a regex, and space, tab and newline match
        // themselves literally; for example " BUFFER_SIZE = 16\t" becomes "BUFFER_SIZE=16".
        for (int i = 0, max = gr.getNumberSpaceTokens(); i < max; i++)
            s = s.replaceAll(gr.getSpaceToken(i), "");

        return s;
    }

    //returns the token if found, otherwise null
    private String FindInstructionToken(String s, BaseGrammar gr) {
        if (s == null)
            return null;

        // The match is exact and case-sensitive; on a match the input string itself is returned.
        for (int i = 0, max = gr.getNumberTokens(); i < max; i++)
            if (s.equals(gr.getToken(i)))
                return s;

        return null;
    }

    private boolean ProcessInstruction(String instruction, Map<String, String> map, BaseGrammar gr) {
        if (instruction == null && map == null)
            return false;

        instruction = RemoveInsignificantTokens(instruction, gr);

        if (instruction == null)
            return false;

        // An empty line passes only when the grammar has no tokens. With tokens, "" splits into
        // one part and is rejected below, so a blank line fails the whole parse.
        if (instruction.equals("") && gr.getToken(0) == null)
            return true;

        // The delimiter is used as a regex. "A=B=C" gives three parts, and "A=" gives only ["A"]
        // because split drops trailing empty strings, so both are rejected.
        String tokens[] = instruction.split(gr.getDelimiter());

        if (tokens.length != 2)
            return false;

        String key_token = FindInstructionToken(tokens[0], gr);
        // A key already in the map is rejected, so a repeated line such as BUFFER_SIZE fails the
        // parse.
        if (key_token != null && !map.containsKey(key_token)) {
            map.put(key_token, tokens[1]);
            return true;
        }

        return false;
    }

    @Override
    public Map<String, String> parse(String filename, BaseGrammar gr) {
        if (gr == null || short_buffer == null)
            return null;

        FileReader fr;
        try {
            fr = new FileReader(filename);
        }
        catch (FileNotFoundException e) {
            writeLoggerInfo("Syntax parse failed: config file " + filename + " cannot be opened!\n");
            return null;
        }

        String long_buffer = "";
        TreeMap<String, String> result = new TreeMap<String, String>();

        while (true) {
            int chars;

            try { if ((chars = fr.read (short_buffer)) == eof) break; }
            catch (IOException e) {
                writeLoggerInfo("Syntax parse failed: cannot read config file " + filename + "!\n");
                result = null;
                break;
            }

            // The inner loop removes each complete line from long_buffer; any partial line left at
            // the end waits for the next chunk.
            long_buffer = long_buffer.concat(new String(short_buffer, 0, chars));
            int index;
            while ((index = long_buffer.indexOf(end_of_string)) != notfound) {
                if (ProcessInstruction(long_buffer.substring(0, index), result, gr) == false) {
                    result = null;
                    writeLoggerInfo("Syntax parse failed: config file " + filename + " does not match grammar!\n");
                    break;
                }
                long_buffer = long_buffer.substring(index + end_of_string.length());
            }

            // The inner break only leaves the line loop, so this check is what stops further reads
            // after a failure.
            if (result == null)
                break;
        }

        try { fr.close(); }
        catch (IOException e) {
            writeLoggerInfo("Syntax parse failed: cannot close config file " + filename + "!\n");
        }

        //process the last line if the file does not end with a line break
        if (long_buffer.isEmpty() == false && result != null) {
            if (ProcessInstruction(long_buffer, result, gr) == false) {
                result = null;
                writeLoggerInfo("Syntax parse failed: config file " + filename + " does not match grammar!\n");
            }
        }

        return result;
    }

}
