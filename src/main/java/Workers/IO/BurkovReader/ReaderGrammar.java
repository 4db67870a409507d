/*
 * The static initializer copies each Token constant's text once, so the reader config accepts
 * exactly those keys.
 */
package Workers.IO.BurkovReader;

import ExtraInterfaces.BaseGrammar;

final class ReaderGrammar extends BaseGrammar {

    private static final String strings[];

    static {
        Token t[] = Token.values();
        strings = new String[t.length];

        for (int i = 0; i < t.length; i++)
            strings[i] = t[i].getAsString();
    }

    public ReaderGrammar() {
        super(strings);
    }
}
