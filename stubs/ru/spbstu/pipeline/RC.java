// Stand-in for the pipeline's interface library (no registry serves it): the return codes this code uses.
package ru.spbstu.pipeline;

public enum RC {
    CODE_SUCCESS,
    CODE_INVALID_ARGUMENT,
    CODE_FAILED_PIPELINE_CONSTRUCTION,
    CODE_FAILED_TO_READ,
    CODE_CONFIG_GRAMMAR_ERROR
}
