/*
 * Stores one integer size, fixed at construction, for worker data.
 */
package Pipeline;

public abstract class BaseInputOutputData {
    private final int size;
    protected BaseInputOutputData(int i) { size = i; }

    public int getSize () { return size; }
}
