package eu.valsaren.data.helper;

/**
 * Data handed on by the priority data sink.
 */
public class PrioritySinkData {
}
