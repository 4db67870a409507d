package Pipeline.BurkovConfig;

import ExtraInterfaces.BaseSyntaxParser;

import Pipeline.LoggerEquipped;

import java.util.logging.Logger;

/*
Base class for syntax parsers of this configuration format
 */

abstract class BurkovBaseSyntaxParser extends LoggerEquipped implements BaseSyntaxParser {
    /**
     * Package-private; outside this package only the public SyntaxParser subclass is visible.
     */
    protected BurkovBaseSyntaxParser(Logger log) { super(log); }
}
