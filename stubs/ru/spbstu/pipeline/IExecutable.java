// Stand-in for the pipeline's interface library (no registry serves it): a worker that takes a chunk of bytes.
package ru.spbstu.pipeline;

public interface IExecutable {
    RC execute(byte[] data);
}
