// Stand-in for the pipeline's interface library (no registry serves it): the first worker, as a pipeline manager joins it.
package ru.spbstu.pipeline;

import java.io.FileInputStream;

public interface IReader extends IExecutable {
    RC setInputStream(FileInputStream fis);
    RC setConfig(String filename);
    RC setConsumer(IExecutable consumer);
    RC setProducer(IExecutable producer);
}
