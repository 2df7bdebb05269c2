package eu.valsaren.data.helper;

/**
 * Financial data coming from the financial data source.
 */
public class FinancialSourceData {
}
