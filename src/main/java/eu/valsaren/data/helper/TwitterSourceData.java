package eu.valsaren.data.helper;

/**
 * Twitter data coming from the Twitter data source.
 */
public class TwitterSourceData {
}
