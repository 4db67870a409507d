/*
 * Contract for turning a config file into token-to-value pairs under a grammar.
 */
package ExtraInterfaces;

import java.util.Map;

public interface BaseSyntaxParser {
    public Map<String, String> parse(String filename, BaseGrammar gr);
}
