package helper

/**
 * What ThrowableSuppressor.createHelper hands out.
 */
interface Helper
