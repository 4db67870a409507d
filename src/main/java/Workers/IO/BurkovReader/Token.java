/*
 * Lists the reader config keys, each with the exact text expected before "=".
 */
package Workers.IO.BurkovReader;

enum Token {
    BUFFER_SIZE ("BUFFER_SIZE");

    private final String s;

    Token(String s) {
        this.s = s;
    }

    String getAsString() {
        return s;
    }
}
