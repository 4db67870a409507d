/*
 * Holds the byte count Reader uses as its buffer length.
 */
package Workers.IO.BurkovReader;

import Pipeline.BaseInputOutputData;

final class ReaderData extends BaseInputOutputData {
    protected ReaderData(int i) { super(i); }
}
