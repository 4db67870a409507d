/*
 * Holds the instruction tokens a config parser may accept, the fixed "=" delimiter, and the space,
 * tab and newline strings that are stripped from each line. Both getters return null for any
 * out-of-range index, so callers can probe by index without checking bounds themselves.
 */
package ExtraInterfaces;

/*
Contains instruction lexems, corresponding to particular worker
 */
public abstract class BaseGrammar {
    private final int numberTokens;
    private final String[] tokens;

    private final String delimiter = "=";

    private final int numberSpaceTokens;
    private final String[] spaceTokens;

    protected BaseGrammar(String[] toks) {
        spaceTokens = new String[] {" ", "\t", "\n"};
        numberSpaceTokens = spaceTokens.length;

        // A null array yields zero tokens, so getToken(0) returns null; SyntaxParser relies on
        // that to accept empty lines.
        if (toks != null) {
            numberTokens = toks.length;
            tokens = toks;
        }
        else {
            numberTokens = 0;
            tokens = null;
        }
    }

    public final int getNumberTokens() { return numberTokens; }
    public final String getToken(int index) {
        if (index >= 0 && index < numberTokens && tokens != null)
            return tokens[index];
        else
            return null;
    }
    public final String getDelimiter() { return delimiter; }

    public final int getNumberSpaceTokens() { return numberSpaceTokens; }
    public final String getSpaceToken(int index) {
        if (index >= 0 && index < numberSpaceTokens && spaceTokens != null)
            return spaceTokens[index];
        else
            return null;
    }
}
