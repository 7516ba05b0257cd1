// The banner integrations that the search and exchange-rate screens inject by name ("S&P500", "SEARCH_INTEGRATION", "SEARCH_INTEGRATION_HSBC").
package integration

typealias IntegrationConfig = banner.ArbitrageDrawerController
